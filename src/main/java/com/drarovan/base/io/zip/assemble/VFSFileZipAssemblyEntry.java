/*
 * Zip assembly entry backed by a VFSFile: each createInputStream call opens a new stream from the
 * file, and the uncompressed size is the length the VFSFile reports.
 */
package com.drarovan.base.io.zip.assemble;

import com.drarovan.base.vfs.VFSFile;

import java.io.IOException;
import java.io.InputStream;

public class VFSFileZipAssemblyEntry extends ZipAssemblyEntry
{
    public VFSFileZipAssemblyEntry(String path, VFSFile file)
    {
        super(path);
        mFile = file;
    }

    @Override
    public InputStream createInputStream() throws IOException
    {
        return mFile.createInputStream();
    }

    @Override
    public long getUncompressedSize() throws IOException
    {
        return mFile.getLength();
    }

    private final VFSFile mFile;
}
