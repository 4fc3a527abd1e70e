// Stand-in for media3 (ExoPlayer)'s Format.Builder: the members the bundled code uses; does nothing.
package unnamed;

import java.util.List;

public class FormatBuilder {
    public String id;
    public String codecs;
    public int width;
    public int height;
    public int decodedWidth;
    public int decodedHeight;
    public ColorDescription colorInfo;
    public float pixelWidthHeightRatio;
    public int maxNumReorderSamples;
    public int maxSubLayers;
    public List initializationData;

    /**
     * Returns null rather than this, unlike media3's Format.Builder setters, so chained calls
     * throw.
     */
    public FormatBuilder setContainerMimeType(String mimeType) {
        return null;
    }

    public FormatBuilder setSampleMimeType(String mimeType) {
        return null;
    }
}
