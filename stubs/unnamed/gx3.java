// Stand-in for a Dagger provider inside the mobile-ads SDK (R8 name): provides nothing.
package unnamed;

public class gx3 {
    public Object d() {
        return null;
    }
}
