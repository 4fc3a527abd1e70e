// Stand-in for media3 (ExoPlayer)'s NalUnitUtil.H265ProfileTierLevel: the members the bundled code uses; does nothing.
package unnamed;

public class HevcProfile {
    public int profileSpace;
    public boolean tierFlag;
    public int profileIdc;
    public int compatibilityFlags;
    public int[] constraintBytes;
    public int levelIdc;
}
