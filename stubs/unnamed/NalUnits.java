// Stand-in for media3 (ExoPlayer)'s NalUnitUtil: the members the bundled code uses; does nothing.
package unnamed;

public class NalUnits {
    public static void clearPrefixFlags(boolean[] prefixFlags) {
    }

    /**
     * Always 0 here; media3's NalUnitUtil returns the start code's offset, or endOffset if none is
     * found.
     */
    public static int findNalUnit(byte[] data, int startOffset, int endOffset, boolean[] prefixFlags) {
        return 0;
    }

    public static HevcSps parseSps(byte[] data, int offset, int limit, Object previousVps) {
        return null;
    }

    public static int unescape(int limit, byte[] data) {
        return 0;
    }
}
