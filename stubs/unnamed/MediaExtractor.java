// Stand-in for media3 (ExoPlayer)'s Extractor: type use only.
package unnamed;

public class MediaExtractor {
}
