/*
 * Common base for copy failures: it holds the source and destination files along with the cause,
 * and exposes both paths as message parameters.
 */
package com.drarovan.base.io;

import com.drarovan.base.util.ExceptionBase;

import java.io.File;

/**
 * Base exception for failing to copy a file or directory.
 */
public abstract class CouldNotCopyException extends ExceptionBase
{
    protected CouldNotCopyException(File source, File destination, Exception cause)
    {
        super(cause);
        mSource = source;
        mDestination = destination;
    }

    public File getDestination()
    {
        return mDestination;
    }

    public File getSource()
    {
        return mSource;
    }

    /**
     * Parameters come in the order source then destination, each made absolute so that relative
     * paths show in full.
     */
    @Override
    protected Object[] getMessageParams()
    {
        return new Object[]
            {
                mSource.getAbsoluteFile(),
                mDestination.getAbsoluteFile()
            };
    }

    private File mSource;
    private File mDestination;
}
