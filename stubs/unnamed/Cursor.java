// Stand-in for media3 (ExoPlayer)'s extractor output cursor: type use only.
package unnamed;

public class Cursor {
}
