/*
 * Formats a Double source as text with a DecimalFormat pattern, "#0.00" by default.
 */
package com.drarovan.base.values.adapt.string;

import com.drarovan.base.values.Value;

import java.text.DecimalFormat;

public class DoubleToStringValue extends ValueToStringValue<Double>
{
    public DoubleToStringValue(final Value<Double> source, final String format)
    {
        super(source);
        mFormat = format;
    }

    public DoubleToStringValue(final Value<Double> source)
    {
        this(source, "#0.00");
    }

    @Override
    protected String calculateValue(final Double value)
    {
        // A new DecimalFormat is built per call; with "#0.00", 3.14159 gives "3.14" and 0.5 gives
        // "0.50".
        return new DecimalFormat(mFormat).format(value);
    }

    private final String mFormat;
}
