// Stand-in for media3 (ExoPlayer)'s TrackOutput: the members the bundled code uses; does nothing.
package unnamed;

public class SampleOutput {
    public void sampleData(int length, ParsableBytes data) {
    }

    public void format(MediaFormat format) {
    }
}
