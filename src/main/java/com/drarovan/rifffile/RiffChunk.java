/*
 * Describes one RIFF chunk by its four-character id, its data size and the byte offset of its
 * header, and derives the data and end offsets from these. Subclasses read their payload through
 * the protected helpers, which forward to the shared RiffFileInfo. That means they consume its
 * single stream from wherever it currently stands.
 */
package com.drarovan.rifffile;

import com.drarovan.projects.BaseSoundProject;

import java.io.IOException;
import java.io.InputStream;

public abstract class RiffChunk
{

    protected RiffChunk(final RiffFileInfo riffFileInfo, final String chunkId, final long dataSize, final long location) throws RiffReaderException
    {
        // These asserts run only when assertions are enabled; a negative size is still rejected by
        // the check below.
        assert BaseSoundProject.nick(riffFileInfo != null);
        assert BaseSoundProject.nick(chunkId != null && chunkId.length() == 4);
        assert BaseSoundProject.nick(isValidDataSize(dataSize));
        assert BaseSoundProject.nick(location >= 0);
        if (!isValidDataSize(dataSize))
        {
            throw new RiffReaderException("Invalid chunk data size " + dataSize + " for chunk " + chunkId);
        }
        mRiffFileInfo = riffFileInfo;
        mChunkId = chunkId;
        mDataSize = dataSize;
        mLocation = location;
    }

    /**
     * @param dataSize -
     * @return true if size is valid
     */
    protected boolean isValidDataSize(final long dataSize)
    {
        return dataSize >= 0L;
    }

    public String getChunkId()
    {
        return mChunkId;
    }

    public long getChunkStartPosition()
    {
        return mLocation;
    }

    public long getDataStartPosition()
    {
        // The 8 covers the 4-byte id and the 4-byte size field; a chunk at offset 12 has its data
        // starting at 20.
        return mLocation + 8;
    }

    public boolean isDataSizeKnown()
    {
        // The scanner checks this on a parent before trusting getChunkEndPosition to bound a
        // child.
        return true;
    }

    public long getDataSize()
    {
        assert BaseSoundProject.nick(mDataSize >= 0);
        return mDataSize;
    }

    public long getChunkEndPosition()
    {
        // Excludes any pad byte after odd-sized data; offset 12 with size 5 gives 25.
        return getDataStartPosition() + getDataSize();
    }

    protected String readFixedLengthASCIIString(final long stringLength, boolean skipZeros) throws IOException
    {
        return mRiffFileInfo.readFixedLengthASCIIString(stringLength, skipZeros);
    }

    protected void skip(final long numberOfBytesToSkip) throws IOException
    {
        mRiffFileInfo.skip(numberOfBytesToSkip);
    }

    protected int readInt32LE() throws IOException
    {
        return mRiffFileInfo.readInt32LE();
    }

    protected float readFloatLE() throws IOException
    {
        return mRiffFileInfo.readFloatLE();
    }

    protected long readInt64LE() throws IOException
    {
        return mRiffFileInfo.readInt64LE();
    }

    protected short readInt16LE() throws IOException
    {
        return mRiffFileInfo.readInt16LE();
    }

    protected byte readInt8() throws IOException
    {
        return mRiffFileInfo.readInt8();
    }

    protected void readBytes(final byte[] dest) throws IOException
    {
        mRiffFileInfo.readBytes(dest);
    }

    protected void require(final boolean cond) throws RiffReaderException
    {
        mRiffFileInfo.require(cond);
    }

    protected InputStream getInputStream()
    {
        return mRiffFileInfo.mInputStream;
    }

    protected final RiffFileInfo mRiffFileInfo;
    protected final String mChunkId;
    protected long mDataSize;
    protected final long mLocation;
}
