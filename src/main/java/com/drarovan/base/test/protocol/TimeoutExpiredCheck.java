/*
 * A check reporting that a named timeout was not signaled within its limit, or that a test hung,
 * which is marked by the reserved name "hung". It always reports ERROR severity and is critical.
 * On the wire it writes the base Check data, then the name, the timeout as an int64 and the
 * TimeUnit ordinal as an int32, and the stream constructor reads these fields back in the same
 * order. The public constructor passes the current thread's stack trace to the base class, while
 * createHung passes null.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.util.TimeFormatUtilities;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class TimeoutExpiredCheck extends Check
{
    //..............................................................................................
    
    public TimeoutExpiredCheck(final BinaryInputStream in, final int protocol_version)
        throws IOException
    {
        super(in, protocol_version);
        mName = in.readBinaryString();
        mTimeout = in.readInt64();
        final int time_unit_int = in.readInt32();
        // The unit travels as a TimeUnit ordinal, so the value read must fall within
        // TimeUnit.values().
        mTimeUnit = TimeUnit.values()[time_unit_int];
    }

    //..............................................................................................
    
    @Override
    public void write(final BinaryOutputStream out, final TestDataLocations dl) throws IOException
    {
        super.write(out, dl);
        out.writeBinaryString(mName);
        out.writeInt64(mTimeout);
        out.writeInt32(mTimeUnit.ordinal());
    }

    //..............................................................................................

    public TimeoutExpiredCheck(final String name,
                               final long timeout,
                               final TimeUnit time_unit)
    {
        // Captures the caller's stack so the check records where the timeout was created.
        this(name, timeout, time_unit, Thread.currentThread().getStackTrace());
    }

    //..............................................................................................

    private TimeoutExpiredCheck(final String name,
                                final long timeout,
                                final TimeUnit time_unit,
                                final StackTraceElement[] stack_trace)
    {
        super(stack_trace);
        mName = name;
        mTimeout = timeout;
        mTimeUnit = time_unit;
    }

    //..............................................................................................

    public static TimeoutExpiredCheck createHung(final double maxRunTimeInSecs)
    {
        // Seconds are converted to whole milliseconds: 2.5 gives 2500 ms, 0.0004 gives 0, and
        // because the double is cast to int, very large values are clamped to Integer.MAX_VALUE
        // ms.
        return new TimeoutExpiredCheck(TEST_HUNG_NAME,
                                       (int) (maxRunTimeInSecs * TimeUnit.SECONDS.toMillis(1)),
                                       TimeUnit.MILLISECONDS, null);
    }

    //..............................................................................................

    @Override
    public String getName()
    {
        return mName;
    }
    
    //..............................................................................................
    
    @Override
    public String getSummary()
    {
        // The duration text comes from the stored amount and unit, so a hung check built from 2.5
        // seconds reports 2500 milliseconds in human-readable form.
        final String duration = TimeFormatUtilities.getHumanReadableDuration(mTimeout, mTimeUnit);
        if (isTestHang())
        {
            return "Test hung: did not complete within " + duration;
        }
        else
        {
            return "Timeout \"" + mName + "\" expired: Was not signaled within " + duration;
        }
    }
    
    //..............................................................................................
    
    @Override
    public CheckSeverity getSeverity()
    {
        return CheckSeverity.ERROR;
    }
    
    //..............................................................................................
    
    @Override
    public boolean isCritical()
    {
        return true;
    }
    
    //..............................................................................................
    
    @Override
    protected CheckType getCheckType()
    {
        return CheckType.TIMEOUT_EXPIRED;
    }
    
    //..............................................................................................

    public boolean isTestHang()
    {
        // Any check whose name is "hung" counts as a hang, including one made through the public
        // constructor with that name.
        return mName.equals(TEST_HUNG_NAME);
    }

    //..............................................................................................

    private final String mName;
    private final long mTimeout;
    private final TimeUnit mTimeUnit;

    private static final String TEST_HUNG_NAME = "hung";
}
