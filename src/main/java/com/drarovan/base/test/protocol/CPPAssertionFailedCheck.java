/*
 * Describes an assertion that failed in native code, identified by application name, file, line
 * and condition. Its hit count is fixed at construction, and it has no stack trace of its own
 * because the base receives an empty string. The stream constructor and write use the same field
 * order after Check's fields. mIsError is neither read nor written, so a check read from a stream
 * reports WARNING until setIsError(true) is called.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class CPPAssertionFailedCheck extends AbstractAssertionFailedCheck
{
    // ----------------- Create ------------------

    public CPPAssertionFailedCheck(BinaryInputStream in, int version) throws IOException
    {
        super(in, version);

        mApplicationName = in.readBinaryString();
        mFileName = in.readBinaryString();
        mLineNumber = in.readInt32();
        mCondition = in.readBinaryString();
        mMessage = in.readBinaryString();
        mHitCount = in.readInt32();
    }

    @Override
    public void write(BinaryOutputStream out, TestDataLocations testDataLocations) throws IOException
    {
        super.write(out, testDataLocations);

        out.writeBinaryString(mApplicationName);
        out.writeBinaryString(mFileName);
        out.writeInt32(mLineNumber);
        out.writeBinaryString(mCondition);
        out.writeBinaryString(mMessage);
        out.writeInt32(mHitCount);
    }

    public CPPAssertionFailedCheck(String applicationName, String fileName, int lineNumber, String condition,
            String message, int hitCount)
    {
        // The empty string leaves the stored trace empty, so the base rewrite step skips this
        // check.
        super("");

        // An empty application name is shown as "JNI"; a null one throws NullPointerException.
        mApplicationName = applicationName.isEmpty() ? "JNI" : applicationName;
        mFileName = fileName;
        mLineNumber = lineNumber;
        mCondition = condition;
        mMessage = message;
        mHitCount = hitCount;
    }

    // ----------------- Query ------------------

    public String getApplicationName()
    {
        return mApplicationName;
    }

    public String getLocation()
    {
        return mApplicationName + ":" + mFileName + ":" + mLineNumber;
    }

    public String getFileName()
    {
        return mFileName;
    }

    public int getLineNumber()
    {
        return mLineNumber;
    }

    public String getCondition()
    {
        return mCondition;
    }

    public int getHitCount()
    {
        return mHitCount;
    }

    public String getMessage()
    {
        return mMessage;
    }

    @Override
    public String getName()
    {
        // For example: "app assertion x>0 failed 3 times at foo.cpp:42".
        return mApplicationName + " assertion " + mCondition + " failed " + mHitCount + " times at " + mFileName + ":"
                + mLineNumber;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        // Defaults to WARNING because mIsError starts false.
        return mIsError ? CheckSeverity.ERROR : CheckSeverity.WARNING;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.CPP_ASSERTION_FAILED;
    }

    @Override
    public boolean isCritical()
    {
        return false;
    }

    // ----------------- Modify ------------------

    public void setIsError(boolean isError)
    {
        mIsError = isError;
    }

    // ----------------- Properties ------------------

    private final String mApplicationName;
    private final String mFileName;
    private final int mLineNumber;
    private final String mCondition;
    private final String mMessage;
    private final int mHitCount;
    private boolean mIsError;
}
