/*
 * Base for every test protocol result; it holds the stack trace text and reads any check back by
 * dispatching on a type id through CheckType. write puts the type id and the trace ahead of
 * subclass fields. A subclass's stream constructor must call the base stream constructor first,
 * and its write must call super.write first, so the id and trace come before its own fields. The
 * stack-trace rewrite runs at most once per instance, guarded by a flag.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.deobfuscator.Deobfuscator;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.projects.BaseTestProtocolProject;

import java.io.IOException;

public abstract class Check
{
    // ----------------- Create ------------------

    public static Check read(final BinaryInputStream in, final TestDataLocations testDataLocations, final int version)
            throws IOException
    {
        assert BaseTestProtocolProject.nick(in != null);
        assert BaseTestProtocolProject.nick(testDataLocations != null);

        // The id was written first by write. The selected type then reads everything else,
        // beginning with the trace through the base stream constructor. An unknown id raises
        // IOException.
        final int typeId = in.readInt32();

        final CheckType checkType = CheckType.getWithId(typeId);

        if (checkType == null)
            throw new IOException("No check type with id " + typeId + " exists");

        final Check check = checkType.read(in, testDataLocations, version);

        assert BaseTestProtocolProject.nick(check != null);
        assert BaseTestProtocolProject.nick(check.getCheckType() == checkType);

        return check;
    }

    protected Check(String stackTrace)
    {
        mStackTrace = (stackTrace != null) ? stackTrace : "";
    }

    protected Check(Throwable throwable)
    {
        // Convert to local stack trace so we can handle things the same way.
        mStackTrace = ExceptionUtilities.getStackTrace(new Exception(throwable));
    }

    protected Check(StackTraceElement[] stackTrace)
    {
        this((stackTrace != null) ? ExceptionUtilities.getStackTrace(stackTrace) : null);
    }

    protected Check()
    {
        this((String) null);
    }

    // ----------------- Create ------------------

    protected Check(BinaryInputStream in, int version) throws IOException
    {
        mStackTrace = in.readBinaryString();
    }

    // ----------------- Serialization ------------------

    public void write(BinaryOutputStream out, TestDataLocations testDataLocations) throws IOException
    {
        // The id goes first because read needs it to choose the type before any other field can be
        // read.
        out.writeInt32(getCheckType().getId());
        out.writeBinaryString(mStackTrace);
    }

    // ----------------- Query ------------------

    public abstract String getName();

    public String getSummary()
    {
        return getName();
    }

    @Override
    public String toString()
    {
        return getSummary();
    }

    public boolean shouldAlwaysAddAnonymousPassCheck()
    {
        return false;
    }

    public String getStackTrace()
    {
        return mStackTrace;
    }

    // ----------------- Obfuscation ------------------

    public final void deobfuscate(Deobfuscator deobfuscator)
    {
        // The flag is set before the rewrite runs, so repeat calls do nothing and the trace is
        // never rewritten twice.
        if (!mHasDeobfuscated)
        {
            mHasDeobfuscated = true;

            doDeobfuscate(deobfuscator);
        }
    }

    protected void doDeobfuscate(Deobfuscator deobfuscator)
    {
        // An empty trace, as stored for checks created without a stack, is left unchanged.
        if (!mStackTrace.isEmpty())
        {
            final String deobfuscated = deobfuscator.deobfuscateStackTrace(mStackTrace);
            mStackTrace = deobfuscated;
        }
    }

    // ----------------- Properties ------------------

    public abstract CheckSeverity getSeverity();

    public abstract boolean isCritical();

    protected abstract CheckType getCheckType();

    // ----------------- Data ------------------

    private String mStackTrace;
    private boolean mHasDeobfuscated;
}
