// Stand-in for media3 (ExoPlayer)'s ColorInfo: the members the bundled code uses; does nothing.
package unnamed;

public class ColorDescription {
    public ColorDescription(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo, int lumaBitdepth, int chromaBitdepth) {
    }
}
