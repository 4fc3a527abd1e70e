// Stand-in for media3 (ExoPlayer)'s TsPayloadReader.TrackIdGenerator: the members the bundled code uses; does nothing.
package unnamed;

public class TrackIdSource {
    public String formatId;
    public int trackId;

    public void generateNewId() {
    }

    public void checkInitialized() {
    }
}
