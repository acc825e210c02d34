/*
 * An IOException reporting that a named charset is unsupported; it keeps the name for callers and
 * builds the message "Charset <name> is not supported".
 */
package com.drarovan.base.io;

import java.io.IOException;

public class CharsetNotSupportedException extends IOException
{
    private static final long serialVersionUID = -1382103978433882816L;

    public CharsetNotSupportedException(final String charsetName)
    {
        super("Charset " + charsetName + " is not supported");
        mCharsetName = charsetName;
    }


    public String getCharsetName()
    {
        return mCharsetName;
    }


    private final String mCharsetName;
}
