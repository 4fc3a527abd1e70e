// Stand-in for the mobile-ads SDK's second set of flag constants: hold nothing.
package unnamed;

public class FlagHolder {
    public static BooleanFlag CONFIG_OVERRIDE;
    public static BooleanFlag SOURCE_OVERRIDE;
    public static BooleanFlag USE_SECOND_CLIENT_FACTORY;
    public static BooleanFlag USE_SECONDARY_EXECUTOR;
    public static BooleanFlag USE_PRIMARY_EXECUTOR;
    public static BooleanFlag PRIMARY_SIGNAL_TIMEOUT;
    public static BooleanFlag SECONDARY_SIGNAL_TIMEOUT;
}
