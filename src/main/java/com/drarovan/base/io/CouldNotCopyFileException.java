package com.drarovan.base.io;

import java.io.File;

/**
 * Exception for failing to copy a file.
 */
public class CouldNotCopyFileException extends CouldNotCopyException
{
    /**
     * Message parameters are the absolute source and destination paths.
     */
    public CouldNotCopyFileException(File source, File destination, Exception cause)
    {
        super(source, destination, cause);
    }

    private static final long serialVersionUID = 9007396214928274248L;
}
