/*
 * Records an unrecognized string encoding value and the offset where it appeared. The message
 * parameters give the value in hex, so 200 appears as "c8", followed by the offset.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.SerializationException;

public class UnknownStringEncodingException extends SerializationException
{
    private final int mEncoding;
    private final int mOffset;

    public UnknownStringEncodingException(final int encoding, final int offset)
    {
        mEncoding = encoding;
        mOffset = offset;
    }

    public int getEncoding()
    {
        return mEncoding;
    }

    public int getOffset()
    {
        return mOffset;
    }

    @Override
    protected Object[] getMessageParams()
    {
        return new Object[] { Integer.toHexString(mEncoding), mOffset };
    }
}
