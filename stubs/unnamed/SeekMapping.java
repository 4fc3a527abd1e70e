// Stand-in for media3 (ExoPlayer)'s SeekMap: type use only.
package unnamed;

public class SeekMapping {
}
