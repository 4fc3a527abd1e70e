// Stand-in for media3 (ExoPlayer)'s Tracks.Group: the members the bundled code uses; does nothing.
package unnamed;

public class SpecGroup {
    public boolean[] selected;
    public MediaTrackGroup group;
}
