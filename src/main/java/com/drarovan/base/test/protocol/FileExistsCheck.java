/*
 * Base for checks on whether a path exists as a file, a directory or either. The path is stored
 * through the test data locations and the kind as its enum ordinal, read and written in that order
 * after the base check data. The getName method builds a readable label from the kind and the
 * file's base name, while subclasses supply severity, criticality and check type.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.BaseTestProtocolProject;

import java.io.File;
import java.io.IOException;

public abstract class FileExistsCheck extends Check
{
    public enum FileType
    {
        FILE, DIRECTORY, FILE_OR_DIRECTORY
    }

    protected FileExistsCheck(BinaryInputStream binaryInputStream,
        TestDataLocations testDataLocations, int protocolVersion)
        throws IOException
    {
        super(binaryInputStream, protocolVersion);
        mFile = testDataLocations.readFilePath(binaryInputStream, protocolVersion);
        // The kind is stored as an ordinal, so reordering or inserting FileType constants changes
        // how stored protocols decode, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        mFileType = FileType.values()[binaryInputStream.readInt32()];
    }

    @Override
    public void write(BinaryOutputStream binaryOutputStream, TestDataLocations testDataLocations)
        throws IOException
    {
        super.write(binaryOutputStream, testDataLocations);
        testDataLocations.writeFilePath(binaryOutputStream, mFile);
        binaryOutputStream.writeInt32(mFileType.ordinal());
    }

    protected FileExistsCheck(final File file, final FileType fileType,
        final StackTraceElement[] stackTrace)
    {
        super(stackTrace);
        mFile = file;
        mFileType = fileType;
    }

    @Override
    public String getName()
    {
        switch (mFileType)
        {
            case FILE:
                return "File exists: " + getFile().getName();
            case DIRECTORY:
                return "Directory exists: " + getFile().getName();
            case FILE_OR_DIRECTORY:
                return "File/directory exists: " + getFile().getName();
            // Reached only if a FileType constant is added without a case here; the label then
            // falls back to the full path.
            default:
                assert BaseTestProtocolProject.nick("Invalid file exists check type");
                return getFile().getPath() + " exists";
        }
    }

    public File getFile()
    {
        return mFile;
    }

    public FileType getFileType()
    {
        return mFileType;
    }

    @Override
    public boolean shouldAlwaysAddAnonymousPassCheck()
    {
        return true;
    }

    private final File mFile;
    private final FileType mFileType;
}
