// Stand-in for the mobile-ads SDK's runtime singleton: the preferences member the event handler reads; stores nothing.
package unnamed;

public class AdRuntime {
    public static AdRuntime instance;
    public PrefsSupplier prefs;

    public static class PrefsSupplier {
        public Prefs get() {
            return null;
        }
    }

    public static class Prefs {
        public void setPersistentData(String data) {
        }
    }
}
