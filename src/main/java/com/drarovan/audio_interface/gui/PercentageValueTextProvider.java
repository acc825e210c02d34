/*
 * Shows a fraction as a whole-number percentage and parses percentage text back into a fraction.
 * One shared instance is exposed through getInstance, and the protected constructor still allows
 * subclasses.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.base.util.ParseException;
import com.drarovan.widget.numeric.ValueTextProvider;

public class PercentageValueTextProvider implements ValueTextProvider {

    public static PercentageValueTextProvider getInstance() {
        return INSTANCE;
    }

    private static final PercentageValueTextProvider INSTANCE = new PercentageValueTextProvider();


    protected PercentageValueTextProvider() {
    }

    @Override
    public String getDecoratedText(double value) {
        return getValueText( value, true, true);
    }

    @Override
    public String getValueText(double value, boolean limitedLength, boolean addUnitLabel) {
        // Rounds to the nearest integer, so 0.456 is shown as "46 %". Both flags are ignored.
        int integerValue = (int) Math.round( value*100);
        return integerValue+" %";
    }

    @Override
    public double getValueFromText(String text, double oldValue) throws ParseException {
        try {
            // Every percent sign is removed before parsing, so "46 %" and "46" both give 0.46.
            // Unparseable text returns oldValue.
            return Double.parseDouble( text.replace( "%", "").strip())/100;
        }
        catch( NumberFormatException ex) {
            // ignore
        }
        return oldValue;
    }

}
