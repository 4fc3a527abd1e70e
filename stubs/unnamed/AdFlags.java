// Stand-in for the Google Mobile Ads SDK's flag constants holder: the members the bundled code uses; does nothing.
package unnamed;

public class AdFlags {
    public static BooleanFlag attachAdHelper;
    public static BooleanFlag useRtbAdapters;
    public static BooleanFlag muteChangeDispatch;
    public static BooleanFlag includeSequence;
    public static SettingFlag clearcutLogging;

    public static SettingFlag t3;
}
