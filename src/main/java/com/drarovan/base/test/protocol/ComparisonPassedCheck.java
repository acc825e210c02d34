/*
 * Records a successful comparison by its name and the expected value it matched. Its severity is
 * always ALL_GOOD and it is never critical. Created directly, it has an empty stack trace. It
 * writes the name and expected value after Check's fields and reads them back in the same order.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class ComparisonPassedCheck extends Check
{
    // ----------------- Create ------------------

    public ComparisonPassedCheck(BinaryInputStream in, int version) throws IOException
    {
        super(in, version);

        mName = in.readBinaryString();
        mExpected = in.readBinaryString();
    }

    @Override
    public void write(BinaryOutputStream out, TestDataLocations testDataLocations) throws IOException
    {
        super.write(out, testDataLocations);

        out.writeBinaryString(mName);
        out.writeBinaryString(mExpected);
    }

    public ComparisonPassedCheck(String name, String expected)
    {
        // The implicit call to Check's no-argument constructor stores an empty trace, so the
        // rewrite step skips this check.
        mName = name;
        mExpected = expected;
    }

    // ----------------- Query ------------------

    @Override
    public String getName()
    {
        return mName;
    }

    @Override
    public String getSummary()
    {
        // For example, name "size" and expected "4" give "size (4)".
        return getName() + " (" + mExpected + ")";
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.COMPARISON_PASSED;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        return CheckSeverity.ALL_GOOD;
    }

    @Override
    public boolean isCritical()
    {
        return false;
    }

    public String getExpected()
    {
        return mExpected;
    }

    // ----------------- Properties ------------------

    private final String mName;
    private final String mExpected;
}
