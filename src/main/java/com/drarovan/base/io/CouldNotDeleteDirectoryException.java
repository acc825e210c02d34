/*
 * Failure to delete a directory, carrying the directory and the underlying cause.
 */
package com.drarovan.base.io;

import com.drarovan.base.util.ExceptionBase;

import java.io.File;

/**
 * Exception for failing to delete a directory.
 */
public class CouldNotDeleteDirectoryException extends ExceptionBase
{
    public CouldNotDeleteDirectoryException(File directory, Exception cause)
    {
        super(cause);
        mDirectory = directory;
    }

    public File getDirectory()
    {
        return mDirectory;
    }

    /**
     * The single message parameter is the directory made absolute, so a relative path shows in
     * full.
     */
    @Override
    protected Object[] getMessageParams()
    {
        return new Object[]
            {
                mDirectory.getAbsoluteFile()
            };
    }

    private File mDirectory;

    private static final long serialVersionUID = -8420346737909369220L;
}
