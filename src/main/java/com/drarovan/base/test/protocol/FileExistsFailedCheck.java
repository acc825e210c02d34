/*
 * Records a failed existence check together with a critical flag and a warning flag. The stream
 * constructor reads the flags after the inherited path and kind, in the same order write emits
 * them. Unlike the file comparison failure, the in-memory constructor states no rule against
 * setting both flags.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.File;
import java.io.IOException;

public class FileExistsFailedCheck extends FileExistsCheck
{
    public FileExistsFailedCheck(File file, FileType fileType, boolean isCritical,
        boolean isWarning, StackTraceElement[] stackTrace)
    {
        super(file, fileType, stackTrace);
        mIsCritical = isCritical;
        mIsWarning = isWarning;
    }

    public FileExistsFailedCheck(BinaryInputStream binaryInputStream,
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

    @Override
    public boolean isCritical()
    {
        return mIsCritical;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        // Severity depends only on the warning flag, so a failure not marked as a warning is an
        // error whatever the critical flag holds.
        return mIsWarning ? CheckSeverity.WARNING : CheckSeverity.ERROR;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.FILE_EXISTS_FAILED;
    }

    private final boolean mIsCritical;
    private final boolean mIsWarning;
}
