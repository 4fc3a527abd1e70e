// Stand-in for media3 (ExoPlayer)'s Timeline: type use only.
package unnamed;

public class MediaTimeline {
}
