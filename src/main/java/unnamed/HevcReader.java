/*
 * Splits an H.265 stream carried in MPEG transport stream packets into NAL units at start codes
 * and turns them into samples for a SampleOutput. consume feeds the bytes between start codes to
 * per-type buffers through feedNalBytes, then at each start code calls finishNalUnit for the unit
 * that ended and processNalType for the one beginning. Until the VPS, SPS and PPS buffers have all
 * completed, they are collected to build and write the track format once, and SEI units go to the
 * extractor's message queue. init must run before consume or flush, and packetStarted sets the
 * time given to the units that follow.
 */
package unnamed;

import java.util.Collections;

public final class HevcReader implements ElementaryStreamReader {
    public final SeiProcessor extractor;
    public final NalUnitBuffer seiPrefixReader;
    public final NalUnitBuffer seiSuffixReader;
    public final ParsableBytes seiScratch;
    /**
     * Carries partial start-code match state between consume calls, so a start code split across
     * two chunks is still found.
     */
    public final boolean[] prefixState;
    public final NalUnitBuffer vpsReader;
    public final NalUnitBuffer spsReader;
    public final NalUnitBuffer ppsReader;
    /**
     * Sample boundary state shared by the feed, finish and process steps; it is null until init
     * runs.
     */
    public NalSampleState nalState;
    /**
     * Running count of bytes given to consume; NAL unit start positions are derived from it as
     * absolute stream offsets.
     */
    public long bytesRead;
    public String trackId;
    public SampleOutput output;
    public long pendingTimeUs;
    public boolean formatWritten;

    public HevcReader(SeiProcessor out) {
        this.extractor = out;
        this.prefixState = new boolean[3];
        // 32, 33 and 34 are the HEVC NAL unit types of VPS, SPS and PPS; 39 and 40 below are
        // prefix and suffix SEI.
        this.vpsReader = new NalUnitBuffer(32);
        this.spsReader = new NalUnitBuffer(33);
        this.ppsReader = new NalUnitBuffer(34);
        this.seiPrefixReader = new NalUnitBuffer(39);
        this.seiSuffixReader = new NalUnitBuffer(40);
        // Marks the time as not yet set.
        this.pendingTimeUs = -9223372036854775807L;
        this.seiScratch = new ParsableBytes();
    }

    @Override
    public void init(TaskHandler taskHandler, TrackIdSource data) {
        data.generateNewId();
        data.checkInitialized();
        this.trackId = data.formatId;
        data.checkInitialized();
        this.output = taskHandler.getSlot(data.trackId, 2);
        this.nalState = new NalSampleState(this.output);
        this.extractor.init(taskHandler, data);
    }

    @Override
    public void reset() {
        this.bytesRead = 0L;
        this.pendingTimeUs = -9223372036854775807L;
        NalUnits.clearPrefixFlags(this.prefixState);
        this.vpsReader.reset();
        this.spsReader.reset();
        this.ppsReader.reset();
        this.seiPrefixReader.reset();
        this.seiSuffixReader.reset();
        SeiMessageQueue sampleReader = (SeiMessageQueue) this.extractor.messageQueue;
        sampleReader.clear(0);
        if (this.nalState != null) {
            NalSampleState nalState = this.nalState;
            nalState.lookingForFirstSliceFlag = false;
            nalState.isFirstSlice = false;
            nalState.isFirstPrefixNalUnit = false;
            nalState.readingSample = false;
            nalState.readingPrefix = false;
        }
    }

    @Override
    public void packetStarted(int flags, long pesTimeUs) {
        this.pendingTimeUs = pesTimeUs;
    }

    @Override
    public void consume(ParsableBytes data) {
        this.output.getClass();
        String tag = DeviceInfo.summary;
        while (data.bytesLeft() > 0) {
            int offset = data.position;
            int limit = data.limit;
            byte[] dataArray = data.data;
            // The whole remaining chunk is counted and handed to the output before scanning, so
            // bytesRead already points past limit when positions are computed below.
            this.bytesRead += (long) data.bytesLeft();
            this.output.sampleData(data.bytesLeft(), data);
            int nalUnitOffset;
            int prefixLength;
            for (; offset < limit; offset = nalUnitOffset + prefixLength) {
                nalUnitOffset = NalUnits.findNalUnit(dataArray, offset, limit, this.prefixState);
                // With no further start code in this chunk, the tail belongs to the current unit
                // and is only fed to the buffers.
                if (nalUnitOffset == limit) {
                    feedNalBytes(dataArray, offset, limit);
                    return;
                }
                // The type is bits 1 to 6 of the first header byte after the three-byte start
                // code; for example 0x42 gives (0x42 & 0x7e) >> 1 = 33, an SPS.
                int nalUnitType = (dataArray[nalUnitOffset + 3] & 0x7e) >> 1;
                prefixLength = 3;
                // A zero byte before the start code makes it a four-byte prefix.
                if (nalUnitOffset > 0 && dataArray[nalUnitOffset - 1] == 0) {
                    prefixLength = 4;
                    --nalUnitOffset;
                }
                // This is negative when the start code began before offset, in bytes already fed;
                // its magnitude is passed to finishNalUnit as the overshoot count.
                int lengthToNalUnit = nalUnitOffset - offset;
                if (lengthToNalUnit > 0) {
                    feedNalBytes(dataArray, offset, nalUnitOffset);
                }
                int bytesWrittenPastPosition = limit - nalUnitOffset;
                // Example: with bytesRead 1000, limit 200 and the start code at 150, 50 bytes lie
                // past it, so the new unit starts at absolute position 950.
                long absolutePositionOfFirstReadByte = this.bytesRead - (long) bytesWrittenPastPosition;
                int bytesWrittenPastPacketStart = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
                // The ending unit must be finished first, because processNalType overwrites the
                // start position, time and flags that finishNalUnit reads.
                finishNalUnit(bytesWrittenPastPosition, bytesWrittenPastPacketStart, absolutePositionOfFirstReadByte, pendingTimeUs);
                processNalType(bytesWrittenPastPosition, nalUnitType, absolutePositionOfFirstReadByte, pendingTimeUs);
            }
        }
    }

    @Override
    public void flush() {
        this.output.getClass();
        String str = DeviceInfo.summary;
        SeiMessageQueue sampleReader = (SeiMessageQueue) this.extractor.messageQueue;
        sampleReader.clear(0);
        finishNalUnit(0, 0, this.bytesRead, this.pendingTimeUs);
        // Type 48 is at least 32, is not 40, and is neither at most 35 nor 39, so it ends any open
        // sample without opening a prefix run or marking a keyframe.
        processNalType(0, 48, this.bytesRead, this.pendingTimeUs);
    }

    public void feedNalBytes(byte[] dataArray, int startOffset, int endOffset) {
        NalSampleState nalState = this.nalState;
        if (nalState.lookingForFirstSliceFlag) {
            int bytesFound = nalState.nalUnitBytesRead;
            // nalUnitBytesRead counts bytes of this unit already fed, so this indexes the unit's
            // third byte, whose top bit is the HEVC first-slice-segment flag; if that byte is not
            // in this chunk, the count grows and the check runs again on the next feed.
            int headerFlagIndex = (startOffset + 2) - bytesFound;
            if (headerFlagIndex < endOffset) {
                nalState.isFirstSlice = (dataArray[headerFlagIndex] & 0x80) != 0;
                nalState.lookingForFirstSliceFlag = false;
            } else {
                nalState.nalUnitBytesRead = (endOffset - startOffset) + bytesFound;
            }
        }
        // Parameter-set buffers are fed only until the format has been written.
        if (!this.formatWritten) {
            this.vpsReader.appendToNalUnit(dataArray, startOffset, endOffset);
            this.spsReader.appendToNalUnit(dataArray, startOffset, endOffset);
            this.ppsReader.appendToNalUnit(dataArray, startOffset, endOffset);
        }
        this.seiPrefixReader.appendToNalUnit(dataArray, startOffset, endOffset);
        this.seiSuffixReader.appendToNalUnit(dataArray, startOffset, endOffset);
    }

    public void finishNalUnit(int bytesRead, int overshotInputBytes, long positionBytes, long pendingTimeUs) {
        SeiMessageQueue sampleReader = (SeiMessageQueue) this.extractor.messageQueue;
        NalSampleState nalState = this.nalState;
        boolean formatWritten = this.formatWritten;
        // A first slice after prefix units belongs to the sample the prefix run already opened, so
        // only its keyframe flag is taken.
        if (nalState.readingPrefix && nalState.isFirstSlice) {
            nalState.sampleIsKeyframe = nalState.nalUnitHasKeyframeData;
            nalState.readingPrefix = false;
        } else if (nalState.isFirstPrefixNalUnit || nalState.isFirstSlice) {
            if (formatWritten && nalState.readingSample) {
                nalState.outputSample(((int) (positionBytes - nalState.nalUnitStartPosition)) + bytesRead);
            }
            // The new sample takes the position, time and keyframe flag that processNalType stored
            // when the ending unit began.
            nalState.samplePosition = nalState.nalUnitStartPosition;
            nalState.sampleTimeUs = nalState.nalUnitTimeUs;
            nalState.sampleIsKeyframe = nalState.nalUnitHasKeyframeData;
            nalState.readingSample = true;
        }
        if (!this.formatWritten) {
            NalUnitBuffer vpsFeed = this.vpsReader;
            vpsFeed.endNalUnit(overshotInputBytes);
            NalUnitBuffer spsFeed = this.spsReader;
            spsFeed.endNalUnit(overshotInputBytes);
            NalUnitBuffer ppsFeed = this.ppsReader;
            ppsFeed.endNalUnit(overshotInputBytes);
            // The format is built once, when all three parameter sets have completed; the
            // codec-specific data is VPS, SPS and PPS joined in that order into one array.
            if (vpsFeed.isCompleted && spsFeed.isCompleted && ppsFeed.isCompleted) {
                String trackId = this.trackId;
                int vpsLen = vpsFeed.nalLength;
                int csdLength = spsFeed.nalLength + vpsLen + ppsFeed.nalLength;
                byte[] csd = new byte[csdLength];
                System.arraycopy(vpsFeed.nalData, 0, csd, 0, vpsLen);
                System.arraycopy(spsFeed.nalData, 0, csd, vpsFeed.nalLength, spsFeed.nalLength);
                System.arraycopy(ppsFeed.nalData, 0, csd, vpsFeed.nalLength + spsFeed.nalLength, ppsFeed.nalLength);
                byte[] spsData = spsFeed.nalData;
                int spsLen = spsFeed.nalLength;
                HevcSps sps = NalUnits.parseSps(spsData, 3, spsLen, null);
                String codecs = null;
                HevcProfile config = sps.profile;
                if (config != null) {
                    int level = config.levelIdc;
                    int[] constraintFlags = config.constraintBytes;
                    int compatFlags = config.compatibilityFlags;
                    int profileIdc = config.profileIdc;
                    boolean tierFlag = config.tierFlag;
                    codecs = CodecStrings.buildHevcCodecString(config.profileSpace, tierFlag, profileIdc, compatFlags, constraintFlags, level);
                }
                FormatBuilder builder = new FormatBuilder();
                builder.id = trackId;
                builder.setContainerMimeType("video/mp2t");
                builder.setSampleMimeType("video/hevc");
                builder.codecs = codecs;
                builder.width = sps.width;
                builder.height = sps.height;
                builder.decodedWidth = sps.decodedWidth;
                builder.decodedHeight = sps.decodedHeight;
                // Bit depths are stored minus 8, so a stored 0 becomes 8 bits; maxSubLayersMinus1
                // likewise gets 1 added.
                ColorDescription colorInfo = new ColorDescription(sps.colorSpace, sps.colorRange, sps.colorTransfer, null, sps.bitDepthLumaMinus8 + 8, sps.bitDepthChromaMinus8 + 8);
                builder.colorInfo = colorInfo;
                builder.pixelWidthHeightRatio = sps.pixelRatio;
                builder.maxNumReorderSamples = sps.maxNumReorderPics;
                builder.maxSubLayers = sps.maxSubLayersMinus1 + 1;
                builder.initializationData = Collections.singletonList(csd);
                MediaFormat format = new MediaFormat(builder);
                this.output.format(format);
                int trackFormatHashcode = format.maxNumReorderSamples;
                // The reorder count must not be -1 here, since it sets the maximum size of the SEI
                // message queue.
                Checks.checkState(trackFormatHashcode != -1 ? true : false);
                sampleReader.setMaxSize(trackFormatHashcode);
                this.formatWritten = true;
            }
        }
        NalUnitBuffer seiPrefixReader = this.seiPrefixReader;
        boolean prefixDischarged = seiPrefixReader.endNalUnit(overshotInputBytes);
        ParsableBytes seiScratch = this.seiScratch;
        // unescape returns the payload length after emulation prevention bytes are removed, and
        // the scratch reader is set to that many bytes of nalData; the SEI is queued with the
        // pending PES time.
        if (prefixDischarged) {
            byte[] buf = seiPrefixReader.nalData;
            seiScratch.reset(NalUnits.unescape(seiPrefixReader.nalLength, buf), seiPrefixReader.nalData);
            seiScratch.skipBytes(5);
            sampleReader.add(pendingTimeUs, seiScratch);
        }
        NalUnitBuffer seiSuffixReader = this.seiSuffixReader;
        if (seiSuffixReader.endNalUnit(overshotInputBytes)) {
            byte[] buf = seiSuffixReader.nalData;
            seiScratch.reset(NalUnits.unescape(seiSuffixReader.nalLength, buf), seiSuffixReader.nalData);
            seiScratch.skipBytes(5);
            sampleReader.add(pendingTimeUs, seiScratch);
        }
    }

    public void processNalType(int nalLength, int nalType, long position, long timeUs) {
        NalSampleState nalState = this.nalState;
        boolean formatWritten = this.formatWritten;
        // Per-unit flags are cleared, and the new unit's time and absolute start position are
        // stored for the next finishNalUnit.
        nalState.isFirstSlice = false;
        nalState.isFirstPrefixNalUnit = false;
        nalState.nalUnitTimeUs = timeUs;
        nalState.nalUnitBytesRead = 0;
        nalState.nalUnitStartPosition = position;
        // Types from 32 up, except suffix SEI 40, end the current sample unless a prefix run is
        // already open.
        if (nalType >= 32 && nalType != 40) {
            if (nalState.readingSample && !nalState.readingPrefix) {
                if (formatWritten) {
                    nalState.outputSample(nalLength);
                }
                nalState.readingSample = false;
            }
            // Types 32 to 35 and prefix SEI 39 open a prefix run, and only the first unit of a run
            // is flagged isFirstPrefixNalUnit.
            if (nalType <= 35 || nalType == 39) {
                nalState.isFirstPrefixNalUnit = !nalState.readingPrefix;
                nalState.readingPrefix = true;
            }
        }
        // Types 16 to 21 are the HEVC IRAP slices and make the sample a keyframe; these and slice
        // types 0 to 9 need the first-slice flag read from the payload.
        boolean isIrap = nalType >= 16 && nalType <= 21;
        nalState.nalUnitHasKeyframeData = isIrap;
        nalState.lookingForFirstSliceFlag = isIrap || nalType <= 9;
        if (!this.formatWritten) {
            this.vpsReader.startNalUnit(nalType);
            this.spsReader.startNalUnit(nalType);
            this.ppsReader.startNalUnit(nalType);
        }
        // The SEI buffers start every unit, including those that come after the format is written.
        this.seiPrefixReader.startNalUnit(nalType);
        this.seiSuffixReader.startNalUnit(nalType);
    }
}
