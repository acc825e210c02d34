/*
 * Checked exception for color parsing failures, built from a message, a cause, or both.
 */
package com.drarovan.base.color;

public class ColorParseException extends Exception
{

    public ColorParseException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ColorParseException(String message)
    {
        super(message);
    }

    public ColorParseException(Throwable cause)
    {
        super(cause);
    }
}
