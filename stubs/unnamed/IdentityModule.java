// Stand-in for the mobile-ads SDK's Dagger identity module: holds nothing.
package unnamed;

public class IdentityModule {
    public Owner owner;

    public static class Owner {
        public Object info;
    }
}
