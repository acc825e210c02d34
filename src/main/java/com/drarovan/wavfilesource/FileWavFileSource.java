/*
 * Represents a WAV file stored directly on disk. Every accessor works on the one File passed to
 * the constructor. Length and modification time come from FileUtilities, and content is read
 * through a new FileInputStream, which WavFileSource also uses to compute the checksum.
 */
package com.drarovan.wavfilesource;

import com.drarovan.base.io.FileUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileWavFileSource
extends WavFileSource
{
    // -------------------------------------------------------------------------------------------------------

    private final File mFile;

    // -------------------------------------------------------------------------------------------------------

    public FileWavFileSource(File file)
    {
        // Keeps the File as given; nothing is checked until a method touches the disk.
        mFile = file;
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public String getName()
    {
        // Returns only the final path segment; for example, /audio/kick.wav gives kick.wav.
        return mFile.getName();
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public InputStream getInputStrream() throws FileNotFoundException
    {
        // Each call opens a new stream that the caller must close, and it throws
        // FileNotFoundException if the file cannot be opened.
        return new FileInputStream(mFile);
    }

    // -------------------------------------------------------------------------------------------------------

    public File getFile()
    {
        return mFile;
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public long getFileLength() throws IOException
    {
        // Asks the file system on every call, so the value reflects the file's current state.
        return FileUtilities.getFileLength(mFile);
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public long getLastModifiedTime() throws IOException
    {
        // Like the length, this value is queried fresh on each call instead of being cached.
        return FileUtilities.getLastModifiedTime(mFile);
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public String getUrl()
    {
        // The absolute path contains no separator, so createFromPath turns it back into a
        // FileWavFileSource, provided the path itself contains no '?'.
        return mFile.getAbsolutePath();
    }

    // -------------------------------------------------------------------------------------------------------
}
