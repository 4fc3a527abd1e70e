// Stand-in for a mobile-ads SDK signal result type (R8 name).
package unnamed;

public class e12 {
}
