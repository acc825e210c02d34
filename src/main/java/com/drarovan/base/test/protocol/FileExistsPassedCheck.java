/*
 * Records a passed existence check with no stack trace and no fields of its own, so its stream
 * form is exactly the inherited path and kind; it reports all-good and non-critical.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;

import java.io.File;
import java.io.IOException;

public class FileExistsPassedCheck extends FileExistsCheck
{
    public FileExistsPassedCheck(File file, FileType fileType)
    {
        super(file, fileType, null);
    }

    public FileExistsPassedCheck(BinaryInputStream binaryInputStream,
        TestDataLocations testDataLocations, int protocolVersion)
        throws IOException
    {
        super(binaryInputStream, testDataLocations, protocolVersion);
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
        return CheckType.FILE_EXISTS_PASSED;
    }
}
