/*
 * Keeps data in a file on disk: either a temporary file created when the output stream is first
 * requested, or an existing file given to the constructor. Reads and writes go through plain or
 * buffered file streams depending on mBufferSize, and the file's length is the stored length.
 * serialize writes that length, then the file's bytes, checking that the count matches, and
 * dispose deletes the file.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.projects.BaseIoProject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * StreamableDataStore that stores the data in a temporary file.
 */
class TempFileStreamableDataStore implements StreamableDataStore
{
    TempFileStreamableDataStore (final String prefix, final String suffix, final int bufferSize)
    {
        mPrefix = prefix;
        mSuffix = suffix;
        mBufferSize = bufferSize;
    }

    /**
     * Store for data already in a file; since mFile is set, createOutputStream will refuse to
     * write to it.
     */
    TempFileStreamableDataStore (final File file, final int bufferSize)
    {
        assert BaseIoProject.nick (file != null);
        mFile = file;
        mPrefix = null;
        mSuffix = null;
        mBufferSize = bufferSize;
    }

    @Override
    public void dispose ()
    {
        if (mFile != null)
            mFile.delete ();
    }

    @Override
    public OutputStream createOutputStream () throws IOException
    {
        assert BaseIoProject.nick (mFile == null);
        // Each store writes its file only once; with assertions off, this check still rejects a
        // second call.
        if (mFile != null)
            throw new IOException ("Cannot write the data more than once");

        mFile = FileUtilities.createTempFile (mPrefix, mSuffix);

        final FileOutputStream fileOutputStream = new FileOutputStream (mFile);

        // A buffer size of 0 means unbuffered streams.
        if (mBufferSize == 0)
            return fileOutputStream;

        return new BufferedOutputStream (fileOutputStream, mBufferSize);
    }

    @Override
    public long getStoredDataLength ()
    {
        if (mFile == null)
            return 0;

        // Measured from the file, so bytes still held in a BufferedOutputStream are not counted
        // until it is flushed or closed.
        return mFile.length ();
    }

    @Override
    public InputStream createInputStream () throws IOException
    {
        final FileInputStream fileInputStream = new FileInputStream (mFile);
        if (mBufferSize == 0)
            return fileInputStream;

        return new BufferedInputStream (fileInputStream, mBufferSize);
    }

    @Override
    public void serialize (final OutputStream outputStream, final byte[] buffer) throws IOException
    {
        final InputStream inputStream = createInputStream ();
        try
        {
            // The length is taken before copying; if the file changes during the copy, the count
            // checks below throw rather than write a prefix that disagrees with the bytes.
            final long length = mFile.length ();
            BinaryIOUtilities.writeInt64 (outputStream, length);

            long totalBytesRead = 0;
            for (;;)
            {
                final int bytesRead = inputStream.read (buffer);
                if (bytesRead < 0)
                    break;

                totalBytesRead += bytesRead;
                if (totalBytesRead > length)
                    throw new IOException (
                        "More data in temp file than expected. Expected " + length + " bytes but read " + totalBytesRead +
                            " bytes");

                outputStream.write (buffer, 0, bytesRead);
            }

            if (totalBytesRead < length)
                throw new IOException (
                    "Unexpected end of file when serializing contents. Expected " + length + " bytes but only read " +
                        totalBytesRead + " bytes");

            assert BaseIoProject.nick (totalBytesRead == length);
        }
        finally
        {
            // The reader is closed even when a check or a write throws.
            inputStream.close ();
        }
    }

    private File mFile;
    private final String mPrefix;
    private final String mSuffix;
    private final int mBufferSize;
}
