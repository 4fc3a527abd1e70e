// Stand-in for the mobile-ads SDK's flag defaults: hold nothing.
package unnamed;

public class FlagDefaults {
    public static SettingFlag PIPELINE_TIMEOUT;
}
