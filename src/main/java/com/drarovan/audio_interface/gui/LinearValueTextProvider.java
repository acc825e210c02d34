/*
 * Maps a normalized value from 0 to 1 onto the range min to max for display with one decimal and a
 * unit, and parses such text back. With min -12, max 12 and unit "dB", value 0.75 gives -12 + 0.75
 * * 24 = 6, shown as "+6.0 dB", and "6 dB" reads back as (6 + 12) / 24 = 0.75.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.base.util.ParseException;
import com.drarovan.widget.numeric.ValueTextProvider;

public class LinearValueTextProvider implements ValueTextProvider {

    public LinearValueTextProvider(String unit, double min, double max) {
        mUnit = unit;
        mMin = min;
        mMax = max;
    }

    @Override
    public String getDecoratedText(double value) {
        return getValueText( value, true, true);
    }

    @Override
    public  String getValueText(double value, boolean limitedLength, boolean addUnitLabel) {
        double denormalized = mMin + value*(mMax-mMin);
        // The sign format depends on the normalized value, not the shown one. Value 0 shows min
        // with no forced plus, such as "-12.0 dB", while the midpoint 0.5 shows "+0.0 dB".
        String fmt = value != 0.0 ? "%+.1f %s" : "%.1f %s" ;
        return String.format(  fmt, denormalized, mUnit);
    }

    @Override
    public double getValueFromText(String text, double oldValue) throws ParseException {
        try {
            // replaceAll treats mUnit as a regular expression pattern. Text that still fails to
            // parse returns oldValue.
            double denormalized = Double.parseDouble( text.replaceAll( mUnit, "").strip());
            return (denormalized-mMin)/(mMax-mMin);
        }
        catch( NumberFormatException ex) {
            // ignore
        }
        return oldValue;

    }

    private final String mUnit;
    private final double mMin;
    private final double mMax;

}
