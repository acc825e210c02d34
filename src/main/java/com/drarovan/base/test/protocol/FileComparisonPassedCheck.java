/*
 * Records a file comparison that matched; it has no stack trace and no fields of its own, so its
 * stream form is exactly the inherited name and paths.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.projects.BaseTestProtocolProject;

import java.io.File;
import java.io.IOException;

public class FileComparisonPassedCheck extends FileComparisonCheck
{
    public FileComparisonPassedCheck(BinaryInputStream binaryInputStream,
        TestDataLocations testDataLocations, int protocolVersion)
        throws IOException
    {
        super(binaryInputStream, testDataLocations, protocolVersion);
    }

    public FileComparisonPassedCheck(final String name, final File expected, final File actual)
    {
        super(name, expected, actual, null);
    }

    @Override
    public CheckSeverity getSeverity()
    {
        return CheckSeverity.ALL_GOOD;
    }

    @Override
    public boolean isCritical()
    {
        assert BaseTestProtocolProject.nick(false);
        return false;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.FILE_COMPARISON_PASSED;
    }

    @Override
    public String getSummary()
    {
        // Unlike the failed variant, shows the full expected path rather than just the file's base
        // name.
        return getName() + " (" + getExpected() + ")";
    }
}
