// Stand-in for media3 (ExoPlayer)'s Format: the members the bundled code uses; does nothing.
package unnamed;

public class MediaFormat {
    public int maxNumReorderSamples;

    /**
     * Ignores the builder, so maxNumReorderSamples stays 0; media3's Format copies the builder's
     * fields.
     */
    public MediaFormat(FormatBuilder builder) {
    }
}
