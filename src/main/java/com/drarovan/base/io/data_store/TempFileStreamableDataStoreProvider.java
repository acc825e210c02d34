/*
 * Supplies temp-file-backed streamable data stores, either new empty ones or ones rebuilt from a
 * serialized section of an input stream. A section is a 64-bit length prefix followed by that many
 * raw bytes. deserialize copies those bytes into a new temporary file named with the configured
 * prefix and suffix. skip reads the same prefix and passes over the bytes. Both leave the input
 * stream just after the section.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.FileUtilities;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TempFileStreamableDataStoreProvider implements StreamableDataStoreProvider
{
    public TempFileStreamableDataStoreProvider(String fileNamePrefix, String fileNameSuffix, int bufferSize)
    {
        mPrefix = fileNamePrefix;
        mSuffix = fileNameSuffix;
        mBufferSize = bufferSize;
    }

    @Override
    public StreamableDataStore createStreamableDataStore() throws IOException
    {
        return new TempFileStreamableDataStore(mPrefix, mSuffix, mBufferSize);
    }

    @Override
    public StreamableDataStore deserialize(InputStream inputStream, byte[] readBuffer) throws IOException
    {
        final File tempFile = FileUtilities.createTempFile(mPrefix, mSuffix);
        final FileOutputStream outputStream = new FileOutputStream(tempFile);
        try
        {
            final long sectionLength = BinaryIOUtilities.readInt64(inputStream);

            long totalRead = 0;
            while (totalRead < sectionLength)
            {
                final long remainingBytes = sectionLength - totalRead;

                // Each read asks for the smaller of the bytes left and the buffer size, so it
                // never consumes bytes past the section. For example, a 10000-byte section with a
                // 4096-byte buffer asks for 4096, 4096 and then 1808 bytes when every read fills
                // its request.
                final int numBytesToRead = (int) Math.min(remainingBytes, readBuffer.length);
                final int numBytesRead = inputStream.read(readBuffer, 0, numBytesToRead);
                // A stream that ends before the declared length is reported as EOFException rather
                // than yielding a truncated store.
                if (numBytesRead == -1)
                {
                    throw new EOFException();
                }

                outputStream.write(readBuffer, 0, numBytesRead);

                totalRead += numBytesRead;
            }

            // The temporary file passes to the new store, and the finally block closes the writer
            // before the store is used.
            return new TempFileStreamableDataStore(tempFile, mBufferSize);
        }
        finally
        {
            outputStream.close();
        }
    }

    @Override
    public void skip(InputStream inputStream, byte[] tempBuffer) throws IOException
    {
        final long sectionLength = BinaryIOUtilities.readInt64(inputStream);

        FileUtilities.skipBytes(inputStream, sectionLength);
    }

    private final String mPrefix;
    private final String mSuffix;
    private final int mBufferSize;
}
