/*
 * Failure to delete a single file; it keeps the file and the cause, like the directory variant.
 */
package com.drarovan.base.io;

import com.drarovan.base.util.ExceptionBase;

import java.io.File;

/**
 * Exception for failing to delete a file.
 */
public class CouldNotDeleteFileException extends ExceptionBase
{
    public CouldNotDeleteFileException(File file, Exception cause)
    {
        super(cause);
        mFile = file;
    }

    public File getFile()
    {
        return mFile;
    }

    /**
     * The only parameter is the absolute form of the file.
     */
    @Override
    protected Object[] getMessageParams()
    {
        return new Object[]
            {
                mFile.getAbsoluteFile()
            };
    }

    private File mFile;

    private static final long serialVersionUID = -8655707005649239496L;
}
