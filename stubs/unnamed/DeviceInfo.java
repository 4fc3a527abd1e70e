// Stand-in for media3 (ExoPlayer)'s Util device fields: the members the bundled code uses; does nothing.
package unnamed;

public class DeviceInfo {
    public static String summary;
}
