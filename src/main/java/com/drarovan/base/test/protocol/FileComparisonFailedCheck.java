/*
 * Records a file comparison that did not match, adding a critical flag and a warning flag after
 * the inherited name and paths. The stream constructor reads the two flags in the order write
 * emits them. Auto-correction, under the check's own name, copies the actual file over the
 * expected one through the inherited method.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.BaseTestProtocolProject;

import java.io.File;
import java.io.IOException;

public class FileComparisonFailedCheck extends FileComparisonCheck
    implements AutoCorrectableCheck
{
    public FileComparisonFailedCheck(BinaryInputStream binaryInputStream,
        TestDataLocations testDataLocations, int protocolVersion)
        throws IOException
    {
        super(binaryInputStream, testDataLocations, protocolVersion);
        mIsCritical = binaryInputStream.readBoolean();
        mIsWarning = binaryInputStream.readBoolean();
    }

    @Override
    public void write(BinaryOutputStream binaryOutputStream, TestDataLocations testDataLocations)
        throws IOException
    {
        super.write(binaryOutputStream, testDataLocations);
        binaryOutputStream.writeBoolean(mIsCritical);
        binaryOutputStream.writeBoolean(mIsWarning);
    }

    public FileComparisonFailedCheck(final String name, final File expected, final File actual,
        final boolean isCritical, final boolean isWarning, StackTraceElement[] stackTrace)
    {
        super(name, expected, actual, stackTrace);
        // States the rule that a failure is not both critical and a warning; the stream
        // constructor reads the two flags without this test.
        assert BaseTestProtocolProject.nick(!isCritical || !isWarning);
        mIsCritical = isCritical;
        mIsWarning = isWarning;
    }

    @Override
    public String getAutoCorrectName()
    {
        return getName();
    }

    @Override
    public String getSummary()
    {
        // Uses only base file names, e.g. name render with actual out/a.png and expected ref/a.png
        // gives "render (a.png != a.png)".
        return getName() + " (" + getActual().getName() + " != " + getExpected().getName() + ")";
    }

    @Override
    public boolean isCritical()
    {
        return mIsCritical;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        // Only the warning flag picks the severity, so any failure not marked as a warning is an
        // error.
        return mIsWarning ? CheckSeverity.WARNING : CheckSeverity.ERROR;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.FILE_COMPARISON_FAILED;
    }

    private final boolean mIsCritical;
    private final boolean mIsWarning;
}
