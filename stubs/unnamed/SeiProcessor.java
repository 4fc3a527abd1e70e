// Stand-in for media3 (ExoPlayer)'s SeiReader: the members the bundled code uses; does nothing.
package unnamed;

public class SeiProcessor {
    public Object messageQueue;

    public void init(TaskHandler output, TrackIdSource idGenerator) {
    }
}
