/*
 * Immutable span of text given by a start offset and a length, both expected to be non-negative;
 * values are set once in the constructor and only read afterwards.
 */
package com.drarovan.windowing_system;

import com.drarovan.projects.WindowingSystemCoreProject;

public final class TextRange
{
    private final int mOffset;
    private final int mLength;

    public TextRange(final int offset, final int length)
    {
        // These checks run only when assertions are enabled; otherwise negative values are stored
        // unchanged.
        assert WindowingSystemCoreProject.nick(offset >= 0);
        assert WindowingSystemCoreProject.nick(length >= 0);

        mOffset = offset;
        mLength = length;
    }

    public int getOffset()
    {
        return mOffset;
    }

    public int getLength()
    {
        return mLength;
    }

    @Override
    public String toString()
    {
        return "TextRange[" + mOffset + ", " + mLength + "]";
    }
}
