// Stand-in for media3 (ExoPlayer)'s ReorderingSeiMessageQueue: the members the bundled code uses; does nothing.
package unnamed;

public class SeiMessageQueue {
    public void clear(int count) {
    }

    public void setMaxSize(int maxSize) {
    }

    public void add(long presentationTimeUs, ParsableBytes seiBuffer) {
    }
}
