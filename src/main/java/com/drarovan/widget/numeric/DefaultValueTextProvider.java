/*
 * Formats doubles as plain English-locale numbers and parses text back through StringUtilities,
 * with one shared instance served by getInstance.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.util.Locale;

public class DefaultValueTextProvider implements ValueTextProvider
{
    @Override
    public String getDecoratedText(double value)
    {
        // The decorated text always asks for limited length, so 2.0 reads "Value:  2.000".
        return "Value: " + getValueText(value, true, true);
    }

    @Override
    public String getValueText(double value, boolean limitedLength, boolean addUnitLabel)
    {
        // "%6.3f" gives three decimals padded to width six, so 1.5 becomes " 1.500", while "%f"
        // gives "1.500000"; the English locale keeps a dot as separator.
        final String formatString = limitedLength ? "%6.3f" : "%f";
        return String.format(Locale.ENGLISH, formatString, value);
    }

    public static ValueTextProvider getInstance()
    {
        return mInstance;
    }

    @Override
    public double getValueFromText(final String text, final double oldValue) throws ParseException
    {
        // oldValue plays no part, and unparsable text surfaces as ParseException.
        return StringUtilities.parseDouble(text);
    }

    private static DefaultValueTextProvider mInstance = new DefaultValueTextProvider();
}
