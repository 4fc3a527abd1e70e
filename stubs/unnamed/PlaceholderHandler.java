// Stand-in for media3 (ExoPlayer)'s placeholder track output: type use only.
package unnamed;

public class PlaceholderHandler {
}
