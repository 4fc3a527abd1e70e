// Stand-in for media3 (ExoPlayer)'s ParsableByteArray: the members the bundled code uses; does nothing.
package unnamed;

public class ParsableBytes {
    public byte[] data;
    public int position;
    public int limit;

    /**
     * Always 0 here; media3 returns limit minus position.
     */
    public int bytesLeft() {
        return 0;
    }

    public void reset(int limit, byte[] data) {
    }

    public void skipBytes(int bytes) {
    }
}
