/*
 * Reads a WAVE or RF64 audio file's RIFF chunk tree and exposes its format, the location of its
 * sample data and its optional metadata chunks. While the stream is read, the overridden factory
 * methods createContainerChunkOfType and createChunkOfType pick one of the nested chunk classes
 * for each chunk id. Each of those classes parses its payload from the stream in its constructor,
 * so all parsing is done by the time loading returns. The accessors then look up parsed chunks by
 * id, and derived values such as frame count and duration combine the fmt chunk with the data
 * chunk.
 */
package com.drarovan.samplefile;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSoundProject;
import com.drarovan.rifffile.RiffChunk;
import com.drarovan.rifffile.RiffContainerChunk;
import com.drarovan.rifffile.RiffFileInfo;
import com.drarovan.rifffile.RiffReaderException;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.InflaterInputStream;

public class WaveFileInfo extends RiffFileInfo {
	/**
	 * Closes the stream whether or not parsing succeeds; a failure while closing is swallowed so
	 * it never replaces the parse result or the parse exception.
	 */
	public static WaveFileInfo load(VFSFile file) throws IOException {
		InputStream input = file.createInputStream();
		try {
			return new WaveFileInfo(input);
		} finally {
			try {
				input.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Takes ownership of the caller's stream and always closes it; unlike the VFSFile overload, an
	 * IOException from close propagates and, after a parse failure, replaces the parse exception.
	 */
	public static WaveFileInfo load(InputStream input) throws IOException {
		try {
			return new WaveFileInfo(input);
		} finally {
			input.close();
		}
	}

	protected WaveFileInfo(InputStream input) throws IOException {
		super(input);
	}

	private static final String RF64_CHUNK_ID = "RF64";
	private static final String DATA_SIZE_64_CHUNK_ID = "ds64";
	private static final String DATA_CHUNK_ID = "data";
	private static final String DRAROVAN_BEAT_MARKER_CHUNK_ID = "BWBM";
	private static final String LOGIC_RESU_CHUNK_ID = "ResU";
	private static final String ACID_CHUNK_ID = "acid";

	@Override
	protected boolean isValidRootChunkId(String id) {
		// RF64 is accepted as a root id in addition to the ids the superclass allows.
		return RF64_CHUNK_ID.equals(id) || super.isValidRootChunkId(id);
	}

	@Override
	protected void validateFormat() throws IOException {
		final short numChannels = getFormatChunk().getNumChannels();
		// Any other count, for example 3 or 6 channels, rejects the whole file.
		if (numChannels != 1 && numChannels != 2 && numChannels != 4) {
			throw new IOException("Only mono, stereo and quad files are supported.");
		}
	}

	@Override
	protected RiffContainerChunk createContainerChunkOfType(String id, String listname, long dataSize,
			long location) throws RiffReaderException {
		// An RF64 root must carry the WAVE list name, and its dataSize is not passed on because
		// RF64Chunk starts with an unknown size.
		if (id.equals(RF64_CHUNK_ID)) {
			if (!listname.equals("WAVE")) {
				throw new RiffReaderException("RF64 chunk list name should be WAVE");
			}
			return new RF64Chunk(this, location);
		} else {
			return super.createContainerChunkOfType(id, listname, dataSize, location);
		}
	}

	@Override
	protected RiffChunk createChunkOfType(String id, long dataSize, long location) throws IOException {
		if (id.equals("fmt ")) {
			return new WaveFormatChunk(this, dataSize, location);
		} else if (id.equals(DATA_CHUNK_ID)) {
			// Only data chunks built here set this flag; a data chunk inside an RF64 root is built
			// by RF64Chunk and leaves it unchanged.
			mHasReadDataChunk = true;
			return new WaveDataChunk(this, dataSize, location);
		} else if (id.equals("inst")) {
			return new InstDataChunk(this, dataSize, location);
		} else if (id.equals("smpl")) {
			return new SampleDataChunk(this, dataSize, location);
		} else if (id.equals(ACID_CHUNK_ID)) {
			return new AcidChunk(this, dataSize, location);
		} else if (id.equals(LOGIC_RESU_CHUNK_ID)) {
			return new LogicResUChunk(this, dataSize, location);
		} else if (id.equals(CommentChunk.ID)) {
			return new CommentChunk(this, dataSize, location);
		} else if (id.equals(DRAROVAN_BEAT_MARKER_CHUNK_ID)) {
			return new DrarovanWarpMarkerChunk(this, dataSize, location);
		} else {
			return super.createChunkOfType(id, dataSize, location);
		}
	}

	public int getChannelCount() throws RiffReaderException {
		return getFormatChunk().getNumChannels();
	}

	public int getBitdepth() throws RiffReaderException {
		return getFormatChunk().getBitsPerSample();
	}

	public int getSampleRate() throws RiffReaderException {
		return getFormatChunk().getSampleRate();
	}

	public double getDurationInSeconds() throws RiffReaderException, AudioFormatNotDirectlySupportedException {
		// For example 88200 frames at 44100 Hz gives 2.0 seconds.
		return (double) getFrameCount() / (double) getSampleRate();
	}

	public int getFrameSize() throws RiffReaderException {
		return getFormatChunk().getBlockAlign();
	}

	public long getSampleDataStartOffsetInBytes() throws RiffReaderException {
		return getWaveDataChunk().getDataStartPosition();
	}

	public long getSampleDataLengthInBytes() throws RiffReaderException {
		return getWaveDataChunk().getDataSize();
	}

	public long getFrameCount() throws RiffReaderException, AudioFormatNotDirectlySupportedException {
		// The format is looked up first so that an unsupported encoding throws before the
		// division; the result is the data size over the corrected block align, e.g. 600 bytes of
		// stereo 24-bit audio at 6 bytes per frame is 100 frames.
		SampleDataFormat sampleDataFormat = getSampleDataFormat();
		assert BaseSoundProject.nick(sampleDataFormat != null);
		return getSampleDataLengthInBytes() / getFrameSize();
	}

	private WaveFormatChunk getFormatChunk() throws RiffReaderException {
		return getRootChunk().getChildWithId("fmt ", WaveFormatChunk.class);
	}

	private WaveDataChunk getWaveDataChunk() throws RiffReaderException {
		return getChildWithId(DATA_CHUNK_ID, WaveDataChunk.class);
	}

	public InstDataChunk getInstDataChunk() {
		return getOptChildWithId("inst", InstDataChunk.class);
	}

	public SampleDataChunk getSampleDataChunk() {
		return getOptChildWithId("smpl", SampleDataChunk.class);
	}

	public CommentChunk getCommentChunk() {
		return getOptChildWithId(CommentChunk.ID, CommentChunk.class);
	}

	public DrarovanWarpMarkerChunk getDrarovanMetadataChunk() {
		return getOptChildWithId(DRAROVAN_BEAT_MARKER_CHUNK_ID, DrarovanWarpMarkerChunk.class);
	}

	public AcidChunk getAcidChunk() {
		return getOptChildWithId(ACID_CHUNK_ID, AcidChunk.class);
	}

	public LogicResUChunk getLogicResUChunk() {
		return getOptChildWithId(LOGIC_RESU_CHUNK_ID, LogicResUChunk.class);
	}

	/**
	 * Returns null both when there is no comment chunk and when its text does not parse, so
	 * callers handle null rather than an exception.
	 */
	public SerumWavetableInfo getSerumWavetableInfo() {
		final CommentChunk commentChunk = getCommentChunk();
		if (commentChunk == null) {
			return null;
		}
		final String comment = commentChunk.getComment();
		try {
			return SerumWavetableInfo.parseFromComment(comment);
		} catch (ParseException e) {
			return null;
		}
	}

	public SampleDataFormat getSampleDataFormat() throws RiffReaderException, AudioFormatNotDirectlySupportedException {
		// Extensible files are resolved to their sub-format tag first, so they fall into the same
		// cases as plain PCM and float.
		short formatType = getFormatChunk().getEffectiveFormatType();
		switch (formatType) {
			case WaveFileInfo.WAVE_FORMAT_PCM: {
				// Bytes per sample is the bit depth divided by 8 without rounding up, e.g. 24 bits
				// gives 3.
				return SampleDataFormat.getForBytesPerSample(getBitdepth() / 8);
			}
			case WaveFileInfo.WAVE_FORMAT_IEEE_FLOAT: {
				return SampleDataFormat.FLOATLE;
			}
			default: {
				// Every other tag is rejected, including the unknown value returned for an
				// unrecognised extensible sub-format.
				throw new AudioFormatNotDirectlySupportedException();
			}
		}
	}

	/**
	 * Parses the fmt payload. The six fields with initializers read the first 16 bytes before the
	 * constructor body runs, because Java runs field initializers right after super(); the body
	 * then reads the optional extension, so reordering those declarations changes what is read.
	 */
	public static class WaveFormatChunk extends RiffChunk {
		public WaveFormatChunk(RiffFileInfo fileInfo, long dataSize, long location) throws IOException {
			super(fileInfo, "fmt ", dataSize, location);

			// A size above 16 adds the 2-byte cbSize; 40 or more adds the 22-byte extension (2 + 4
			// + 16 bytes of sub-format), and bytes beyond 40 are skipped.
			if (dataSize > 16) {
				mCBSize = readInt16LE();

				if (dataSize >= 40) {
					mValidBitsPerSample = readInt16LE();
					mChannelMask = readInt32LE();
					mSubFormat1 = readInt32LE();
					mSubFormat2 = readInt16LE();
					mSubFormat3 = readInt16LE();
					mSubFormat4 = readInt32LE();
					mSubFormat5 = readInt32LE();

					if (dataSize > 40) {
						skip(dataSize - 40);
					}
				} else {
					skip(dataSize - 18);
				}
			}

			// The block align is recomputed from the channel count and whole bytes per sample and
			// replaces a header value that disagrees, e.g. stereo 24-bit gives 2 * 3 = 6; frame
			// size and frame count rely on this corrected value.
			final int computedBlockAlign = mNumChannels * getBytesRequiredForBits(mBitsPerSample);
			if (mBlockAlign != computedBlockAlign) {
				BaseSoundProject.LOG.warning("Wav file contains invalid block-align value: " + mBlockAlign + ", while we expected: " + computedBlockAlign);
				mBlockAlign = (short) computedBlockAlign;
			}
		}

		/**
		 * Rounds up to whole bytes: 24 bits gives 3, while 12 bits gives 1 plus 1 for the leftover
		 * bits, i.e. 2.
		 */
		public int getBytesRequiredForBits(int bits) {
			int bytes = bits >> 3;
			if ((bits & 7) != 0) {
				++bytes;
			}
			return bytes;
		}

		private short mFormatType = readInt16LE();
		private short mNumChannels = readInt16LE();
		private int mSampleRate = readInt32LE();
		private int mAvgBytesPerSec = readInt32LE();
		private short mBlockAlign = readInt16LE();
		private short mBitsPerSample = readInt16LE();
		private short mCBSize;
		private short mValidBitsPerSample;
		private int mChannelMask;
		private int mSubFormat1;
		private short mSubFormat2;
		private short mSubFormat3;
		private int mSubFormat4;
		private int mSubFormat5;

		/**
		 * For the extensible tag the format is the first sub-format field cut to a short, but only
		 * when the remaining fields match; otherwise it is unknown. Any other tag is returned as
		 * read.
		 */
		public short getEffectiveFormatType() {
			if (mFormatType == WaveFileInfo.WAVE_FORMAT_EXTENSIBLE) {
				// the sub format GUID must end in -0000-0010-8000-00aa00389b71
				if (mSubFormat2 == 0 &&
					mSubFormat3 == 16 &&
					mSubFormat4 == (int) 0xAA000080L &&
					mSubFormat5 == (int) 0x719B3800L) {
					return (short) mSubFormat1;
				} else {
					return WaveFileInfo.WAVE_FORMAT_UNKNOWN;
				}
			} else {
				return mFormatType;
			}
		}

		public short getNumChannels() {
			return mNumChannels;
		}

		public int getSampleRate() {
			return mSampleRate;
		}

		public int getAvgBytesPerSec() {
			return mAvgBytesPerSec;
		}

		public short getBlockAlign() {
			return mBlockAlign;
		}

		public short getBitsPerSample() {
			return mBitsPerSample;
		}
	}

	/**
	 * Root container of an RF64 file. Its size starts unknown (-1) until a ds64 child supplies it,
	 * and a ds64 chunk must come before the data chunk.
	 */
	public static class RF64Chunk extends RiffContainerChunk {
		public RF64Chunk(RiffFileInfo riffFileInfo, long location) throws RiffReaderException {
			super(riffFileInfo, RF64_CHUNK_ID, "WAVE", -1, location);
		}

		@Override
		protected boolean isValidDataSize(long dataSize) {
			return true;
		}

		@Override
		public boolean isDataSizeKnown() {
			return false;
		}

		@Override
		protected RiffChunk createChildChunkOfType(String id, long dataSize, long location) throws IOException {
			if (id.equals(DATA_SIZE_64_CHUNK_ID)) {
				if (mDataSize64Chunk != null) {
					throw new RiffReaderException("Multiple " + DATA_SIZE_64_CHUNK_ID + " chunks found in " + getChunkId() + " chunk");
				}
				mDataSize64Chunk = new DataSize64Chunk(mRiffFileInfo, dataSize, location);
				// From here on the container's size is the 64-bit RIFF size from ds64.
				mDataSize = mDataSize64Chunk.getRiffSize();
				return mDataSize64Chunk;
			} else if (id.equals(DATA_CHUNK_ID)) {
				if (mDataSize64Chunk == null) {
					throw new RiffReaderException("No " + DATA_SIZE_64_CHUNK_ID + " chunk found before data chunk in " + getChunkId() + " chunk");
				}
				// The data chunk's own size argument is ignored and the 64-bit size from ds64 is
				// used instead.
				return new WaveDataChunk(mRiffFileInfo, mDataSize64Chunk.mDataChunkSize, location);
			} else {
				return super.createChildChunkOfType(id, dataSize, location);
			}
		}

		@Override
		protected boolean hasFinishedReadingChildChunks(long position) throws RiffReaderException {
			// Until ds64 has been read the container size is unknown, so child reading never stops
			// before it.
			if (mDataSize64Chunk == null) {
				return false;
			} else {
				return super.hasFinishedReadingChildChunks(position);
			}
		}

		private DataSize64Chunk mDataSize64Chunk;
	}

	/**
	 * Parses ds64: the field initializer reads the 64-bit RIFF size first, then the body reads the
	 * data size, the sample count and the table length, rejecting negative values.
	 */
	public static class DataSize64Chunk extends RiffChunk {
		public DataSize64Chunk(RiffFileInfo riffFileInfo, long dataSize, long location) throws IOException {
			super(riffFileInfo, DATA_SIZE_64_CHUNK_ID, dataSize, location);

			if (mRiffSize < 0) {
				throw new RiffReaderException("Riff size in " + DATA_SIZE_64_CHUNK_ID + " chunk must be > 0: " + mRiffSize);
			}

			mDataChunkSize = readInt64LE();
			if (mDataChunkSize < 0) {
				throw new RiffReaderException("Data chunk size in " + DATA_SIZE_64_CHUNK_ID + " chunk must be > 0: " + mDataChunkSize);
			}

			mSampleCount = readInt64LE();
			if (mSampleCount < 0) {
				throw new RiffReaderException("Sample count in " + DATA_SIZE_64_CHUNK_ID + " chunk must be > 0: " + mSampleCount);
			}

			mTableLength = readInt32LE();
			if (mTableLength < 0) {
				throw new RiffReaderException("Table length in " + DATA_SIZE_64_CHUNK_ID + " chunk must be > 0: " + mTableLength);
			}

			// Each table entry takes 12 bytes and is skipped, e.g. a length of 2 skips 24 bytes.
			skip(mTableLength * 12L);
		}

		private final long mRiffSize = readInt64LE();
		private final long mDataChunkSize;
		private final long mSampleCount;
		private final int mTableLength;

		public long getRiffSize() {
			return mRiffSize;
		}

		public long getDataChunkSize() {
			return mDataChunkSize;
		}

		public long getSampleCount() {
			return mSampleCount;
		}
	}

	public static class WaveDataChunk extends RiffChunk {
		public WaveDataChunk(RiffFileInfo fileInfo, long dataSize, long location) throws IOException {
			super(fileInfo, "data", dataSize, location);
		}
	}

	/**
	 * Seven one-byte fields are read by the field initializers right after super(), and the body
	 * skips any bytes past those seven.
	 */
	public static class InstDataChunk extends RiffChunk {
		public InstDataChunk(RiffFileInfo fileInfo, long dataSize, long location) throws IOException {
			super(fileInfo, "inst", dataSize, location);
			long toSkip = dataSize - 7;
			if (toSkip > 0) {
				skip(toSkip);
			}
		}

		public byte getRootKey() {
			return mRootKey;
		}

		public byte getFineTune() {
			return mFineTune;
		}

		public byte getGain() {
			return mGain;
		}

		public byte getLowKey() {
			return mLowKey;
		}

		public byte getHighKey() {
			return mHighKey;
		}

		public byte getLowVel() {
			return mLowVel;
		}

		public byte getHighVel() {
			return mHighVel;
		}

		private byte mRootKey = readInt8();
		private byte mFineTune = readInt8();
		private byte mGain = readInt8();
		private byte mLowKey = readInt8();
		private byte mHighKey = readInt8();
		private byte mLowVel = readInt8();
		private byte mHighVel = readInt8();
	}

	public static class AcidChunk extends RiffChunk {
		public AcidChunk(RiffFileInfo fileInfo, long dataSize, long location) throws IOException {
			super(fileInfo, ACID_CHUNK_ID, dataSize, location);
			// The fixed layout is 4+2+2+4+4+2+2+4 = 24 bytes; extra bytes are skipped.
			if (dataSize >= 24) {
				mAcidType = readInt32LE();
				mRootNote = readInt16LE();
				mUnknown1 = readInt16LE();
				mUnknown2 = readInt32LE();
				mNumBeats = readInt32LE();
				mMeterDenominator = readInt16LE();
				mMeterNumerator = readInt16LE();
				mTempo = readFloatLE();

				if (dataSize > 24) {
					skip(dataSize - 24);
				}
			} else {
				skip(dataSize);
				// -1 has every bit set, so for a short chunk the flag getters report one-shot,
				// root key and stretched, while the other fields stay zero.
				mAcidType = -1;
			}
		}

		private int mAcidType;
		private short mRootNote;
		private short mUnknown1;
		private int mUnknown2;
		private int mNumBeats;
		private short mMeterDenominator;
		private short mMeterNumerator;
		private float mTempo;

		public short getRootNote() {
			return mRootNote;
		}

		public int getNumBeats() {
			return mNumBeats;
		}

		public short getMeterNumerator() {
			return mMeterNumerator;
		}

		public short getMeterDenominator() {
			return mMeterDenominator;
		}

		public float getTempo() {
			return mTempo;
		}

		public boolean isOneShot() {
			// Bit 0 separates one-shot from loop, bit 1 marks a root key and bit 2 marks
			// stretching; e.g. a type of 6 is a stretched loop with a root key.
			return (mAcidType & 1) != 0;
		}

		public boolean isLoop() {
			return (mAcidType & 1) == 0;
		}

		public boolean hasRootKey() {
			return (mAcidType & 2) != 0;
		}

		public boolean isStretched() {
			return (mAcidType & 4) != 0;
		}
	}

	public static class LogicResUChunk extends RiffChunk {
		public LogicResUChunk(RiffFileInfo fileInfo, long dataSize, long location) throws IOException {
			super(fileInfo, LOGIC_RESU_CHUNK_ID, dataSize, location);
			// Payloads under 500000 bytes are read whole and inflated as a zlib stream into UTF-8
			// text; larger ones are skipped and getJSON then returns null.
			if (dataSize < 500000) {
				byte[] data = new byte[(int) dataSize];
				readBytes(data);
				final InflaterInputStream zipInputStream = new InflaterInputStream(new ByteArrayInputStream(data));
				byte[] inflated = zipInputStream.readAllBytes();
				mJson = new String(inflated, StandardCharsets.UTF_8);
			} else {
				skip(dataSize);
			}
		}

		private String mJson;

		public String getJSON() {
			return mJson;
		}
	}

	public static class SampleDataChunk extends RiffChunk {
		public SampleDataChunk(RiffFileInfo fileInfo, long dataSize, long location) throws IOException {
			super(fileInfo, "smpl", dataSize, location);
			// Payloads under 32 bytes are skipped and every field keeps its default, so hasLoop is
			// false.
			if (dataSize < 32) {
				skip(dataSize);
				return;
			}

			mManufacturer = readInt32LE(); // Specifies the MIDI Manufacturer's ID. If no particular manufacturer is required, this field is set to 0.
			mProduct = readInt32LE(); // Specifies the MIDI product, model, or Submanufacturer's ID. If not required, this field is set to 0.
			mSamplePeriod = readInt32LE(); // Length of one sampling period.
			// The unity note is clamped to the MIDI range 0 to 127.
			mMIDIUnityNote = MathUtils.pinToRange(readInt32LE(), 0, 127); // Specifies the MIDI note number at which the sample is normally played at original pitch.
			mMIDIPitchFraction = readInt32LE(); // Pitch fraction of the MIDI note.
			mSMPTEFormat = readInt32LE(); // Specifies the SMPTE format that the Offset will be expressed in.
			mSMPTEOffset = readInt32LE(); // SMPTE offset, expressed in the format given by the SMPTEFormat field.
			final int numLoops = readInt32LE(); // Specifies how many Sample Loop blocks are contained within the "smpl" chunk.
			// A size of exactly 32 or 36 ends after the fixed header or after the sampler-data
			// size, leaving the loop records unread.
			if (dataSize == 32) {
				return;
			}

			final int samplerDataSize = readInt32LE(); // This field equals the size in bytes of any other data set aside for use by a sampler.
			if (dataSize == 36) {
				return;
			}

			final long samplerDataSizeWithoutLoops = samplerDataSize;
			// Each loop record is six 32-bit values; only the first record fills the loop fields.
			for (int i = 0; i < numLoops; ++i) {
				readInt32LE(); // CuePointId[i] Corresponds to CuePointID, unique identification value, in the previous section ("cue ").
				readInt32LE(); // Type[i] Loop types: 0 – Loop forward (normal) 1 – Alternating loop (forward/backward, also known as Ping Pong) 2 – Loop backward (reverse) 3-31 – Reserved for future standard types 32-FFFFFFFF – Sampler specific types
				final int loopStart = readInt32LE(); // Start[i] Specifies the byte offset into the waveform data of the sample data to loop.
				final int loopEnd = readInt32LE(); // End[i] Specifies the byte offset into the waveform data of the end of the loop.
				final int loopFractionalLength = readInt32LE(); // This value, is used to fine tune the length of the loop. It is mainly useful for instruments doing pitch shifting in they digital domain using very small loops.
				readInt32LE(); // PlayCount[i] Specifies the number of times to play the loop. As value of zero indicates an infinite sustain loop.
				if (i == 0) {
					mHasLoop = true;
					mLoopStart = loopStart;
					// The fraction counts units of 1/2^32, e.g. an end of 1000 with a fraction of
					// 2^30 gives 1000.25.
					mLoopEnd = loopEnd + loopFractionalLength * (1.0/4294967296.0);
				}
			}

			// The sampler-specific bytes after the loop records are skipped only when their count
			// is positive.
			if (samplerDataSizeWithoutLoops > 0) {
				skip(samplerDataSizeWithoutLoops);
			}
		}

		private int mManufacturer;
		private int mProduct;
		private int mSamplePeriod;
		private int mMIDIUnityNote;
		private int mMIDIPitchFraction;
		private int mSMPTEFormat;
		private int mSMPTEOffset;

		private boolean mHasLoop;
		private double mLoopStart;
		private double mLoopEnd;

		public boolean hasLoop() {
			return mHasLoop;
		}

		public double getLoopStart() {
			return mLoopStart;
		}

		public double getLoopEnd() {
			return mLoopEnd;
		}

		public int getMIDIUnityNote() {
			return mMIDIUnityNote;
		}

		public int getMIDIPitchFraction() {
			return mMIDIPitchFraction;
		}
	}

	public static class DrarovanWarpMarkerChunk extends RiffChunk {
		public DrarovanWarpMarkerChunk(RiffFileInfo riffFileInfo, long dataSize, long location) throws IOException {
			super(riffFileInfo, DRAROVAN_BEAT_MARKER_CHUNK_ID, dataSize, location);

			// Warp markers are parsed little-endian from the chunk's stream; an invalid payload is
			// logged and leaves getWarpMarkers returning null instead of failing the load.
			final InputStream inputStream = getInputStream();
			try {
				mWarpMarkers = new WarpMarkers(BinaryInputStream.create(inputStream, ByteOrder.LITTLE_ENDIAN));
			} catch (InvalidWarpMarkersException e) {
				BaseSoundProject.LOG.error("Error reading warp markers from riff chunk", e);
				mWarpMarkers = null;
			}
		}

		private WarpMarkers mWarpMarkers;

		public WarpMarkers getWarpMarkers() {
			return mWarpMarkers;
		}
	}

	public static class CommentChunk extends RiffChunk {
		public CommentChunk(RiffFileInfo fileInfo, long dataSize, long location) throws IOException {
			super(fileInfo, ID, dataSize, location);
			// The size must fit an int for the array read, and a short read throws EOFException,
			// so the text is only ever built from the full payload.
			if (dataSize < 0 || dataSize > Integer.MAX_VALUE) {
				throw new RiffReaderException("Invalid size for " + ID + " chunk: " + dataSize);
			}
			InputStream inputStream = getInputStream();
			byte[] data = inputStream.readNBytes((int) dataSize);
			if (data.length != dataSize) {
				throw new EOFException();
			}
			mComment = new String(data, StandardCharsets.UTF_8);
		}

		public static String ID = "clm ";

		private final String mComment;

		public String getComment() {
			return mComment;
		}
	}

	/**
	 * Set once createChunkOfType builds a data chunk.
	 */
	protected boolean mHasReadDataChunk;

	public final static int WAVE_FORMAT_UNKNOWN = 0x0000;
	public final static int WAVE_FORMAT_PCM = 0x0001;
	public final static int WAVE_FORMAT_IEEE_FLOAT = 0x0003;
	/**
	 * Cast to short so that it equals -2, the sign-extended value that the short mFormatType field
	 * holds for this tag.
	 */
	public final static int WAVE_FORMAT_EXTENSIBLE = (short) 0xFFFE;

}
