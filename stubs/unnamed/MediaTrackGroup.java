// Stand-in for media3 (ExoPlayer)'s TrackGroup: the field the bundled code reads; does nothing.
package unnamed;

public class MediaTrackGroup {
    public int type;
}
