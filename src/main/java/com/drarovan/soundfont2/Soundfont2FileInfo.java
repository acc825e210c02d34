/*
 * Parses a SoundFont 2 RIFF file into presets, instruments, zones and samples, and can write any
 * sample out as a WAV file. load opens a buffered stream and hands it to the RiffFileInfo
 * constructor, which builds the chunk tree; createChunkOfType maps each pdta table id to one of
 * the nested parser classes, and each parser reads its fixed-size records in its constructor.
 * createStructure then joins the tables: preset headers point into preset bags, bags into preset
 * generators, INSTRUMENT generators into instrument headers, and on down to sample headers. Every
 * range in these tables ends where the next entry's range starts, which is why each header table
 * needs its terminal entry. Extraction happens later through Sample.extractSample, which reopens
 * mFile for random access.
 */
package com.drarovan.soundfont2;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.InvalidDataException;
import com.drarovan.base.io.RandomAccessFileInputStream;
import com.drarovan.base.sound.SoundUtilities;
import com.drarovan.projects.BaseSoundProject;
import com.drarovan.rifffile.RiffChunk;
import com.drarovan.rifffile.RiffContainerChunk;
import com.drarovan.rifffile.RiffDataChunk;
import com.drarovan.rifffile.RiffFileInfo;
import com.drarovan.rifffile.RiffReaderException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

/**
 * Holds the joined preset tree and the source file; the file must still be readable after load,
 * because sample extraction reads the sample data from it again.
 */
public class Soundfont2FileInfo extends RiffFileInfo {
    /**
     * Filled once by createStructure, in the order of the preset header records and without the
     * terminal entry; getPresets hands out this list itself.
     */
    private final List<Preset> mPresets;
    /**
     * Kept so extractSample can reopen the file for random access after the parsing stream has
     * been closed.
     */
    private final File mFile;

    /**
     * Generator operator ids that createStructure acts on; the ids are not contiguous (0 to 4,
     * then 41 and up), and any operator not listed here is skipped while zones are built.
     */
    public enum Generator {
        START_ADDR_OFFSET(0),
        END_ADDR_OFFSET(1),
        START_LOOPADDR_OFFSET(2),
        END_LOOPADDR_OFFSET(3),
        START_ADDR_COARSE_OFFSET(4),
        START_LOOPADDR_COARSE_OFFSET(45),
        END_LOOPADDR_COARSE_OFFSET(50),
        INSTRUMENT(41),
        KEY_RANGE(43),
        VELOCITY_RANGE(44),
        SAMPLE_ID(53),
        SAMPLE_MODE(54),
        OVERRIDING_ROOT_KEY(58);

        private int mID;

        Generator(final int ID) {
            mID = ID;
        }

        /**
         * Linear scan over all constants comparing the stored id, e.g. get(58) gives
         * OVERRIDING_ROOT_KEY and get(5) gives null; callers must test for null before switching,
         * since a switch on null throws NullPointerException.
         */
        public static Generator get(int ID) {
            final EnumSet<Generator> generators = EnumSet.allOf(Generator.class);
            for (Generator generator : generators) {
                if (generator.mID == ID)
                    return generator;
            }
            return null;
        }
    }

    /**
     * The whole file is parsed inside the constructor, so the stream can be closed as soon as it
     * returns; a failure while closing is swallowed so it cannot replace the parse result or the
     * exception that ended parsing.
     */
    public static Soundfont2FileInfo load(final File file) throws IOException {
        final InputStream input = new BufferedInputStream(new FileInputStream(file));
        try {
            return new Soundfont2FileInfo(file, input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // ignore here
            }
        }
    }

    /**
     * super(input) reads the RIFF chunk tree from the stream; createStructure must run last
     * because it needs both that root chunk and the empty mPresets list.
     */
    private Soundfont2FileInfo(final File file, final InputStream input)
            throws RiffReaderException, IOException {
        super(input);
        mFile = file;
        mPresets = new ArrayList<>();
        createStructure();
    }

    @Override
    protected void validateFormat() throws IOException {
        // TODO: check correct nesting with listType "sfbk"
    }

    /**
     * For each preset it scans the generators of each of its bags, collects preset-level defaults
     * and instrument ids, then for each instrument scans that instrument's bags and generators,
     * starting from the preset values, and adds a Zone whenever a usable sample is named; requires
     * stop on indices that would leave a table.
     */
    private void createStructure() throws RiffReaderException {
        // All seven tables used below live in the pdta list; the sample data itself is read only
        // later, during extraction.
        RiffContainerChunk pdta = getRootChunk().getChildContainerWithId("pdta");
        final PresetHeaderChunk presetHeader = pdta.getChildWithId("phdr", PresetHeaderChunk.class);
        final PresetBagChunk presetBag = pdta.getChildWithId("pbag", PresetBagChunk.class);
        final PresetGeneratorsChunk presetGenerators = pdta.getChildWithId("pgen", PresetGeneratorsChunk.class);
        final InstrumentHeaderChunk instrumentHeader = pdta.getChildWithId("inst", InstrumentHeaderChunk.class);
        final InstrumentBagChunk instrumentBag = pdta.getChildWithId("ibag", InstrumentBagChunk.class);
        final InstrumentGeneratorsChunk instrumentGenerators = pdta.getChildWithId("igen", InstrumentGeneratorsChunk.class);
        final SampleHeaderChunk sampleHeaders = pdta.getChildWithId("shdr", SampleHeaderChunk.class);

        // Ignore last entry ("EOP") in presetHeader (technically not a preset)
        for (int p = 0; p < presetHeader.getPresets().size() - 1; ++p) {
            final PresetHeaderChunk.Preset ph = presetHeader.getPresets().get(p);
            Preset preset = new Preset(ph.mName, ph.mPreset, ph.mBank);
            // A preset's bags run from its own bag index up to the next header's bag index, e.g.
            // bag indices 0, 3 and 5 give preset 0 bags 0 to 2 and preset 1 bags 3 and 4.
            int presetBagStart = ph.mPresetBagIndex;
            int presetBagEnd = presetHeader.getPresets().get(p + 1).mPresetBagIndex;

            // Iterate bags for the preset
            for (int pb = presetBagStart; pb < presetBagEnd; ++pb) {
                // One list per preset bag; a bag with several INSTRUMENT generators yields several
                // instruments on the same preset, and 16 is only the initial capacity.
                List<Integer> instrumentsIds = new ArrayList<>(16);

                // Locate index range of generators for the preset bag
                List<PresetBagChunk.PresetZone> presetZones = presetBag.getPresetZones();
                require(pb >= 0);
                // pb + 1 must also be valid because the end of this bag's generator range is read
                // from the following zone.
                require(pb + 1 < presetZones.size());
                int generatorStart = presetZones.get(pb).mGeneratorIndex;
                int generatorEnd = presetZones.get(pb + 1).mGeneratorIndex;

                // Defaults for the preset bag: full key and velocity range 0 to 127, root key -1
                // (which getRootKey treats as the sample's own pitch), sample mode 0 and zero
                // offsets; they become the starting values of every instrument zone below.
                byte lowKey = 0;
                byte highKey = 127;
                byte lowVel = 0;
                byte highVel = 127;
                int overridingRootKey = -1;
                int sampleMode = 0;
                int startAddrOffset = 0;
                int endAddrOffset = 0;
                int startLoopAddrOffset = 0;
                int endLoopAddrOffset = 0;

                // Offsets accumulate, so fine and coarse generators combine: a START_ADDR_OFFSET
                // of 100 plus a START_ADDR_COARSE_OFFSET of 2 gives 100 + 2 * 32768 = 65636;
                // getIndex reads the amount as an unsigned 16-bit value, 0 to 65535.
                for (int g = generatorStart; g < generatorEnd; ++g) {
                    final PresetGeneratorsChunk.Generator generator = presetGenerators.getGenerators().get(g);
                    final Generator gen = Generator.get(generator.mOperator);
                    if (gen != null) {
                        switch (gen) {
                            case START_ADDR_OFFSET:
                                startAddrOffset += generator.getIndex();
                                break;
                            case END_ADDR_OFFSET:
                                endAddrOffset += generator.getIndex();
                                break;
                            case START_LOOPADDR_OFFSET:
                                startLoopAddrOffset += generator.getIndex();
                                break;
                            case END_LOOPADDR_OFFSET:
                                endLoopAddrOffset += generator.getIndex();
                                break;
                            case START_ADDR_COARSE_OFFSET:
                                startAddrOffset += generator.getIndex() * 32768;
                                break;
                            case START_LOOPADDR_COARSE_OFFSET:
                                startLoopAddrOffset += generator.getIndex() * 32768;
                                break;
                            case END_LOOPADDR_COARSE_OFFSET:
                                endLoopAddrOffset += generator.getIndex() * 32768;
                                break;
                            // The index is the position in the instrument header table, checked
                            // against that table's bounds before use.
                            case INSTRUMENT: {
                                instrumentsIds.add(generator.getIndex());
                                break;
                            }
                            // Ranges are stored as raw low and high bytes; a later range generator
                            // in the same bag replaces an earlier one rather than narrowing it.
                            case KEY_RANGE:
                                lowKey = generator.mLo;
                                highKey = generator.mHi;
                                break;
                            case VELOCITY_RANGE:
                                lowVel = generator.mLo;
                                highVel = generator.mHi;
                                break;
                            case SAMPLE_MODE:
                                sampleMode = generator.getIndex();
                                break;
                            case OVERRIDING_ROOT_KEY:
                                overridingRootKey = generator.getIndex();
                        }
                    }
                }

                // TODO: Process preset zone modulators?
                require(ph.mPresetBagIndex >= 0);
                require(ph.mPresetBagIndex < presetZones.size() - 1);
                int modulatorStart = presetZones.get(ph.mPresetBagIndex).mModulatorIndex;
                int modulatorEnd = presetZones.get(ph.mPresetBagIndex + 1).mModulatorIndex;
                for (int m = modulatorStart; m < modulatorEnd; ++m) {
                }

                // Process instruments
                for (Integer instrumentId : instrumentsIds) {
                    // The upper bound of size - 1 keeps the terminal instrument entry out and
                    // guarantees that the entry at instrumentId + 1, used for the range end,
                    // exists.
                    require(instrumentId >= 0 && instrumentId < instrumentHeader.getInstruments().size() - 1);
                    final InstrumentHeaderChunk.Instrument ih = instrumentHeader.getInstruments().get(instrumentId);
                    Instrument instrument = new Instrument(ih.mName);

                    // Same scheme as the preset bags: this instrument's bags end where the next
                    // instrument's bags begin.
                    short instrumentBagStart = ih.mInstrumentBagIndex;
                    short instrumentBagEnd = instrumentHeader.getInstruments().get(instrumentId + 1).mInstrumentBagIndex;
                    int numInstrumentZones = instrumentBag.getInstrumentZones().size();
                    require(instrumentBagStart >= 0 && instrumentBagStart < numInstrumentZones);
                    // The end must be below the zone count, not just at most equal to it, because
                    // the loop reads zone ib + 1 to find each bag's generator end.
                    require(instrumentBagEnd >= 0 && instrumentBagEnd < numInstrumentZones);

                    // Each instrument bag starts again from the preset-level values, so offsets
                    // set at preset level are added to the instrument's own, e.g. a preset start
                    // offset of 10 plus an instrument offset of 5 gives 15, while key and velocity
                    // ranges given here replace the preset's.
                    for (int ib = instrumentBagStart; ib < instrumentBagEnd; ++ib) {
                        // Locate index range of generators for the instrument bag
                        byte instLowKey = lowKey;
                        byte instHighKey = highKey;
                        byte instLowVel = lowVel;
                        byte instHighVel = highVel;

                        int instStartAddrOffset = startAddrOffset;
                        int instEndAddrOffset = 0;
                        int instStartLoopAddrOffset = startLoopAddrOffset;
                        int instEndLoopAddrOffset = endLoopAddrOffset;
                        int instSampleMode = sampleMode;
                        int instOverridingRootKey = overridingRootKey;
                        // Stays null when the bag has no SAMPLE_ID generator; such a bag then
                        // creates no Sample and adds no zone.
                        Integer sampleId = null;
                        int igenStart = instrumentBag.getInstrumentZones().get(ib).mInstrumentGeneratorIndex;
                        int igenEnd = instrumentBag.getInstrumentZones().get(ib + 1).mInstrumentGeneratorIndex;
                        int numGenerators = instrumentGenerators.getGenerators().size();
                        require(igenStart >= 0 && igenStart < numGenerators);
                        // Both bounds are checked against the generator count so that every g in
                        // the loop below is a valid index.
                        require(igenEnd >= 0 && igenEnd < numGenerators);

                        // Process generators
                        for (int g = igenStart; g < igenEnd; ++g) {
                            final InstrumentGeneratorsChunk.Generator generator = instrumentGenerators.getGenerators().get(g);
                            final Generator gen = Generator.get(generator.mGeneratorOperator);
                            if (gen != null) {
                                switch (gen) {
                                    case START_ADDR_OFFSET:
                                        instStartAddrOffset += generator.getIndex();
                                        break;
                                    case END_ADDR_OFFSET:
                                        instEndAddrOffset += generator.getIndex();
                                        break;
                                    case START_LOOPADDR_OFFSET:
                                        instStartLoopAddrOffset += generator.getIndex();
                                        break;
                                    case END_LOOPADDR_OFFSET:
                                        instEndLoopAddrOffset += generator.getIndex();
                                        break;
                                    case START_ADDR_COARSE_OFFSET:
                                        instStartAddrOffset += generator.getIndex() * 32768;
                                        break;
                                    case START_LOOPADDR_COARSE_OFFSET:
                                        instStartLoopAddrOffset += generator.getIndex() * 32768;
                                        break;
                                    case END_LOOPADDR_COARSE_OFFSET:
                                        instEndLoopAddrOffset += generator.getIndex() * 32768;
                                        break;
                                    case KEY_RANGE:
                                        instLowKey = generator.mLo;
                                        instHighKey = generator.mHi;
                                        break;
                                    case VELOCITY_RANGE:
                                        instLowVel = generator.mLo;
                                        instHighVel = generator.mHi;
                                        break;
                                    case SAMPLE_ID:
                                        sampleId = generator.getIndex();
                                        break;
                                    case SAMPLE_MODE:
                                        // The sample mode and overriding root key set here apply
                                        // to this instrument zone only.
                                        instSampleMode = generator.getIndex();
                                        break;
                                    case OVERRIDING_ROOT_KEY:
                                        instOverridingRootKey = generator.getIndex();
                                }
                            }
                        }
                        require(sampleId == null || sampleId >= 0);
                        require(sampleId == null || sampleId < sampleHeaders.mSamples.size());
                        // Sample modes 1 and 3 are treated as looping; mode 0 and any other value
                        // are not.
                        Sample sample = sampleId != null
                                ? new Sample(
                                sampleId,
                                sampleHeaders.mSamples.get(sampleId),
                                instOverridingRootKey,
                                instSampleMode == 1 || instSampleMode == 3,
                                instStartAddrOffset, instEndAddrOffset,
                                instStartLoopAddrOffset, instEndLoopAddrOffset)
                                : null;

                        // Only mono and right samples that are not in ROM get a zone, so a stereo
                        // pair yields one zone, from its right half.
                        if (sample != null && sample.shouldCreateZone()) {
                            // The low velocity is raised to at least 1, so a default range of 0 to
                            // 127 becomes 1 to 127; all other limits pass through unchanged.
                            final Zone zone = new Zone(sample, instLowKey, instHighKey, (byte) Math.max(1, instLowVel), instHighVel);
                            instrument.getZones().add(zone);
                        }

                        // TODO: Process instrument zone modulators?
                    }

                    // The instrument is added even when none of its bags produced a zone.
                    preset.getInstruments().add(instrument);
                }
            }
            // Likewise a preset is kept even if none of its bags named an instrument.
            mPresets.add(preset);
        }

    }

    /**
     * This class represents the sample in the Soundfont.
     */
    public class Sample {
        /**
         * Position of the header record in the sample header table.
         */
        final int mSampleId;
        private final SampleHeaderChunk.Sample mSample;
        /**
         * -1 when no zone generator overrode the root key.
         */
        final int mOverridingRootKey;
        /**
         * Derived from the zone's sample mode: true for modes 1 and 3.
         */
        private boolean mIsLooping;
        /**
         * The four offsets are in sample points and are added to positions measured from the
         * sample's start.
         */
        private final int mStartAddrOffset;
        private final int mEndAddrOffset;
        private final int mLoopStartAddrOffset;
        private final int mLoopEndAddrOffset;

        Sample(final int sampleId, final SampleHeaderChunk.Sample sample, final int overridingRootKey,
               final boolean isLooping,
               final int startAddrOffset, final int endAddrOffset,
               final int loopStartAddrOffset, final int loopEndAddrOffset) {
            mSampleId = sampleId;
            mSample = sample;
            mOverridingRootKey = overridingRootKey;
            mIsLooping = isLooping;
            mStartAddrOffset = startAddrOffset;
            mEndAddrOffset = endAddrOffset;
            mLoopStartAddrOffset = loopStartAddrOffset;
            mLoopEndAddrOffset = loopEndAddrOffset;
        }

        public String getName() {
            return mSample.mSampleName;
        }

        /**
         * For example, an original pitch of 60 with no override (-1) gives 60, and an override of
         * 64 gives 64.
         */
        public int getRootKey() {
            return mOverridingRootKey == -1
                   ? mSample.mOriginalPitch
                   : mOverridingRootKey;
        }

        /**
         * Passes the header record, not this wrapper, so the outer method can look up the linked
         * left sample when this is a right sample.
         */
        void extractSample(final File file) throws IOException {
            Soundfont2FileInfo.this.extractSample(mSample, file);
        }

        /**
         * isRomSample tests the 0x8000 flag bit while the type tests mask it off, so a ROM right
         * sample fails the first test even though it passes the second.
         */
        public boolean shouldCreateZone() {
            // ROM samples and left samples (extracted together with their linked right sample) get no zone
            return !mSample.isRomSample() && (mSample.isMonoSample() || mSample.isRightSample());
        }

        public boolean isLooping() {
            return mIsLooping;
        }

        public int getSampleStart() {
            return mStartAddrOffset;
        }

        /**
         * Positions are relative to the sample's own start, so getSampleStart is just the start
         * offset. For example, mStart 1000 and mEnd 5000 with no end offset give 4000.
         */
        public int getSampleEnd() {
            return (mSample.mEnd - mSample.mStart + mEndAddrOffset);
        }

        /**
         * Header loop points are absolute positions in the sample data, so subtracting mStart
         * makes them relative: start 1000 and loop start 1500 with no offset give 500.
         */
        public int getLoopStart() {
            return (mLoopStartAddrOffset + mSample.mLoopStart - mSample.mStart);
        }

        /**
         * Same conversion as getLoopStart, e.g. start 1000 and loop end 4800 with an offset of 2
         * give 3802.
         */
        public int getLoopEnd() {
            return (mLoopEndAddrOffset + mSample.mLoopEnd - mSample.mStart);
        }
    }

    @Override
    protected void initSupportedInfoChunks() {
        super.initSupportedInfoChunks();
        // Add chunks that can occur in soundfont 2 files but do not appear in the Riff specification
        addSupportedInfoChunk("isng", "Sound Engine");
        addSupportedInfoChunk("irom", "ROM");
    }

    /**
     * Writes one sample header record to a 16-bit WAV file: a mono sample is streamed straight
     * from the file, and a right sample is interleaved with its linked left sample into stereo.
     * The file is reopened read-only and closed in the finally block whatever happens.
     */
    protected void extractSample(SampleHeaderChunk.Sample sample, final File extractedSampleFile)
            throws IOException {
        // This could be done properly by two streams (one for each channel) but to keep things simpler
        // we just use a random access file and a stream on it
        final RandomAccessFile in = new RandomAccessFile(mFile, "r");
        try {
            // The sample data lives in the smpl chunk inside the sdta list; mStart and mEnd are
            // positions in that chunk counted in 16-bit points.
            final RiffContainerChunk sdta = getRootChunk().getChildContainerWithId("sdta");
            InputStream soundDataInput;

            require(!sample.isRomSample());  // TODO: handle ROM samples?
            // We can assume that every sample is found either exactly once as left, mono or right sample
            require(!sample.isLeftSample());

            // It's either a mono sample or a right sample
            final RiffDataChunk data = sdta.getChildWithId("smpl", RiffDataChunk.class);
            final int bytesPerSample = 2; // 16bit
            // 8 bytes skip the chunk header (id and size)
            final int sampleStartPosition = (int) (data.getChunkStartPosition() + sample.mStart * bytesPerSample + 8L);

            // mEnd below mStart gives a negative length, e.g. start 500 and end 400 give -100
            // points, -200 bytes, and the exception.
            final int sampleLengthInSamples = sample.mEnd - sample.mStart;
            final int sampleLengthInBytes = sampleLengthInSamples * bytesPerSample;
            if (sampleLengthInBytes < 0)
                throw new InvalidDataException("Invalid sample length " + sampleLengthInSamples);

            if (sample.isRightSample()) {
                // Stereo sample
                final int numChannels = 2;
                // The partner is found through the sample link index in the header table; an
                // out-of-range link throws before any data is read.
                final SampleHeaderChunk.Sample leftSample = getLinkedSample(sample);
                final int leftSampleStartPosition = (int) (data.getChunkStartPosition() + leftSample.mStart * bytesPerSample + 8L);
                final int leftSampleLengthInSamples = leftSample.mEnd - leftSample.mStart;
                final int leftSampleLengthInBytes = leftSampleLengthInSamples * bytesPerSample;
                if (leftSampleLengthInBytes < 0)
                    throw new InvalidDataException("Invalid left sample length " + leftSampleLengthInBytes);

                // The output is as long as the longer channel, and the shorter one is padded with
                // zeros: right 1000 points and left 800 give 1000 frames, i.e. 1000 * 2 * 2 = 4000
                // bytes.
                final int stereoLengthInSamples = Math.max(sampleLengthInSamples, leftSampleLengthInSamples);
                final int stereoLengthInBytes = stereoLengthInSamples * bytesPerSample * numChannels;

                final int maxSamplesInDataBuffers = 512;
                // Each channel buffers at most 512 points, fewer for short samples: a 300-frame
                // sample uses 300-point buffers.
                final int numSamplesToBuffer = Math.min(stereoLengthInSamples, maxSamplesInDataBuffers);

                // Produces interleaved 16-bit stereo one byte per read: each frame is two left
                // bytes followed by two right bytes. mSampleOffset counts frames and
                // mByteInStereoSample the byte within the frame (0 to 3), and both buffers are
                // refilled together at every buffer boundary.
                soundDataInput = new InputStream() {
                    @Override
                    public int read() throws IOException {
                        assert BaseSoundProject.nick(mByteInStereoSample >= 0 && mByteInStereoSample < bytesPerSample * numChannels);
                        // When the length is zero this check ends the stream before any modulo by
                        // a zero buffer size can run.
                        if(mSampleOffset == stereoLengthInSamples) {
                            assert BaseSoundProject.nick(mRemainingSamplesLeft == 0);
                            assert BaseSoundProject.nick(mRemainingSamplesRight == 0);
                            assert BaseSoundProject.nick(mByteInStereoSample == 0);
                            return -1;
                        }
                        // Refills only at the first byte of a frame whose index is a multiple of
                        // the buffer size, e.g. frames 0, 512 and 1024 with 512-point buffers.
                        if (mByteInStereoSample == 0 && mSampleOffset % numSamplesToBuffer == 0) {
                            // We need to fill the buffers
                            fillBuffer(mSoundDataLeftBuffer, mRemainingSamplesLeft, leftSampleStartPosition);
                            fillBuffer(mSoundDataRightBuffer, mRemainingSamplesRight, sampleStartPosition);
                        }

                        // Byte position of the current frame in each channel buffer: frame 515
                        // with 512-point buffers gives (515 % 512) * 2 = 6.
                        final int byteOffsetOfSampleInBuffers = ((mSampleOffset % numSamplesToBuffer) * bytesPerSample);
                        assert BaseSoundProject.nick(byteOffsetOfSampleInBuffers >= 0);
                        assert BaseSoundProject.nick(byteOffsetOfSampleInBuffers + bytesPerSample - 1 < mSoundDataLeftBuffer.length);
                        assert BaseSoundProject.nick(byteOffsetOfSampleInBuffers + bytesPerSample - 1 < mSoundDataRightBuffer.length);
                        int b;
                        // Bytes 0 and 1 of a frame come from the left buffer and bytes 2 and 3
                        // from the right, with the same offset in both.
                        if (mByteInStereoSample < bytesPerSample)
                            b = Byte.toUnsignedInt(mSoundDataLeftBuffer[byteOffsetOfSampleInBuffers + mByteInStereoSample]);
                        else
                            b = Byte.toUnsignedInt(mSoundDataRightBuffer[byteOffsetOfSampleInBuffers + mByteInStereoSample - bytesPerSample]);

                        ++mByteInStereoSample;
                        // After the fourth byte the frame advances and each channel's remaining
                        // count drops, stopping at zero so an exhausted channel is later
                        // zero-filled by fillBuffer.
                        if (mByteInStereoSample == bytesPerSample * numChannels) {
                            // New sample
                            ++mSampleOffset;
                            mByteInStereoSample = 0;
                            if (mRemainingSamplesLeft > 0)
                                --mRemainingSamplesLeft;
                            if (mRemainingSamplesRight > 0)
                                --mRemainingSamplesRight;
                        }
                        assert BaseSoundProject.nick(mByteInStereoSample >= 0 && mByteInStereoSample < bytesPerSample * numChannels);
                        assert BaseSoundProject.nick(b>=0 && b<=255);
                        return b;
                    }

                    // Called only at buffer boundaries, so mSampleOffset is the first frame of the
                    // new buffer: a left sample of 800 points refilled at frame 512 has 288
                    // remaining, reads 576 bytes and zero-fills the last 448 bytes of the buffer.
                    private void fillBuffer(final byte[] sampleBuffer, final int remainingSamples,
                                            final int sampleStartPosition) throws IOException {
                        if (remainingSamples > 0) {
                            int samplesToRead = Math.min(remainingSamples, numSamplesToBuffer);
                            in.seek(sampleStartPosition + mSampleOffset * bytesPerSample);
                            BinaryIOUtilities.readReqBytes(in, sampleBuffer, samplesToRead * bytesPerSample);
                            if (samplesToRead < numSamplesToBuffer)
                                Arrays.fill(sampleBuffer, samplesToRead * bytesPerSample, sampleBuffer.length, (byte) 0);
                        } else {
                            Arrays.fill(sampleBuffer, (byte) 0);
                        }
                    }

                    // Stream state; the remaining counts start at each channel's full length and
                    // the buffers hold numSamplesToBuffer 16-bit points each.
                    private int mSampleOffset = 0;
                    private int mByteInStereoSample = 0;
                    private int mRemainingSamplesLeft = leftSampleLengthInSamples;
                    private int mRemainingSamplesRight = sampleLengthInSamples;
                    private final byte[] mSoundDataLeftBuffer = new byte[numSamplesToBuffer * bytesPerSample];
                    private final byte[] mSoundDataRightBuffer = new byte[numSamplesToBuffer * bytesPerSample];
                };

                // The WAV is written as 16 bits per point at the right sample's rate, and exactly
                // stereoLengthInBytes are pulled from the interleaving stream.
                SoundUtilities.createWaveFileWithSampleData(extractedSampleFile, sample.mSampleRate,
                        numChannels, 8 * bytesPerSample,
                        soundDataInput, stereoLengthInBytes);

            } else {
                // Mono sample: we can stream it directly without intermediate buffering
                in.seek(sampleStartPosition);
                // The file pointer was placed at the sample start just before, and exactly
                // sampleLengthInBytes are read from this stream.
                soundDataInput = new RandomAccessFileInputStream(in, false);

                SoundUtilities.createWaveFileWithSampleData(extractedSampleFile, sample.mSampleRate,
                        1, 8 * bytesPerSample,
                        soundDataInput, sampleLengthInBytes);
            }
        } finally {
            in.close();
        }
    }

    /**
     * Resolves mSampleLink through the sample header table of the pdta list; a link outside 0 to
     * size - 1 throws RiffReaderException.
     */
    protected SampleHeaderChunk.Sample getLinkedSample(final SampleHeaderChunk.Sample shck) throws RiffReaderException {
        final int id = shck.mSampleLink;
        final RiffContainerChunk pdta = getRootChunk().getChildContainerWithId("pdta");
        final SampleHeaderChunk sampleHeaders = pdta.getChildWithId("shdr", SampleHeaderChunk.class);
        if (id >= 0 && id < sampleHeaders.mSamples.size())
            return sampleHeaders.mSamples.get(id);

        throw new RiffReaderException("Invalid sample index for linked sample " + id);
    }

    /**
     * Chunks larger than the int range are refused because the parsers below cast their sizes to
     * int; the pdta table ids get their own parsers and every other id falls back to the base
     * class.
     */
    @Override
    protected RiffChunk createChunkOfType(final String id, final long dataSize, final long location)
            throws IOException {
        // TODO: handle data size > 2GB?
        if (dataSize > Integer.MAX_VALUE) {
            throw new RiffReaderException("Data size for chunk with id \"" + id + " is too large");
        }
        if (id.equals("phdr")) {
            return new PresetHeaderChunk(this, id, dataSize, location);
        } else if (id.equals("shdr")) {
            return new SampleHeaderChunk(this, id, dataSize, location);
        } else if (id.equals("pbag")) {
            return new PresetBagChunk(this, id, dataSize, location);
        } else if (id.equals("ibag")) {
            return new InstrumentBagChunk(this, id, dataSize, location);
        } else if (id.equals("pmod")) {
            return new PresetModulationChunk(this, id, dataSize, location);
        } else if (id.equals("imod")) {
            return new InstrumentModulationChunk(this, id, dataSize, location);
        } else if (id.equals("pgen")) {
            return new PresetGeneratorsChunk(this, id, dataSize, location);
        } else if (id.equals("igen")) {
            return new InstrumentGeneratorsChunk(this, id, dataSize, location);
        } else if (id.equals("inst")) {
            return new InstrumentHeaderChunk(this, id, dataSize, location);
        } else {
            // No common chunk type found
            return super.createChunkOfType(id, dataSize, location);
        }
    }

    /**
     * Each record is 46 bytes: a 20-byte name, five 32-bit values, two bytes and two 16-bit
     * values. The type constants are bit values, and the ROM variants add the 0x8000 bit.
     */
    static class SampleHeaderChunk extends RiffChunk {
        static final int monoSample = 1;
        static final int rightSample = 2;
        static final int leftSample = 4;
        static final int linkedSample = 8;
        static final int RomMonoSample = 0x8001;
        static final int RomRightSample = 0x8002;
        static final int RomLeftSample = 0x8004;
        static final int RomLinkedSample = 0x8008;
        List<Sample> mSamples;

        protected SampleHeaderChunk(final RiffFileInfo fileInfo,
                final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);

            // The count is the number of whole records, and the size must be an exact multiple of
            // 46; records are read one after another in file order.
            final int count = (int) (dataSize / 46);
            require(dataSize % 46 == 0);
            mSamples = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                Sample sample = new Sample();
                sample.mSampleName = readFixedLengthASCIIString(20, false);
                sample.mStart = readInt32LE();  // TODO: convert to unsigned somehow
                sample.mEnd = readInt32LE();  // TODO: convert to unsigned somehow
                sample.mLoopStart = readInt32LE();  // TODO: convert to unsigned somehow
                sample.mLoopEnd = readInt32LE();  // TODO: convert to unsigned somehow
                sample.mSampleRate = readInt32LE();
                sample.mOriginalPitch = readInt8();
                sample.mPitchCorrection = readInt8();
                sample.mSampleLink = readInt16LE();
                sample.mSampleType = readInt16LE();
                mSamples.add(sample);
            }
            // Last entry is terminal entry not corresponding to a sample
            require(mSamples.get(mSamples.size() - 1).mSampleName.equals("EOS"));
        }

        /**
         * Fields follow the on-disk record order; mStart, mEnd and the loop points are absolute
         * positions in the sample data.
         */
        class Sample {
            public String mSampleName;
            public int mStart;
            public int mEnd;
            public int mLoopStart;
            public int mLoopEnd;
            public int mSampleRate;
            public byte mOriginalPitch;
            public byte mPitchCorrection;
            public short mSampleLink;
            public short mSampleType;

            /**
             * The top bit of the type marks a sample held in ROM; the remaining bits give its
             * channel type.
             */
            public boolean isRomSample() {
                return (mSampleType & 0x8000) != 0;
            }

            public boolean isMonoSample() {
                return (mSampleType & 0x7fff) == monoSample;
            }

            public boolean isRightSample() {
                return (mSampleType & 0x7fff) == rightSample;
            }

            public boolean isLeftSample() {
                return (mSampleType & 0x7fff) == leftSample;
            }
        }
    }

    /**
     * Each record is 38 bytes: a 20-byte name, three 16-bit values and three 32-bit values;
     * createStructure uses the bag index of each record and the next one as a range.
     */
    static class PresetHeaderChunk extends RiffChunk {
        List<Preset> mPresets;

        protected PresetHeaderChunk(final RiffFileInfo fileInfo,
                                    final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);

            final int count = (int) (dataSize / 38);
            require(dataSize % 38 == 0);
            mPresets = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                Preset preset = new Preset();
                preset.mName = readFixedLengthASCIIString(20, false);
                preset.mPreset = readInt16LE();
                preset.mBank = readInt16LE();
                preset.mPresetBagIndex = readInt16LE();
                preset.mLibrary = readInt32LE();
                preset.mGenre = readInt32LE();
                preset.mMorphology = readInt32LE();
                mPresets.add(preset);
            }
            // Last entry is terminal entry not corresponding to a preset
            require(mPresets.get(mPresets.size() - 1).mName.equals("EOP"));
        }

        class Preset {
            public String mName;
            public short mPreset;
            public short mBank;
            public short mPresetBagIndex;
            public int mLibrary;
            public int mGenre;
            public int mMorphology;
        }

        public List<Preset> getPresets() {
            return mPresets;
        }
    }

    /**
     * Each record is 22 bytes: a 20-byte name followed by a 16-bit bag index.
     */
    static class InstrumentHeaderChunk extends RiffChunk {
        List<Instrument> mInstruments;

        protected InstrumentHeaderChunk(final RiffFileInfo fileInfo,
                final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);

            final int count = (int) (dataSize / 22);
            require(dataSize % 22 == 0);
            mInstruments = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                Instrument instrument = new Instrument();
                instrument.mName = readFixedLengthASCIIString(20, false);
                instrument.mInstrumentBagIndex = readInt16LE();
                mInstruments.add(instrument);
            }
            // Last entry is terminal entry not corresponding to an instrument
            require(mInstruments.get(mInstruments.size() - 1).mName.equals("EOI"));
        }

        class Instrument {
            public String mName;
            public short mInstrumentBagIndex;
        }

        public List<Instrument> getInstruments() {
            return mInstruments;
        }
    }

    /**
     * Each record is two 16-bit indices, into the preset generators and the preset modulators, and
     * each bag's ranges end at the next record's indices.
     */
    static class PresetBagChunk extends RiffChunk {
        List<PresetZone> mPresetZones;

        protected PresetBagChunk(final RiffFileInfo fileInfo,
                                 final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);

            final int count = (int) (dataSize / 4);
            require(dataSize % 4 == 0);
            mPresetZones = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                PresetZone preset = new PresetZone();
                // With the mask a stored 0xFFFF reads as 65535 rather than -1.
                preset.mGeneratorIndex = readInt16LE() & 0xffff;  // indices are unsigned 16-bit values
                preset.mModulatorIndex = readInt16LE() & 0xffff;  // indices are unsigned 16-bit values
                mPresetZones.add(preset);
            }
        }

        class PresetZone {
            public int mGeneratorIndex;
            public int mModulatorIndex;
        }

        public List<PresetZone> getPresetZones() {
            return mPresetZones;
        }
    }

    static class InstrumentBagChunk extends RiffChunk {
        List<InstrumentZone> mInstrumentZones;

        protected InstrumentBagChunk(final RiffFileInfo fileInfo,
                                     final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);

            final int count = (int) (dataSize / 4);
            require(dataSize % 4 == 0);
            mInstrumentZones = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                InstrumentZone preset = new InstrumentZone();
                // The same unsigned masking as the preset bags, so indices reach 65535.
                preset.mInstrumentGeneratorIndex = readInt16LE() & 0xffff;
                preset.mInstrumentModulatorIndex = readInt16LE() & 0xffff;
                mInstrumentZones.add(preset);
            }
        }

        class InstrumentZone {
            public int mInstrumentGeneratorIndex;
            public int mInstrumentModulatorIndex;
        }

        public List<InstrumentZone> getInstrumentZones() {
            return mInstrumentZones;
        }
    }
    
    /**
     * Its body is skipped, dataSize bytes, so no preset modulator data is kept.
     */
    class PresetModulationChunk extends RiffChunk {
        protected PresetModulationChunk(final RiffFileInfo fileInfo,
                                        final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);
            // TODO: implement processing
            skip(dataSize);
        }
    }

    /**
     * Like the preset modulators, its body is skipped and nothing is kept.
     */
    class InstrumentModulationChunk extends RiffChunk {
        protected InstrumentModulationChunk(final RiffFileInfo fileInfo,
                                            final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);
            // TODO: implement processing
            skip(dataSize);
        }
    }

    /**
     * Each record is 4 bytes: a 16-bit operator followed by the amount as two separate bytes, so
     * range generators can read low and high directly while the others combine them with getIndex.
     */
    class PresetGeneratorsChunk extends RiffChunk {
        List<Generator> mGenerators;

        protected PresetGeneratorsChunk(final RiffFileInfo fileInfo,
                                        final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);

            final int count = (int) (dataSize / 4);
            require(dataSize % 4 == 0);
            mGenerators = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                Generator preset = new Generator();
                preset.mOperator = readInt16LE();
                preset.mLo = readInt8();
                preset.mHi = readInt8();
                mGenerators.add(preset);
            }
        }

        class Generator {
            public short mOperator;
            public byte mLo;
            public byte mHi;

            /**
             * Little-endian unsigned combination: low 0x10 and high 0x02 give 0x0210 = 528, and
             * low 0xFF (stored as -1) with high 0 gives 255.
             */
            int getIndex() {
                return (mLo & 0xff) | (mHi & 0xff) << 8;
            }
        }

        public List<Generator> getGenerators() {
            return mGenerators;
        }
    }

    /**
     * Same 4-byte record layout as the preset generators, read into its own Generator type.
     */
    class InstrumentGeneratorsChunk extends RiffChunk {
        List<Generator> mGenerators;

        protected InstrumentGeneratorsChunk(final RiffFileInfo fileInfo,
                                            final String chunkId, final long dataSize, final long location) throws IOException {
            super(fileInfo, chunkId, dataSize, location);

            final int count = (int) (dataSize / 4);
            require(dataSize % 4 == 0);
            mGenerators = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                Generator preset = new Generator();
                preset.mGeneratorOperator = readInt16LE();
                preset.mLo = readInt8();
                preset.mHi = readInt8();
                mGenerators.add(preset);
            }
        }

        class Generator {
            public short mGeneratorOperator;
            public byte mLo;
            public byte mHi;

            /**
             * Same unsigned little-endian combination as the preset generator amount, 0 to 65535.
             */
            int getIndex() {
                return (mLo & 0xff) | (mHi & 0xff) << 8;
            }
        }

        public List<Generator> getGenerators() {
            return mGenerators;
        }
    }

    public boolean containsRomSamples() {
        return false;
    }

    /**
     * Returns the list built by createStructure itself; changes made by a caller show in later
     * calls.
     */
    public List<Preset> getPresets() {
        return mPresets;
    }

    /**
     * Each of these getters returns the INFO entry with one four-character id through getInfo.
     */
    public String getCreator() {
        return getInfo("IART");
    }

    public String getCreationDate() {
        return getInfo("ICRD");
    }

    public String getCopyright() {
        return getInfo("ICOP");
    }

    public String getEngineer() {
        return getInfo("IEND");
    }

    public String getSoftware() {
        return getInfo("isft");
    }

    public String getComment() {
        return getInfo("ICMT");
    }

}
