/*
 * Records a general test failure by name. The stack comes either from the calling thread or from a
 * throwable whose description is folded into the name. Shorter constructors fill in defaults of
 * critical true and warning false, and the throwable forms are never warnings. The stream holds
 * Check's fields, then the name, the critical flag and the warning flag.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.util.ExceptionUtilities;

import java.io.IOException;

public class FailedCheck extends Check
{
    // --------------- Object Cycle ----------------

    public FailedCheck(BinaryInputStream in, int version) throws IOException
    {
        super(in, version);

        mName = in.readBinaryString();
        mIsCritical = in.readBoolean();
        mIsWarning = in.readBoolean();
    }

    @Override
    public void write(BinaryOutputStream out, TestDataLocations testDataLocations) throws IOException
    {
        super.write(out, testDataLocations);

        out.writeBinaryString(mName);
        out.writeBoolean(mIsCritical);
        out.writeBoolean(mIsWarning);
    }

    // --------------- Instance Cycle ----------------

    public FailedCheck(String name, boolean isCritical, boolean isWarning, StackTraceElement[] stackTrace)
    {
        super(stackTrace);

        mName = name;
        mIsCritical = isCritical;
        mIsWarning = isWarning;
    }

    public FailedCheck(String name, boolean isCritical, boolean isWarning)
    {
        // The stack is taken here, so the stored trace also contains the frames of this
        // constructor chain above the caller's frame.
        this(name, isCritical, isWarning, Thread.currentThread().getStackTrace());
    }

    public FailedCheck(String name, boolean isCritical)
    {
        this(name, isCritical, false, Thread.currentThread().getStackTrace());
    }

    public FailedCheck(String name)
    {
        // A name alone gives a critical error.
        this(name, true);
    }

    public FailedCheck(String name, Throwable throwable)
    {
        this(name, throwable, true);
    }

    public FailedCheck(String name, Throwable throwable, boolean isCritical)
    {
        super(throwable);

        // The throwable's description is added to the name; a failure built from a throwable is
        // always reported as ERROR.
        mName = getExceptionThrownMessage(name, throwable);
        mIsCritical = isCritical;
        mIsWarning = false;
    }

    public FailedCheck(Throwable throwable)
    {
        // With a null name, the result is "Exception thrown: " followed by the throwable's
        // description.
        this(null, throwable);
    }

    public FailedCheck(Throwable throwable, boolean isCritical)
    {
        this(null, throwable, isCritical);
    }

    private static String getExceptionThrownMessage(final String message, final Throwable throwable)
    {
        final String exceptionDescription = ExceptionUtilities.getExceptionMessageOrClass(throwable);

        // For example, "Load" with description "timeout" gives "Load: timeout", while a null or
        // empty name gives "Exception thrown: timeout".
        if ((message != null) && (!message.isEmpty()))
            return message + ": " + exceptionDescription;

        return "Exception thrown: " + exceptionDescription;
    }

    // --------------- Query ----------------

    @Override
    public String getName()
    {
        return mName;
    }

    @Override
    public CheckSeverity getSeverity()
    {
        // Any failure without the warning flag is an error, whether or not it is critical.
        return mIsWarning ? CheckSeverity.WARNING : CheckSeverity.ERROR;
    }

    @Override
    public boolean isCritical()
    {
        return mIsCritical;
    }

    @Override
    protected CheckType getCheckType()
    {
        return CheckType.FAILED;
    }

    // ----------------- Data ------------------

    private final String mName;
    private final boolean mIsCritical;
    private final boolean mIsWarning;
}
