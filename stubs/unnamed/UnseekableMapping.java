// Stand-in for media3 (ExoPlayer)'s SeekMap.Unseekable: the members the bundled code uses; does nothing.
package unnamed;

public class UnseekableMapping extends SeekMapping {
    public UnseekableMapping(long durationUs, long startPosition) {
    }
}
