/*
 * Quantization provider that returns every value unchanged; one shared static instance is
 * available through getInstance.
 */
package com.drarovan.widget.numeric;

public class NoQuantizationValueQuantizationProvider implements ValueQuantizationProvider
{
    @Override
    public double quantizeValue(double value)
    {
        return value;
    }

    public static NoQuantizationValueQuantizationProvider getInstance()
    {
        return INSTANCE;
    }

    private static NoQuantizationValueQuantizationProvider INSTANCE = new NoQuantizationValueQuantizationProvider();
}
