// Stand-in for Tink's key format proto data: the members the bundled code uses; does nothing.
package unnamed;

public class SettingsData {
    public static SettingsData getDefaultInstance() {
        return null;
    }
}
