/*
 * An IOException subtype with no behaviour of its own; its four constructors pass any message and
 * cause straight to IOException.
 */
package com.drarovan.base.io;

import java.io.IOException;

public class InvalidObjectStateForWritingException extends IOException
{
    private static final long serialVersionUID = -6842275105271075252L;

    public InvalidObjectStateForWritingException()
    {
    }

    public InvalidObjectStateForWritingException(String s)
    {
        super(s);
    }

    public InvalidObjectStateForWritingException(Throwable cause)
    {
        super(cause);
    }

    public InvalidObjectStateForWritingException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
