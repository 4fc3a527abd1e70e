// Stand-in for media3 (ExoPlayer)'s NalUnitTargetBuffer: the members the bundled code uses; does nothing.
package unnamed;

public class NalUnitBuffer {
    public boolean isCompleted;
    public byte[] nalData;
    public int nalLength;

    public NalUnitBuffer(int targetType) {
    }

    public void reset() {
    }

    public void startNalUnit(int type) {
    }

    public void appendToNalUnit(byte[] data, int offset, int limit) {
    }

    public boolean endNalUnit(int discardPadding) {
        return false;
    }
}
