// Stand-in for the mobile-ads SDK's settings singleton: the flag lookups the bundled fragments call; holds no flags.
package unnamed;

public class AdSettings {
    public static AdSettings instance;
    public static AdSettings current;
    public static AdSettings INSTANCE;
    public Flags flags;

    public static class Flags {
        public Object get(Object flag) {
            return null;
        }

        public Object getValue(Object flag) {
            return null;
        }
    }
}
