package com.drarovan.rifffile;

/**
 * A RIFF chunk which is not a container chunk; in other words, a chunk which is not a LIST.
 */
public class RiffDataChunk extends RiffChunk
{

    /**
     * Only records the position; the scanner skips the data afterwards.
     */
    public RiffDataChunk(final RiffFileInfo fileInfo, final String chunkId, final long dataSize, final long location) throws RiffReaderException
    {
        super(fileInfo, chunkId, dataSize, location);
    }

}
