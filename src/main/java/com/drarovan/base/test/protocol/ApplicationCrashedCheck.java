/*
 * Records a crash in a named sub-system as a check that is always an error and always critical.
 * The throwable's stack trace is kept by Check, and the sub-system name is the only field of its
 * own. The stream constructor and write must stay mirror images: Check's fields come first, then
 * the sub-system string.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class ApplicationCrashedCheck extends Check
{
    // ----------------- Create ------------------

    public ApplicationCrashedCheck(BinaryInputStream in, int version) throws IOException
    {
        super(in, version);

        // Read after the base fields because write emits it after super.write.
        mSubSystem = in.readBinaryString();
    }

    @Override
    public void write(BinaryOutputStream out, TestDataLocations testDataLocations) throws IOException
    {
        super.write(out, testDataLocations);

        out.writeBinaryString(mSubSystem);
    }

    public ApplicationCrashedCheck(String subSystem, Throwable throwable)
    {
        super(throwable);

        mSubSystem = subSystem;
    }

    // ----------------- Check Methods ------------------

    @Override
    public String getName()
    {
        // For example, sub-system "render" gives "Application crashed in sub-system render"; a
        // null name prints as "null".
        return "Application crashed in sub-system " + mSubSystem;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        return CheckSeverity.ERROR;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.APPLICATION_CRASHED;
    }

    @Override
    public boolean isCritical()
    {
        return true;
    }

    // ----------------- Data ------------------

    private final String mSubSystem;
}
