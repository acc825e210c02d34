/*
 * Common base for checks that report a failed assertion: it adds abstract message, location and
 * hit-count accessors on top of Check. Every constructor form is passed unchanged to Check, and
 * each subclass supplies the values and its own stream fields.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

public abstract class AbstractAssertionFailedCheck extends Check
{
    // ----------------- Create ------------------

    protected AbstractAssertionFailedCheck()
    {
        super();
    }

    /**
     * Only Check's fields are read here, so a subclass must read its own fields after this
     * returns, matching the order its write uses.
     */
    protected AbstractAssertionFailedCheck(BinaryInputStream in, int version) throws IOException
    {
        super(in, version);
    }

    protected AbstractAssertionFailedCheck(StackTraceElement[] stackTrace)
    {
        super(stackTrace);
    }

    protected AbstractAssertionFailedCheck(String stackTrace)
    {
        super(stackTrace);
    }

    protected AbstractAssertionFailedCheck(Throwable throwable)
    {
        super(throwable);
    }

    // ----------------- Check Methods ------------------

    public abstract String getMessage();

    // ----------------- Properties ------------------

    public abstract String getLocation();

    public abstract int getHitCount();
}
