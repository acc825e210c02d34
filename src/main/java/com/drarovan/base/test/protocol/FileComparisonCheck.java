/*
 * Holds a named comparison between an expected and an actual file as a protocol check, and can
 * overwrite the expected file with the actual one. One constructor restores the check from a
 * binary stream by reading the name and then both paths through the test data locations. The write
 * method emits the same fields in the same order after the base class's data, so the two must
 * change together. The other constructor builds the check in memory with a stack trace. Subclasses
 * append their own fields after these.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseTestProtocolProject;

import java.io.File;
import java.io.IOException;

public abstract class FileComparisonCheck extends Check
{
    protected FileComparisonCheck(BinaryInputStream binaryInputStream,
        TestDataLocations testDataLocations, int protocolVersion)
        throws IOException
    {
        super(binaryInputStream, protocolVersion);
        // Read order must match write: name, then expected path, then actual path, all after the
        // fields consumed by the base constructor.
        mName = binaryInputStream.readBinaryString();
        mExpected = testDataLocations.readFilePath(binaryInputStream, protocolVersion);
        mActual = testDataLocations.readFilePath(binaryInputStream, protocolVersion);
    }

    @Override
    public void write(BinaryOutputStream binaryOutputStream, TestDataLocations testDataLocations)
        throws IOException
    {
        super.write(binaryOutputStream, testDataLocations);
        binaryOutputStream.writeBinaryString(mName);
        testDataLocations.writeFilePath(binaryOutputStream, mExpected);
        testDataLocations.writeFilePath(binaryOutputStream, mActual);
    }

    protected FileComparisonCheck(final String name, final File expected, final File actual,
        StackTraceElement[] stackTrace)
    {
        super(stackTrace);
        mName = name;
        mExpected = expected;
        mActual = actual;
    }

    @Override
    public String getName()
    {
        return mName;
    }

    public File getExpected()
    {
        return mExpected;
    }

    public File getActual()
    {
        return mActual;
    }

    @Override
    public boolean shouldAlwaysAddAnonymousPassCheck()
    {
        return true;
    }

    /**
     * IO failures are only logged here, so the caller gets no signal that the expected file was
     * left unchanged.
     */
    public void autoCorrect()
    {
        try
        {
            copyActualToExpected();
        }
        catch (IOException e)
        {
            BaseTestProtocolProject.LOG.error("Error auto correcting file comparison", e);
        }
    }

    public void copyActualToExpected() throws IOException
    {
        final File actual = getActual();
        final File expected = getExpected();
        try
        {
            final VFSFile actualFile = VFSFile.getRequired(actual);
            actualFile.copyFileTo(expected);
        }
        catch (IOException e)
        {
            // Wraps the failure with both paths, so the message names the pair that could not be
            // updated; the original exception is kept as the cause.
            throw new IOException("Error updating expected file " + expected
                + " from actual file " + actual, e);
        }
    }

    private final String mName;
    private final File mExpected;
    private final File mActual;
}
