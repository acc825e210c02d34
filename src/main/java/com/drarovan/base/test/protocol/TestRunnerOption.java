/*
 * Base class for a named option sent between test runner ends. An option is written as its type's
 * ordinal as an int32, then its name, and subclasses append their own fields after that. The
 * static read method consumes the ordinal, then passes the stream to that enum constant, which
 * builds the matching subclass; that subclass reads the name through the stream constructor here.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public abstract class TestRunnerOption
{
    //..............................................................................................

    public static TestRunnerOption read(final BinaryInputStream in) throws IOException
    {
        final int type_int = in.readInt32();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException, and the order
        // of the enum constants is part of the wire format.
        final TestRunnerOptionType type = TestRunnerOptionType.values()[type_int];
        return type.read(in);
    }

    //..............................................................................................

    protected TestRunnerOption(final String name)
    {
        mName = name;
    }

    //..............................................................................................

    protected TestRunnerOption(final BinaryInputStream in) throws IOException
    {
        // Reads only the name, because read has already consumed the type ordinal.
        mName = in.readBinaryString();
    }

    //..............................................................................................

    public String getName()
    {
        return mName;
    }

    //..............................................................................................

    public abstract TestRunnerOptionType getType();

    //..............................................................................................

    public void write(final BinaryOutputStream out) throws IOException
    {
        // The ordinal is written first because read must have it before it can choose a subclass.
        out.writeInt32(getType().ordinal());
        out.writeBinaryString(mName);
    }

    //..............................................................................................

    private final String mName;
}
