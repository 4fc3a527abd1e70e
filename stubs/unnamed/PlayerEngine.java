// Stand-in for media3 (ExoPlayer)'s ExoPlayerImpl: the members the bundled code uses; does nothing.
package unnamed;

public class PlayerEngine {
    public static int instanceCount;
}
