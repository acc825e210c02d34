package com.drarovan.base.io.zip.assemble;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds a ZipAssemblyEntry implementation for an entry that should hold a constant byte array for its
 * contents.
 */
public class ByteArrayZipAssemblyEntry extends ZipAssemblyEntry
{
    public ByteArrayZipAssemblyEntry(String path, byte[] bytes)
    {
        super(path);
        mBytes = bytes;
    }

    /**
     * Writes the array directly instead of going through createInputStream.
     */
    @Override
    protected void writeData(OutputStream outputStream, byte[] buffer) throws IOException
    {
        outputStream.write(mBytes);
    }

    @Override
    protected InputStream createInputStream()
    {
        // Not supported for this entry. computeCrc32 depends on it, which createZipEntry calls
        // whenever compression is off.
        throw new IllegalStateException();
    }

    @Override
    public long getUncompressedSize() throws IOException
    {
        return mBytes.length;
    }

    private final byte[] mBytes;
}
