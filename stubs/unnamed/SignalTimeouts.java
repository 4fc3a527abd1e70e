// Stand-in for the mobile-ads SDK's signal-timeout flags: hold nothing.
package unnamed;

public class SignalTimeouts {
    public static SettingFlag localContextSignalTimeout;
    public static SettingFlag compositeSignalTimeout;
    public static SettingFlag basicSignalTimeout;
    public static SettingFlag contextSignalTimeout;
    public static SettingFlag moduleSignalTimeout;
    public static SettingFlag renderSignalTimeout;
    public static SettingFlag extendedSignalTimeout;
}
