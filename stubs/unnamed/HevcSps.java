// Stand-in for media3 (ExoPlayer)'s NalUnitUtil.H265SpsData: the members the bundled code uses; does nothing.
package unnamed;

public class HevcSps {
    public HevcProfile profile;
    public int width;
    public int height;
    public int decodedWidth;
    public int decodedHeight;
    public int colorSpace;
    public int colorRange;
    public int colorTransfer;
    public int bitDepthLumaMinus8;
    public int bitDepthChromaMinus8;
    public float pixelRatio;
    public int maxNumReorderPics;
    public int maxSubLayersMinus1;
}
