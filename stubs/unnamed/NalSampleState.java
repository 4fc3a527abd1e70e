// Stand-in for media3 (ExoPlayer)'s H265Reader.SampleReader: the members the bundled code uses; does nothing.
package unnamed;

public class NalSampleState {
    public boolean lookingForFirstSliceFlag;
    public boolean isFirstSlice;
    public boolean isFirstPrefixNalUnit;
    public boolean readingSample;
    public boolean readingPrefix;
    public boolean sampleIsKeyframe;
    public boolean nalUnitHasKeyframeData;
    public int nalUnitBytesRead;
    public long nalUnitStartPosition;
    public long nalUnitTimeUs;
    public long samplePosition;
    public long sampleTimeUs;

    public NalSampleState(SampleOutput output) {
    }

    public void outputSample(int offset) {
    }
}
