package com.drarovan.base.io;

import java.io.EOFException;
import java.io.IOException;

/**
 * A FloatInputStream that gets its data from a primitive float[] array.
 */
public class FloatArrayFloatInputStream implements FloatInputStream
{
    public FloatArrayFloatInputStream(float [] array)
    {
        mArray = array;
    }

    @Override
    public float readFloat() throws IOException
    {
        // Past the last element, every further read throws EOFException rather than returning a
        // sentinel.
        if (mIndex == mArray.length)
        {
            throw new EOFException();
        }
        return mArray[mIndex++];
    }

    @Override
    public void close()
    {
        //Does nothing.
    }

    private int mIndex;
    private final float mArray[];
}
