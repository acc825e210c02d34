/*
 * Converts between a stored double and integer text by scaling with a fixed factor. With factor
 * 10, value 2.37 is shown as "24", and the text "24" reads back as 2.4.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.base.util.ParseException;
import com.drarovan.widget.numeric.ValueTextProvider;

public class IntegerValueTextProvider implements ValueTextProvider {

    public IntegerValueTextProvider(int factor) {
        mFactor = factor;
    }

    @Override
    public String getDecoratedText(double value) {
        return getValueText( value, false, true);
    }

    @Override
    public String getValueText(double value, boolean limitedLength, boolean addUnitLabel) {
        // Rounds after scaling and ignores both flags, so no unit label is ever added.
        return String.valueOf( Math.round( value * mFactor));
    }

    @Override
    public double getValueFromText(String text, double oldValue) throws ParseException {
        try {
            // The cast happens before dividing, so the result keeps fractions. Text that is not a
            // plain integer leaves oldValue unchanged instead of throwing.
            return (double) Integer.parseInt( text) / mFactor;
        }
        catch( NumberFormatException ex) {
            // ignore
        }
        return oldValue;
    }

    private final int mFactor;

}
