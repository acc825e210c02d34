/*
 * Reads a chunk's data once, at construction, as an ASCII string.
 */
package com.drarovan.rifffile;

import java.io.IOException;

class ASCIIStringChunk extends RiffChunk
{

    protected ASCIIStringChunk(final RiffFileInfo riffFileInfo, final String chunkId, final long dataSize, final long location) throws IOException
    {
        super(riffFileInfo, chunkId, dataSize, location);

        // Text stops at the first zero byte, but the remaining bytes are still read.
        mString = riffFileInfo.readFixedLengthASCIIString(dataSize, false);
    }


    public String getString()
    {
        return mString;
    }

    private String mString;

}
