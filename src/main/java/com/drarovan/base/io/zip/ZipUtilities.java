package com.drarovan.base.io.zip;

import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.zip.extract.ZipExtractor;
import com.drarovan.base.vfs.VFSFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Utility methods regarding reading ZIP files.
 */
public final class ZipUtilities
{
    /**
     * The stream opened here is always closed by the ZipInputStream overload.
     */
    public static final boolean hasCompressedEntries(File file) throws IOException
    {
        return hasCompressedEntries(new ZipInputStream(new BufferedInputStream(new FileInputStream(file))));
    }

    public static final boolean hasCompressedEntries(VFSFile file) throws IOException
    {
        return hasCompressedEntries(new ZipInputStream(file.createInputStream()));
    }

    /**
     * Returns true at the first entry whose method is not STORED, without reading further. An
     * archive with no entries gives false. The stream is closed in every case, including when it
     * was passed in by the caller.
     */
    public static final boolean hasCompressedEntries(ZipInputStream zipInputStream) throws IOException
    {
        try
        {
            for (;;)
            {
                final ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null)
                {
                    break;
                }

                if (nextEntry.getMethod() != ZipEntry.STORED)
                {
                    return true;
                }
            }
            return false;
        }
        finally
        {
            zipInputStream.close();
        }
    }

    /**
     * Extracts the given ZIP file into a newly-created temporary directory and returns it. If extraction
     * fails, the temporary directory is deleted again.
     * 
     * @param zipFile The ZIP file to extract.
     * @return A temporary directory containing the contents of the zip archive.
     * @throws IOException if an I/O error occurs.
     */
    public static File extractArchiveToTemporaryDirectory(VFSFile zipFile) throws IOException
    {
        // On failure the partly filled directory is removed. A failure to delete it is only
        // printed, and the original IOException is rethrown.
        final File result = FileUtilities.createTempDirectory();
        try
        {
            ZipExtractor.getDefault().unzip(zipFile, result);
            return result;
        }
        catch (IOException e)
        {
            try
            {
                FileUtilities.deleteDirectory(result);
            }
            catch (CouldNotDeleteDirectoryException ex)
            {
                ex.printStackTrace();
            }
            throw e;
        }
    }
}
