package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.io.Writer;

/**
 * A writer that writes onto a StringBuilder with a maximum length, and only keeps the last <code>maxLength</code>
 * characters written to the writer.
 */
public class LimitedLengthStringWriter extends Writer
{
    public LimitedLengthStringWriter(int initialSize, int maxLength)
    {
        assert BaseVfsCoreProject.nick(initialSize > 0);
        assert BaseVfsCoreProject.nick(maxLength > 0);
        mStringBuilder = new StringBuilder(initialSize);
        mMaxLength = maxLength;
    }

    /**
     * Gets the maximum number of characters of (most recently) written text that will be retained as the length
     * of the text in this Writer.
     */
    public int getMaxLength()
    {
        return mMaxLength;
    }

    @Override
    public void write(char[] cbuf, int off, int len)
    {
        // Example with a limit of 5: writing "0123456789" leaves "56789".
        if (len >= mMaxLength)
        {
            //The given text was larger than or equal to our max length; keep only the last maxLength characters of it.
            mStringBuilder.setLength(0);
            mStringBuilder.append(cbuf, off + len - mMaxLength, mMaxLength);
            assert BaseVfsCoreProject.nick(mStringBuilder.length() <= mMaxLength);
        }
        else
        {
            //The new text we got written to us is still less in length than our max length, but still may
            //push us over the maximum length. Drop as much of the beginning of our current text as needed.
            assert BaseVfsCoreProject.nick(len < mMaxLength);

            if (mStringBuilder.length() + len <= mMaxLength)
            {
                //The current text plus new text written together are still below our max length.
                mStringBuilder.append(cbuf, off, len);
                assert BaseVfsCoreProject.nick(mStringBuilder.length() <= mMaxLength);
            }
            else
            {
                //The current text plus new text written together are more than our max length.
                //Find the length of the excess amount by subtracting the max length from the total length.
                int overflowAmount = mStringBuilder.length() + len - mMaxLength;
                assert BaseVfsCoreProject.nick(overflowAmount > 0 && overflowAmount <= mStringBuilder.length());

                //Delete the excess characters in the beginning of the stringbuilder.
                mStringBuilder.delete(0, overflowAmount);

                //Now append the new text that was just written.
                mStringBuilder.append(cbuf, off, len);
                assert BaseVfsCoreProject.nick(mStringBuilder.length() <= mMaxLength);
            }
        }
    }

    @Override
    public void flush() throws IOException
    {
    }

    @Override
    public void close()
    {
    }

    public void clear()
    {
        // This empties the retained text. The limit and capacity stay as they are.
        mStringBuilder.setLength(0);
    }

    @Override
    public String toString()
    {
        return mStringBuilder.toString();
    }

    private final StringBuilder mStringBuilder;
    private final int mMaxLength;
}
