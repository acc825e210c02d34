/*
 * Records an index that was out of range for a named collection, always reported as a critical
 * error. The in-memory constructor captures the current thread's stack trace. The stream
 * constructor reads index, name and item count in the order write emits them after the base data,
 * and it takes no test data locations because no paths are stored.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class InvalidIndexCheck extends Check
{
    public InvalidIndexCheck(final int index, final String name, final int itemCount)
    {
        super(Thread.currentThread().getStackTrace());
        mIndex = index;
        mName = name;
        mItemCount = itemCount;
    }

    public InvalidIndexCheck(BinaryInputStream inputStream, int protocolVersion) throws IOException
    {
        super(inputStream, protocolVersion);
        mIndex = inputStream.readInt32();
        mName = inputStream.readBinaryString();
        mItemCount = inputStream.readInt32();
    }

    public void write(BinaryOutputStream outputStream, TestDataLocations testDataLocations)
        throws IOException
    {
        super.write(outputStream, testDataLocations);
        outputStream.writeInt32(mIndex);
        outputStream.writeBinaryString(mName);
        outputStream.writeInt32(mItemCount);
    }

    public int getIndex()
    {
        return mIndex;
    }

    @Override
    public String getName()
    {
        return mName;
    }

    public int getItemCount()
    {
        return mItemCount;
    }

    @Override
    public String getSummary()
    {
        // For example, index 5 into rows holding 3 items gives "Invalid index rows 5: item count
        // is 3".
        return "Invalid index " + mName + " " + mIndex + ": item count is " + mItemCount;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        return CheckSeverity.ERROR;
    }

    @Override
    public boolean isCritical()
    {
        return true;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.INVALID_INDEX;
    }

    private final int mIndex;
    private final String mName;
    private final int mItemCount;
}
