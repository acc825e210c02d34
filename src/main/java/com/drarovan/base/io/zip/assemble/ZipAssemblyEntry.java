package com.drarovan.base.io.zip.assemble;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;

/**
 * Defines an interface for zip file entries that can be attached to a ZIP file being written out. Different
 * implementations define different kinds of backing data.
 * 
 */
public abstract class ZipAssemblyEntry
{
    protected ZipAssemblyEntry(String path)
    {
        mPath = path;
    }

    /**
     * Gets the path relative to a root folder to which this entry should be written.
     * 
     * @return The path.
     */
    public String getPath()
    {
        return mPath;
    }

    /**
     * Allocates a zip entry object for this resource, configured to hold the data.
     * 
     * @param compress True to compress the entry's data, or false to store it uncompressed.
     * @param buffer A temporary buffer that can be used here during memory intensive operations.
     * @return A new zip entry object.
     * @throws IOException When the EOF is hit or another I/O error occurs while the entry data to write is
     *             accessed.
     */
    protected ZipEntry createZipEntry(boolean compress, byte[] buffer) throws IOException
    {
        // For compressed entries only the size is set. ZipOutputStream computes the CRC and
        // compressed size while deflating.
        final ZipEntry zipEntry = new ZipEntry(mPath);
        final long uncompressedSize = getUncompressedSize();
        zipEntry.setSize(uncompressedSize);
        if (!compress)
        {
            // Stored entries need the CRC up front, so the data is read twice: once here and once
            // in writeData.
            zipEntry.setCrc(computeCrc32(buffer));
            // Stored data is not transformed, so the compressed size equals the uncompressed size.
            zipEntry.setCompressedSize(uncompressedSize);
        }
        return zipEntry;
    }

    /**
     * Reads a fresh stream to its end and always closes it. The buffer contents are overwritten.
     */
    public long computeCrc32(byte[] buffer) throws IOException
    {
        final InputStream inputStream = createInputStream();
        try
        {
            final CRC32 crc32 = new CRC32();
            for (;;)
            {
                final int numRead = inputStream.read(buffer);
                if (numRead == -1)
                {
                    break;
                }

                crc32.update(buffer, 0, numRead);
            }
            return crc32.getValue();
        }
        finally
        {
            inputStream.close();
        }
    }

    /**
     * Must equal the number of bytes writeData produces. ZipOutputStream rejects an entry whose
     * written size differs from the size set in createZipEntry.
     */
    public abstract long getUncompressedSize() throws IOException;

    /**
     * Writes the data for this entry to an already-opened stream.
     * 
     * @param outputStream The output stream.
     * @param buffer A temporary buffer that can be used here during memory intensive operations.
     * @throws IOException When the EOF is hit or another I/O error occurs while the entry data to write is
     *             accessed.
     */
    protected void writeData(OutputStream outputStream, byte[] buffer) throws IOException
    {
        InputStream inputStream = createInputStream();
        try
        {
            int count = 0;
            // The loop also stops on a read of 0, for example with an empty buffer, so the buffer
            // must not be empty.
            while ((count = inputStream.read(buffer)) > 0)
            {
                outputStream.write(buffer, 0, count);
            }
        }
        finally
        {
            inputStream.close();
        }
    }

    /**
     * Creates an input stream for reading the entry data. This method may be called more than once for the
     * same entry.
     */
    protected abstract InputStream createInputStream() throws IOException;

    private final String mPath;
}
