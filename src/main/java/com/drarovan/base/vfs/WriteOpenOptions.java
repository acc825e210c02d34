/*
 * Adds an append flag to the shared open options used when opening files for writing.
 */
package com.drarovan.base.vfs;

public class WriteOpenOptions extends OpenOptions
{
    private boolean mShouldAppend;

    public boolean shouldAppend()
    {
        return mShouldAppend;
    }

    public void setShouldAppend(boolean shouldAppend)
    {
        mShouldAppend = shouldAppend;
    }
}
