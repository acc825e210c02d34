/*
 * Shows and parses sizes held as a double count of megabytes. Formatting picks KB, MB or GB at
 * 1024 boundaries, and parsing accepts an optional K, M or G suffix with or without B, always
 * returning megabytes.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.text.DecimalFormat;

public class SizeInMBValueTextProvider
    implements ValueTextProvider
{
    public SizeInMBValueTextProvider(DecimalFormat format)
    {
        mFormat = format;
    }

    @Override
    public String getDecoratedText(double value)
    {       
        return getValueText(value, false, true);
    }

    @Override
    public String getValueText(double value, boolean limitedLength, boolean addUnitLabel)
    {
        // Anything below 1.0, including zero and negatives, is shown in KB, so 0.5 becomes 512 KB;
        // from 1024 upward it is GB, so 2048 shows as 2 GB.
        if (value < 1.0)
            return mFormat.format(value * 1024) + " KB";
        else if (value >= 1024)
            return mFormat.format(value / 1024) + " GB";
        else
            return mFormat.format(value) + " MB";
    }

    @Override
    public double getValueFromText(String text, double oldValue) throws ParseException
    {
        String textToParse;
        double multiplyBy;
        // Each suffix form matches only all upper or all lower case, so "2Gb" matches none and is
        // parsed whole. For "512K" the result is 512 / 1024 = 0.5 MB.
        if (text.endsWith("G") || text.endsWith("g"))
        {
            textToParse = text.substring(0, text.length() - 1);
            multiplyBy = 1024.0;
        }
        else if (text.endsWith("GB") || text.endsWith("gb"))
        {
            textToParse = text.substring(0, text.length() - 2);
            multiplyBy = 1024.0;
        }
        else if (text.endsWith("M") || text.endsWith("m"))
        {
            textToParse = text.substring(0, text.length() - 1);
            multiplyBy = 1.0;
        }
        else if (text.endsWith("MB") || text.endsWith("mb"))
        {
            textToParse = text.substring(0, text.length() - 2);
            multiplyBy = 1.0;
        }
        else if (text.endsWith("K") || text.endsWith("k"))
        {
            textToParse = text.substring(0, text.length() - 1);
            multiplyBy = 1.0 / 1024.0;
        }
        else if (text.endsWith("KB") || text.endsWith("kb"))
        {
            textToParse = text.substring(0, text.length() - 2);
            multiplyBy = 1.0 / 1024.0;
        }
        else
        {
            textToParse = text;
            multiplyBy = 1.0;
        }
        // No trimming happens here, so whatever remains after the suffix, spaces included, goes to
        // parseDouble as is; null text throws NullPointerException at the first endsWith.
        return StringUtilities.parseDouble(textToParse) * multiplyBy;
    }

    /**
     * The caller's DecimalFormat is stored by reference, so later changes made to it through that
     * reference alter every label.
     */
    private final DecimalFormat mFormat;
}
