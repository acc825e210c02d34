/*
 * Describes a Java assertion failure with its author, module, severity, message, location and hit
 * count. The location starts as the top stack frame and can later be replaced from the first line
 * of the rewritten stack trace. Whether it reports ERROR or WARNING depends on mIsError, which
 * starts false and changes only through setIsError. The hit count starts at 1 and grows through
 * increaseHitCount. Reading and write use the same field order after Check's fields.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.deobfuscator.Deobfuscator;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.BaseTestProtocolProject;

import java.io.IOException;

public class AssertionFailedCheck extends AbstractAssertionFailedCheck
{
    // ----------------- Create ------------------

    public AssertionFailedCheck(BinaryInputStream in, int version) throws IOException
    {
        super(in, version);

        mLocation = in.readBinaryString();
        mAuthor = in.readBinaryString();
        mModule = in.readBinaryString();
        // The severity is stored as its ordinal, so reordering the AssertionSeverity constants
        // changes the meaning of saved data. An out-of-range number throws
        // ArrayIndexOutOfBoundsException rather than IOException.
        mAssertionSeverity = AssertionSeverity.values()[in.readInt32()];
        mMessage = in.readBinaryString();
        mIsError = in.readBoolean();
        mHitCount = in.readInt32();
    }

    @Override
    public void write(BinaryOutputStream out, TestDataLocations testDataLocations) throws IOException
    {
        super.write(out, testDataLocations);

        out.writeBinaryString(mLocation);
        out.writeBinaryString(mAuthor);
        out.writeBinaryString(mModule);
        out.writeInt32(mAssertionSeverity.ordinal());
        out.writeBinaryString(mMessage);
        out.writeBoolean(mIsError);
        out.writeInt32(mHitCount);
    }

    /**
     * The first element of stackTrace becomes the location, so an empty or null array throws here.
     * mIsError stays false and mHitCount stays 1.
     */
    public AssertionFailedCheck(String author, String module, AssertionSeverity assertionSeverity, String message,
            StackTraceElement[] stackTrace)
    {
        super(stackTrace);

        mLocation = stackTrace[0].toString();
        mAuthor = author;
        mModule = module;
        mAssertionSeverity = assertionSeverity;
        mMessage = message;
    }

    // ----------------- Check Methods ------------------

    @Override
    public String getName()
    {
        return "Assertion failed in module " + mModule + " at " + mLocation + ": " + mMessage;
    }

    public String getLocation()
    {
        return mLocation;
    }

    public String getAuthor()
    {
        return mAuthor;
    }

    public String getModule()
    {
        return mModule;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public int getHitCount()
    {
        return mHitCount;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        // An assertion is a warning unless setIsError(true) was called or a true flag was read
        // from the stream.
        return mIsError ? CheckSeverity.ERROR : CheckSeverity.WARNING;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.ASSERTION_FAILED;
    }

    @Override
    public boolean isCritical()
    {
        return false;
    }

    // ----------------- Modify ------------------

    public void setIsError(boolean isError)
    {
        mIsError = isError;
    }

    public AssertionSeverity getAssertionSeverity()
    {
        return mAssertionSeverity;
    }

    // ---------------- Obfuscation ----------------

    @Override
    protected void doDeobfuscate(Deobfuscator deobfuscator)
    {
        // After the base rewrite, the first line of the trace replaces the location, but only if
        // it begins with a tab and "at ". For example, "\tat a.B.c(B.java:5)\n..." gives
        // "a.B.c(B.java:5)". A trace with no newline, or whose first line has another form, keeps
        // the earlier location.
        super.doDeobfuscate(deobfuscator);

        final String stackTrace = getStackTrace();
        final int endOfFirstLine = stackTrace.indexOf('\n');

        assert BaseTestProtocolProject.nick(endOfFirstLine > 0);

        if (endOfFirstLine > 0)
        {
            final String locationFirstLine = stackTrace.substring(0, endOfFirstLine);

            if (locationFirstLine.startsWith("\tat "))
                mLocation = locationFirstLine.substring("\tat ".length(), endOfFirstLine);
        }
    }

    // ----------------- Properties ------------------

    private String mLocation;
    private boolean mIsError = false;
    private final String mAuthor;
    private final String mModule;
    private final String mMessage;
    private int mHitCount = 1;

    private final AssertionSeverity mAssertionSeverity;

    /**
     * Each extra occurrence adds one, and the count is written with the check, so it survives a
     * write and read cycle.
     */
    public void increaseHitCount()
    {
        mHitCount++;
    }
}
