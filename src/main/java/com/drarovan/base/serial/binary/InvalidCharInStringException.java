/*
 * Records a character code and a stream offset. getEncoding returns the code, and the message
 * parameters give the code in hex, so 0x80 appears as "80", followed by the offset.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.SerializationException;

public class InvalidCharInStringException extends SerializationException
{
    private final int mCharCode;
    private final int mOffset;

    public InvalidCharInStringException(final int charCode, final int offset)
    {
        mCharCode = charCode;
        mOffset = offset;
    }

    public int getEncoding()
    {
        return mCharCode;
    }

    public int getOffset()
    {
        return mOffset;
    }

    @Override
    protected Object[] getMessageParams()
    {
        return new Object[] { Integer.toHexString(mCharCode), mOffset };
    }
}
