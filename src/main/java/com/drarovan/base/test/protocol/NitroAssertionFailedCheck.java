/*
 * Records an assertion that failed on a named device, with its location, function, line,
 * condition, message and hit count. The stream constructor reads these seven fields in the same
 * order write emits them after the base data. Severity is error by default and can be lowered to
 * warning with setIsError. That flag is not part of the stream form, so a check read back from a
 * stream reports an error again.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class NitroAssertionFailedCheck extends AbstractAssertionFailedCheck
{
    public NitroAssertionFailedCheck(
        BinaryInputStream inputStream, int protocolVersion)
        throws IOException
    {
        super(inputStream, protocolVersion);
        mDeviceName = inputStream.readBinaryString();
        mNitroLocation = inputStream.readBinaryString();
        mFunctionName = inputStream.readBinaryString();
        mLineNumber = inputStream.readInt32();
        mCondition = inputStream.readBinaryString();
        mMessage = inputStream.readBinaryString();
        mHitCount = inputStream.readInt32();
    }

    public void write(BinaryOutputStream outputStream, TestDataLocations testDataLocations)
        throws IOException
    {
        super.write(outputStream, testDataLocations);
        outputStream.writeBinaryString(mDeviceName);
        outputStream.writeBinaryString(mNitroLocation);
        outputStream.writeBinaryString(mFunctionName);
        outputStream.writeInt32(mLineNumber);
        outputStream.writeBinaryString(mCondition);
        outputStream.writeBinaryString(mMessage);
        outputStream.writeInt32(mHitCount);
    }

    public NitroAssertionFailedCheck(
        final String deviceName,
        final String location,
        final String functionName,
        final int lineNumber,
        final String condition,
        final String message,
        final int hitCount)
    {
        super("");
        mDeviceName = deviceName;
        mNitroLocation = location;
        mFunctionName = functionName;
        mLineNumber = lineNumber;
        mCondition = condition;
        mMessage = message;
        mHitCount = hitCount;
    }

    public String getDeviceName()
    {
        return mDeviceName;
    }

    public String getFunctionName()
    {
        return mFunctionName;
    }

    @Override
    public String getLocation()
    {
        // Joins device, location, function and line with colons, e.g. dev0, main.c, init and 42
        // give "dev0:main.c:init:42".
        return mDeviceName + ":" + mNitroLocation + ":" + mFunctionName + ":" + mLineNumber;
    }

    public String getNitroLocation()
    {
        return mNitroLocation;
    }

    public int getLineNumber()
    {
        return mLineNumber;
    }

    public String getCondition()
    {
        return mCondition;
    }

    @Override
    public int getHitCount()
    {
        return mHitCount;
    }

    @Override
    public String getMessage()
    {
        return mMessage;
    }

    @Override
    public String getName()
    {
        // Unlike getLocation, leaves out the location string, e.g. condition x>0 hit 3 times gives
        // "Nitro assertion x>0 failed 3 times at dev0:init:42".
        return "Nitro assertion " + mCondition + " failed " + mHitCount + " times at "
            + mDeviceName + ":" + mFunctionName + ":" + mLineNumber;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        return mIsError ? CheckSeverity.ERROR : CheckSeverity.WARNING;
    }

    @Override
    public boolean isCritical()
    {
        // Never critical, even when its severity is error.
        return false;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.NITRO_ASSERTION_FAILED;
    }

    public void setIsError(boolean isError)
    {
        mIsError = isError;
    }

    private final String mDeviceName;
    private final String mNitroLocation;
    private final String mFunctionName;
    private final int mLineNumber;
    private final String mCondition;
    private final String mMessage;
    private final int mHitCount;
    /**
     * Starts true and is neither read nor written by the stream code, so only checks built in
     * memory can carry warning severity.
     */
    private boolean mIsError = true;
}
