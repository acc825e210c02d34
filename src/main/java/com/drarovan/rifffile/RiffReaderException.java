/*
 * Signals malformed or unreadable RIFF data; as an IOException it travels through the readers'
 * IOException paths.
 */
package com.drarovan.rifffile;

import java.io.IOException;

public class RiffReaderException extends IOException
{
    public RiffReaderException(final String msg)
    {
        super(msg);
    }

    public RiffReaderException(final Throwable cause) {
        super(cause);
    }
}
