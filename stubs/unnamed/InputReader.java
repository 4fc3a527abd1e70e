// Stand-in for media3 (ExoPlayer)'s ExtractorInput: type use only.
package unnamed;

public class InputReader {
}
