// Stand-in for media3 (ExoPlayer)'s PlaybackInfo: the members the bundled code uses; does nothing.
package unnamed;

public class PlaybackState {
    public Object parameters;
    public boolean loading;
    public MediaTimeline timeline;
}
