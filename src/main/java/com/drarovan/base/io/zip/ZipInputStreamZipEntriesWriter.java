/*
 * Copies every entry of a ZIP input stream into a ZIP output stream, re-encoding each entry's data
 * with the output stream's own settings. The output is flushed but not closed, and the input is
 * left at its end.
 */
package com.drarovan.base.io.zip;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Writes ZIP to a ZipOutputStream by piping all data from the given ZipInputStream.
 */
public class ZipInputStreamZipEntriesWriter implements ZipEntriesWriter
{
    public ZipInputStreamZipEntriesWriter(ZipInputStream inputStream)
    {
        mInputStream = inputStream;
    }

    @Override
    public void writeZipEntries(ZipOutputStream out) throws IOException
    {
        byte[] buffer = new byte[4096];
        for (;;)
        {
            ZipEntry inputEntry = mInputStream.getNextEntry();
            if (inputEntry == null)
            {
                break;
            }

            // Clearing the copied compressed size lets the output stream compute it after
            // deflating again, instead of failing on a size mismatch.
            inputEntry.setCompressedSize(-1);
            out.putNextEntry(inputEntry);

            int count = 0;
            while ((count = mInputStream.read(buffer)) > 0)
            {
                out.write(buffer, 0, count);
            }
        }
        out.flush();
    }

    private final ZipInputStream mInputStream;
}
