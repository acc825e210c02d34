/*
 * Holds the buffering flag that read and write options share. clone makes a field copy, so a
 * caller can change the copy's settings without touching the original.
 */
package com.drarovan.base.vfs;

/**
 * Settings shared by read and write opening. Streams are buffered unless set otherwise.
 */
public abstract class OpenOptions implements Cloneable
{
    private boolean mShouldBuffer = true;

    public boolean shouldBuffer()
    {
        return mShouldBuffer;
    }

    public void setShouldBuffer(boolean shouldBuffer)
    {
        mShouldBuffer = shouldBuffer;
    }

    @Override
    public OpenOptions clone()
    {
        try {
            return (OpenOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
