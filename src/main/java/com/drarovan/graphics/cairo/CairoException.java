/*
 * Unchecked exception carrying a message, used for Cairo failures such as native PDF surface
 * creation.
 */
package com.drarovan.graphics.cairo;

public class CairoException extends RuntimeException
{
    /**
     * Constructor.
     *
     * @param msg
     *            Message for exception
     */
    public CairoException(String msg)
    {
        super(msg);
    }

    private static final long serialVersionUID = 6533730876205892491L;
}
