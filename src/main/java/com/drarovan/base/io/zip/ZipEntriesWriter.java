package com.drarovan.base.io.zip;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * A common interface implemented by objects that can write ZIP entries.
 */
public interface ZipEntriesWriter
{
    /**
     * Writes the zip entries to the output stream.
     * <p/>
     * Note that the output stream is not closed by the object.
     * 
     * @param out The output stream. This type allows to write the options and the comment for the central directory.
     * @throws IOException If an I/O error occurs.
     */
    void writeZipEntries(ZipOutputStream out) throws IOException;
}
