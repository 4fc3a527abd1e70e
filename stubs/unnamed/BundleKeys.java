// Stand-in for media3 (ExoPlayer)'s Bundle key helper: the members the bundled code uses; does nothing.
package unnamed;

public class BundleKeys {
    public static String FIRST_KEY;
}
