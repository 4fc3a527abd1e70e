// Stand-in for a mobile-ads SDK config type (R8 name): the call the rate-limit window makes; does nothing.
package unnamed;

public class s14 {
    public void H() {
    }
}
