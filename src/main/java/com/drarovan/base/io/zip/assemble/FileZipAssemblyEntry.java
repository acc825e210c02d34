/*
 * Zip assembly entry whose data comes from a local file. A new buffered stream is opened on each
 * request, so the CRC pass and the data copy can each read the file in full. The size is the
 * file's current length.
 */
package com.drarovan.base.io.zip.assemble;

import com.drarovan.projects.BaseIoProject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileZipAssemblyEntry extends ZipAssemblyEntry
{
    public FileZipAssemblyEntry(String path, File file)
    {
        super(path);
        assert BaseIoProject.nick(file != null);
        mFile = file;
    }

    @Override
    public InputStream createInputStream() throws IOException
    {
        return new BufferedInputStream(new FileInputStream(mFile));
    }

    @Override
    public long getUncompressedSize() throws IOException
    {
        return mFile.length();
    }

    private final File mFile;
}
