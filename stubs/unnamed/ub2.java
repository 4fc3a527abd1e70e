// Stand-in for a mobile-ads SDK binder type (R8 name).
package unnamed;

public class ub2 {
}
