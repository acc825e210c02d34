/*
 * Records an unrecognized type tag and its stream offset. The message receives the tag as the
 * signed byte itself rather than in hex, so a tag byte of 0xC8 appears as -56.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.SerializationException;

public class UnknownTypeIdentifierException extends SerializationException
{
    /**
     * A fixed value keeps Java serialization of this exception compatible across builds.
     */
    private static final long serialVersionUID = 7429594306796792021L;

    private final byte mTypeID;

    private final int mOffset;

    public UnknownTypeIdentifierException(final byte typeID, final int offset)
    {
        mTypeID = typeID;
        mOffset = offset;
    }

    public int getOffset()
    {
        return mOffset;
    }

    public byte getTypeID()
    {
        return mTypeID;
    }

    @Override
    protected Object[] getMessageParams()
    {
        return new Object[] { mTypeID, mOffset };
    }
}
