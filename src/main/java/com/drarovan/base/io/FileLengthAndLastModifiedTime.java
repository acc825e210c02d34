/*
 * Value object pairing a file's length with its last-modified time, built either from a VFS file
 * or from a local file and compared on both numbers, so two snapshots can show whether a file
 * changed.
 */
package com.drarovan.base.io;

import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.Objects;

/**
 * Represents a file's length and last-modified time.
 */
public class FileLengthAndLastModifiedTime
{
    public static FileLengthAndLastModifiedTime read(VFSFile file) throws IOException
    {
        // Asks only for the two fields needed, so the VFS need not fill in any other file info.
        FileInfo info = file.getFileInfo(
                EnumSet.of(FileInfoField.LENGTH, FileInfoField.LAST_MODIFIED_TIME));
        return new FileLengthAndLastModifiedTime(info.getLength(), info.getLastModifiedTime());
    }

    public static FileLengthAndLastModifiedTime read(File file) throws IOException
    {
        // Length and time are read by two separate calls, so a file changing between them can give
        // a mixed pair.
        long fileLength = FileUtilities.getFileLength(file);
        long fileModifiedAt = FileUtilities.getLastModifiedTime(file);
        return new FileLengthAndLastModifiedTime(fileLength, fileModifiedAt);
    }

    public FileLengthAndLastModifiedTime(long fileLength, long lastModifiedTime)
    {
        mFileLength = fileLength;
        mLastModifiedTime = lastModifiedTime;
    }

    public long getFileLength()
    {
        return mFileLength;
    }

    public long getLastModifiedTime()
    {
        return mLastModifiedTime;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(mFileLength, mLastModifiedTime);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison keeps equality symmetric: a subclass instance never equals a base
        // instance, even with the same numbers.
        if (getClass() != obj.getClass())
            return false;
        FileLengthAndLastModifiedTime other = (FileLengthAndLastModifiedTime)obj;
        return (mFileLength == other.mFileLength) && (mLastModifiedTime == other.mLastModifiedTime);
    }

    private final long mFileLength;
    private final long mLastModifiedTime;
}
