/*
 * A named boolean runner option that is written to and read from a binary stream after the base
 * option fields. setValue logs and calls the overridable valueChanged hook only when the value
 * actually changes.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.BaseTestProtocolProject;

import java.io.IOException;

public class BooleanTestRunnerOption extends TestRunnerOption
{
    // ----------------- Create ------------------

    public BooleanTestRunnerOption(String name, boolean value)
    {
        super(name);

        mValue = value;
    }

    // ----------------- Serialization ------------------

    public BooleanTestRunnerOption(BinaryInputStream in) throws IOException
    {
        super(in);

        // Read after the base option fields, in the same order write emits them.
        mValue = in.readBoolean();
    }

    @Override
    public void write(BinaryOutputStream out) throws IOException
    {
        super.write(out);

        out.writeBoolean(mValue);
    }

    // ----------------- Query ------------------

    @Override
    public TestRunnerOptionType getType()
    {
        return TestRunnerOptionType.BOOL;
    }

    public boolean getValue()
    {
        return mValue;
    }

    // ----------------- Modify ------------------

    public void setValue(boolean value)
    {
        // Setting the same value again does nothing: no log line is written and valueChanged is
        // not called, so subclasses only see real changes.
        if (value != mValue)
        {
            BaseTestProtocolProject.LOG.info("Setting boolean test runner option \"" + getName() + "\" to " + value);

            mValue = value;

            // Called after mValue is updated, so an override that reads getValue sees the new
            // value.
            valueChanged();
        }
    }

    // ----------------- Callbacks ------------------

    protected void valueChanged()
    {
    }

    // ----------------- Data ------------------

    private boolean mValue;
}
