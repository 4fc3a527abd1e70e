// Stand-in for a mobile-ads SDK type (R8 name).
package unnamed;

public class cs1 {
}
