// Stand-in for media3 (ExoPlayer)'s DefaultExtractorsFactory extractor order: the members the bundled code uses; does nothing.
package unnamed;

public class ExtractorRegistry {
    public static int[] order;
}
