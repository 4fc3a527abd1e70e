// Stand-in for media3 (ExoPlayer)'s CodecSpecificDataUtil: the members the bundled code uses; does nothing.
package unnamed;

public class CodecStrings {
    /**
     * Null here, unlike media3, which builds the codec string.
     */
    public static String buildHevcCodecString(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        return null;
    }
}
