// Stand-in for media3 (ExoPlayer)'s Player.Listener: the members the bundled code uses; does nothing.
package unnamed;

public class PlaybackListener {
    public void onParametersChanged(Object parameters) {
    }

    public void onLoadingChanged() {
    }

    public void onTimelineChanged() {
    }
}
