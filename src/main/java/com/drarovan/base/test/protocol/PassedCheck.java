/*
 * Records a plain passed check identified only by a name; it reports all-good and non-critical.
 * The stream form is the base data followed by the name.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class PassedCheck extends Check
{
    public PassedCheck(BinaryInputStream binaryInputStream, int protocolVersion)
        throws IOException
    {
        super(binaryInputStream, protocolVersion);
        mName = binaryInputStream.readBinaryString();
    }

    public void write(BinaryOutputStream binaryOutputStream, TestDataLocations testDataLocations)
        throws IOException
    {
        super.write(binaryOutputStream, testDataLocations);
        binaryOutputStream.writeBinaryString(mName);
    }

    public PassedCheck(String name)
    {
        // Passes no stack trace, relying on the base class's no-argument constructor.
        mName = name;
    }

    @Override
    public String getName()
    {
        return mName;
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

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.PASSED;
    }

    private final String mName;
}
