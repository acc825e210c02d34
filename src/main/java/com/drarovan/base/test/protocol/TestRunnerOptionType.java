/*
 * Lists the option kinds, and each constant builds its own option subclass from a stream. The
 * constant's ordinal is what goes on the wire, so adding or reordering constants changes the
 * format.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

public enum TestRunnerOptionType
{
    BOOL
    {
        @Override
        public TestRunnerOption read(final BinaryInputStream in) throws IOException
        {
            return new BooleanTestRunnerOption(in);
        }
    };

    //..............................................................................................

    public abstract TestRunnerOption read(final BinaryInputStream in) throws IOException;

    //..............................................................................................
}
