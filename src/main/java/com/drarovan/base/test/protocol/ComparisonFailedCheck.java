/*
 * Records a failed comparison with its expected and actual text, an auto-correct name, and flags
 * for criticality and warning severity. The stream holds Check's fields, then the name,
 * auto-correct name, expected, actual and the two flags. The auto-correct name is present only in
 * format version 11 and later.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class ComparisonFailedCheck extends Check implements AutoCorrectableCheck
{
    // ----------------- Create ------------------

    public ComparisonFailedCheck(String name, String autoCorrectName, String expected, String actual,
            boolean isCritical, boolean isWarning, StackTraceElement[] stackTrace)
    {
        super(stackTrace);

        mName = name;
        mAutoCorrectName = autoCorrectName;
        mExpected = expected;
        mActual = actual;
        mIsCritical = isCritical;
        mIsWarning = isWarning;
    }

    // ----------------- Create ------------------

    public ComparisonFailedCheck(BinaryInputStream in, int version) throws IOException
    {
        super(in, version);

        mName = in.readBinaryString();

        // Older streams lack this field, so it becomes "" and nothing is read. write always emits
        // the field, so output uses the newer layout whatever version was read.
        if (version >= 11)
            mAutoCorrectName = in.readBinaryString();
        else
            mAutoCorrectName = "";

        mExpected = in.readBinaryString();
        mActual = in.readBinaryString();
        mIsCritical = in.readBoolean();
        mIsWarning = in.readBoolean();
    }

    @Override
    public void write(BinaryOutputStream out, TestDataLocations testDataLocations) throws IOException
    {
        super.write(out, testDataLocations);

        out.writeBinaryString(mName);
        out.writeBinaryString(mAutoCorrectName);
        out.writeBinaryString(mExpected);
        out.writeBinaryString(mActual);
        out.writeBoolean(mIsCritical);
        out.writeBoolean(mIsWarning);
    }

    // ----------------- Query ------------------

    @Override
    public String getName()
    {
        return mName;
    }

    @Override
    public String getAutoCorrectName()
    {
        return mAutoCorrectName;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.COMPARISON_FAILED;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        // The warning flag decides severity on its own: a critical check with the warning flag set
        // still reports WARNING.
        return mIsWarning ? CheckSeverity.WARNING : CheckSeverity.ERROR;
    }

    @Override
    public boolean isCritical()
    {
        // Criticality is independent of severity and comes straight from the flag.
        return mIsCritical;
    }

    public String getExpected()
    {
        return mExpected;
    }

    public String getActual()
    {
        return mActual;
    }

    @Override
    public String getSummary()
    {
        // The actual value comes before the expected one. For example, name "size", actual 3 and
        // expected 4 give "size (3 != 4)".
        final StringBuilder result = new StringBuilder().append(getName()).append(" (").append(getActual()).append(" != ")
                .append(getExpected()).append(")");

        return result.toString();
    }

    // ----------------- Properties ------------------

    private final String mName;
    private final String mAutoCorrectName;
    private final String mExpected;
    private final String mActual;
    private final boolean mIsCritical;
    private final boolean mIsWarning;
}
