/*
 * Wraps a BooleanTestRunnerOption's value so that each setBoolValue call on it, including the one
 * from setFromString, notifies the option through valueChanged, and sends the current value to a
 * client as a bool option.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.test.protocol.BooleanTestRunnerOption;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;

public class BooleanTestExecutorOption extends TestExecutorOption
{
    private final SimpleBooleanValue mValue;

    public BooleanTestExecutorOption(BooleanTestRunnerOption option)
    {
        super(option);

        mValue = new SimpleBooleanValue(option.getValue())
        {
            @Override
            public void setBoolValue(boolean value)
            {
                super.setBoolValue(value);

                BooleanTestExecutorOption.this.valueChanged();
            }
        };
    }

    public BooleanValue getValue()
    {
        return mValue;
    }

    @Override
    public void setFromString(String value) throws ParseException
    {
        // An empty string counts as true, so an option given without a value is switched on; other
        // text goes through StringUtilities.parseBoolean and may throw ParseException.
        mValue.setBoolValue(value.isEmpty() ? true : StringUtilities.parseBoolean(value));
    }

    @Override
    public void setOnClient(TestClient client)
    {
        client.setBoolOption(getName(), mValue.getBoolValue());
    }
}
