package com.drarovan.base.color;

import com.drarovan.base.io.BinaryInputStream;

import java.io.IOException;

/**
 * The color space for which projections are to be performed.
 * This is equivalent to a color profile.
 *
 */
public enum ColorSpace
{

    /**
     * "sRGB, IEC 61966-2-1" or "IEC 61966-2-1 Amd.1"
     */
    SCREEN_sRGB,

    /**
     * RGB linear space.
     */
    LINEAR_RGB;

    /**
     * Reads four floats in red, green, blue, alpha order; the result is the same for every
     * constant.
     */
    public Color readBinary(BinaryInputStream input)
        throws IOException
    {
        float r = input.readFloat();
        float g = input.readFloat();
        float b = input.readFloat();
        float a = input.readFloat();
        return new Color(r, g, b, a);
    }

    public float fromLinear(float linearValue)
    {
        return (float)fromLinear((double)linearValue);
    }

    public double fromLinear(double linearValue)
    {
        // fromLinear and toLinear invert each other: 0.04045/12.92 ≈ 0.0031308, so both switch
        // curves at the same point. E.g. toLinear(0.5) ≈ 0.214 and fromLinear(0.214) ≈ 0.5.
        switch (this) {
            case SCREEN_sRGB:

                // Constants used below in the implementation

                if (linearValue <= 0.0031308) {
                    return 12.92 * linearValue;
                }
                else {
                    double a = 0.055;
                    double g = 1/2.4;
                    return (1 + a) * Math.pow(linearValue, g) - a;
                }
            case LINEAR_RGB:
            {
                return linearValue;
            }
            // Reached only if a constant without a case is added.
            default:
                return 0.0;
        }
    }

    public float toLinear(float value)
    {
        return (float)toLinear((double)value);
    };

    public double toLinear(double value)
    {
        switch (this) {
            case SCREEN_sRGB:
                // Constants used below in the implementation

                if (value <= 0.04045) {
                    return value / 12.92;
                }
                else {
                    double a = 0.055;
                    double a_plus_one_div = 1/(1+a);
                    return Math.pow((value + a) * a_plus_one_div, 2.4);
                }
            case LINEAR_RGB:
            {
                return value;
            }
            default:
                return 0.0;
        }
    }
}
