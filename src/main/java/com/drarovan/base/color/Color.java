package com.drarovan.base.color;

import static com.drarovan.projects.BaseColorProject.alex;
import static com.drarovan.projects.BaseColorProject.claes;
import static com.drarovan.projects.BaseColorProject.nick;

import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.io.IOException;

/**
 * Color representation with 4 channels, stored as a packed ARGB value.
 * 
 */
public class Color
{

    public static void RGBtoHSV(final float r, final float g, final float b, final float[] hsv)
    {
        assert nick(r >= 0 && r <= 1);
        assert nick(g >= 0 && g <= 1);
        assert nick(b >= 0 && b <= 1);
        assert nick(hsv != null);
        assert nick(hsv.length == 3);

        float h;
        float s;
        final float v;

        final float min = Math.min(Math.min(r, g), b);
        final float max = Math.max(Math.max(r, g), b);
        v = max;

        final float delta = (max - min);
        // Black has max 0, and s = delta / max would divide by zero, so it takes the branch below.
        if (max != 0)
        {
            s = delta / max;
            if (delta == 0)
            {
                h = 0;
            }
            else if (r == max)
            {
                h = (g - b) / delta;
            }
            else if (g == max)
            {
                h = 2 + (b - r) / delta;
            }
            else
            {
                h = 4 + (r - g) / delta;
            }
            h *= 60;
            // Only the red-max sector can go negative, at most to −60. For example, r = 1, g = 0,
            // b = 0.5 gives −30, which becomes 330.
            if (h < 0)
            {
                h += 360;
            }
            assert nick(h >= 0 && h <= 360);
            assert nick(s >= 0 && s <= 1);
            assert nick(v >= 0 && v <= 1);

            hsv[0] = h;
            hsv[1] = s;
            hsv[2] = v;
        }
        else
        {
            // r = g = b = 0, so s = 0 and h = 0
            s = 0;
            h = 0;
            assert nick(h >= 0 && h <= 360);
            assert nick(s >= 0 && s <= 1);
            assert nick(v >= 0 && v <= 1);

            hsv[0] = h;
            hsv[1] = s;
            hsv[2] = v;
        }
    }

    public static void HSVtoRGB(final float h, final float s, final float v, final float[] rgb)
    {
        assert nick(rgb != null);
        assert nick(rgb.length == 3);
        assert nick(h >= 0 && h <= 360);
        assert nick(s >= 0 && s <= 1);
        assert nick(v >= 0 && v <= 1);

        float r;
        float g;
        final float b;

        // With no saturation the hue has no effect, so all channels equal v.
        if (s == 0)
        {
            // achromatic (grey)
            r = g = b = v;

            assert nick(r >= 0 && r <= 1);
            assert nick(g >= 0 && g <= 1);
            assert nick(b >= 0 && b <= 1);

            rgb[0] = r;
            rgb[1] = g;
            rgb[2] = b;
        }
        else
        {
            // Example h = 90: scaledH 1.5, i = 1, f = 0.5, so r = q = v·(1 − s/2), g = v, b = p.
            final float scaledH = h / 60; // sector 0 to 5
            final int i = (int) Math.floor(scaledH);
            final float f = scaledH - i; // fraction part of h
            final float p = v * (1 - s);
            final float q = v * (1 - s * f);
            final float t = v * (1 - s * (1 - f));

            switch (i)
            {
                case 0:
                // A hue of exactly 360 gives scaledH 6 with f = 0, which is the same color as hue
                // 0.
                case 6:
                    r = v;
                    g = t;
                    b = p;
                    break;
                case 1:
                    r = q;
                    g = v;
                    b = p;
                    break;
                case 2:
                    r = p;
                    g = v;
                    b = t;
                    break;
                case 3:
                    r = p;
                    g = q;
                    b = v;
                    break;
                case 4:
                    r = t;
                    g = p;
                    b = v;
                    break;
                default: // case 5:
                    r = v;
                    g = p;
                    b = q;
                    break;
            }

            assert nick(r >= 0 && r <= 1);
            assert nick(g >= 0 && g <= 1);
            assert nick(b >= 0 && b <= 1);

            rgb[0] = r;
            rgb[1] = g;
            rgb[2] = b;
        }
    }

    public static float[] HSVtoRGB(final float h, final float s, final float v)
    {
        final float[] rgb = new float[3];
        HSVtoRGB(h, s, v, rgb);
        return rgb;
    }

    public static float[] RGBtoHSV(final float r, final float g, final float b)
    {
        final float[] hsv = new float[3];
        RGBtoHSV(r, g, b, hsv);
        return hsv;
    }

    public static Color parse(final String text) throws ColorParseException
    {
        // Checked before the other formats because the keyword contains no '#' or comma and would
        // otherwise fail as hex.
        if (text.equals("transparent"))
        {
            return TRANSPARENT;
        }

        // An empty string yields all-zero bytes, which is transparent black.
        if (text.length() <= 0)
        {
            return fromRGBA(0);
        }
        if (text.charAt(0) == '#')
        {
            return parseHex(text);
        }

        // Without a '#' or a comma, the text is read as one RRGGBBAA hex number, so "ff0000ff" is
        // opaque red.
        if (text.indexOf(',') == -1)
        {
            final int value;
            try
            {
                // Parse old format as plain hex number
                value = StringUtilities.parseInt(text, 16);
            } catch (final ParseException e)
            {
                throw new ColorParseException(e);
            }
            return fromRGBA(value);
        }
        final String[] values = StringUtilities.separateString(text, ",", true);
        if (values.length == 3 || values.length == 4)
        {
            try
            {
                final float red = StringUtilities.parseFloat(values[0]);
                final float green = StringUtilities.parseFloat(values[1]);
                final float blue = StringUtilities.parseFloat(values[2]);
                // Three parts mean an opaque color. The parts are not range-checked here.
                final float alpha = values.length == 4 ? StringUtilities.parseFloat(values[3]) : 1.0f;
                return new Color(red, green, blue, alpha);
            } catch (final ParseException e)
            {
                throw new ColorParseException(e);
            }
        }

        throw new ColorParseException("Incorrect number of comma separated color parts: " + values.length);
    }

    public static Color parseHex(final String colorHex) throws ColorParseException
    {
        String hexNumbers = colorHex;
        // The '#' is optional, so "f80" and "#f80" parse the same. An empty string reaches the
        // default case and throws.
        if (!hexNumbers.isEmpty() && hexNumbers.charAt(0) == '#')
        {
            hexNumbers = hexNumbers.substring(1);
        }
        try
        {
            switch (hexNumbers.length())
            {
                // Short forms scale each digit by 15, so "f80" gives red 1.0, green 8/15 ≈ 0.533
                // and blue 0. The digit order is R, G, B, then A.
                case 3:
                    return new Color(StringUtilities.parseInt(hexNumbers.substring(0, 1), 16)
                            / 15.0f, StringUtilities.parseInt(hexNumbers.substring(1, 2), 16) / 15.0f,
                            StringUtilities.parseInt(hexNumbers.substring(2, 3), 16) / 15.0f);

                case 4:
                    return new Color(StringUtilities.parseInt(hexNumbers.substring(0, 1), 16)
                            / 15.0f, StringUtilities.parseInt(hexNumbers.substring(1, 2), 16) / 15.0f,
                            StringUtilities.parseInt(hexNumbers.substring(2, 3), 16) / 15.0f,
                            StringUtilities.parseInt(hexNumbers.substring(3, 4), 16) / 15.0f);

                case 6:
                    return new Color(StringUtilities.parseInt(hexNumbers.substring(0, 2), 16)
                            / 255.0f, StringUtilities.parseInt(hexNumbers.substring(2, 4), 16) / 255.0f,
                            StringUtilities.parseInt(hexNumbers.substring(4, 6), 16) / 255.0f);

                case 8:
                    return new Color(StringUtilities.parseInt(hexNumbers.substring(0, 2), 16)
                            / 255.0f, StringUtilities.parseInt(hexNumbers.substring(2, 4), 16) / 255.0f,
                            StringUtilities.parseInt(hexNumbers.substring(4, 6), 16) / 255.0f,
                            StringUtilities.parseInt(hexNumbers.substring(6, 8), 16) / 255.0f);

                default:
                    throw new ColorParseException("Unexpected length for hex color value " + hexNumbers.length());
            }
        } catch (final ParseException e)
        {
            throw new ColorParseException(e);
        }
    }

    /**
     * Create a color from RGB values in range from 0 to 255 ([0,255]x[0,255]x[0,255])
     */
    public static Color createFromRGB8(final int R, final int G, final int B)
    {
        return new Color(R / 255.0f, G / 255.0f, B / 255.0f);
    }

    /**
     * Create a color some gray value from white to black ([0,255])
     */
    public static Color createFromL8(final int L)
    {
        final float l = L / 255.0f;
        return new Color(l, l, l);
    }

    public static Color createFromColorTemperature(final double kelvin)
    {
        // Works in hundreds of kelvin and switches formulas at 6600 K. For 6500 K (k = 65) red is
        // 1, green ≈ 0.996 and blue ≈ 0.980. The formula results are pinned to [0,1] before
        // construction.
        final double k = kelvin / 100.0;
        double R, G, B;

        if (k <= 66)
        {
            R = 1.0;
            G = 0.39008157876901960784 * Math.log(k) - 0.63184144378862745098;
            // Blue is zero up to 1900 K. This branch also keeps log(k − 10) away from zero and
            // negative arguments.
            B = (k <= 19) ? 0.0 : 0.54320678911019607843 * Math.log(k - 10) - 1.19625408914;
        }
        else
        {
            R = 1.29293618606274509804 * Math.pow(k - 60, -0.1332047592);
            G = 1.12989086089529411765 * Math.pow(k - 60, -0.0755148492);
            B = 1.0;
        }
        return new Color(MathUtils.pinToRange(R, 0, 1), MathUtils.pinToRange(G, 0, 1),
                MathUtils.pinToRange(B, 0, 1));
    }

    /**
     * Create a color from hue/saturation/brightness ([0,360]x[0,1],[0,1])
     */
    public static Color createFromHSV(final float hue, final float saturation, final float brightness)
    {
        assert nick(hue >= 0 && hue <= 360);
        assert nick(saturation >= 0 && saturation <= 1);
        assert nick(brightness >= 0 && brightness <= 1);

        final float[] rgb = HSVtoRGB(hue, saturation, brightness);
        return new Color(rgb[0], rgb[1], rgb[2]);
    }

    /**
     * Create a color from hue/saturation/brightness ([0,360]x[0,1],[0,1])
     * The brightness parameter is scaled in such a way that areas with similar brightness values get similar
     * overall perceived brightness. Note that the brightness becomes
     * non-linear. There is a risk that the brightness value can't be met and will be clamped instead.
     */
    public static Color createFromHSVLumaScaled(final float hue, final float saturation, final float brightness)
    {
        final float LUMA_REFERENCE_LEVEL = 0.5f;
        final Color lumaReference = createFromHSV(hue, saturation, LUMA_REFERENCE_LEVEL);
        // Luma is linear in the HSV value here, so this scaling makes the result's luma equal the
        // requested brightness unless the pin hits 1. Pure blue (hue 240, s 1) has luma 0.169 at v
        // 0.5, so brightness 0.3 becomes v 0.889, whose luma is 0.3.
        final float lumaScaledBrightness = brightness * (LUMA_REFERENCE_LEVEL / lumaReference.getLuma());
        return createFromHSV(hue, saturation, MathUtils.pinToRange(lumaScaledBrightness, 0, 1));

    }

    /**
     * Create a color from hue/saturation/brightness/alpha ([0,360]x[0,1],[0,1],[0.1])
     */
    public static Color createFromHSVA(final float hue, final float saturation, final float brightness,
            final float alpha)
    {
        assert nick(hue >= 0 && hue <= 360);
        assert nick(saturation >= 0 && saturation <= 1);
        assert nick(brightness >= 0 && brightness <= 1);
        assert nick(alpha >= 0 && alpha <= 1);

        final float[] rgb = HSVtoRGB(hue, saturation, brightness);
        return new Color(rgb[0], rgb[1], rgb[2], alpha);
    }

    /**
     * Create a random color.
     */
    public static Color random()
    {
        // Truncating a value below 255 gives channels in 0..254.
        final int r = (int) (Math.random() * 255);
        final int g = (int) (Math.random() * 255);
        final int b = (int) (Math.random() * 255);
        return createFromRGB8(r, g, b);
    }

    /**
     * Construct a Color.
     * This Constructor uses only floats to represent colors
     * 
     * @param red the red value of the created Color in the range [0.0,1.0]
     * @param green the green value of the create color in the range [0.0,1.0]
     * @param blue the blue value of the create color in the range [0.0,1.0]
     * @param alpha the alpha value of the create color in the range [0.0,1.0]
     */
    public Color(final float red, final float green, final float blue, final float alpha)
    {
        assert nick(red >= 0 && red <= 1);
        assert nick(green >= 0 && green <= 1);
        assert nick(blue >= 0 && blue <= 1);

        // Alpha goes into the top byte. Only the color channels are range-asserted.
        this.mARGB = computeARGBValue(alpha, red, green, blue);
    }

    public Color(final float red, final float green, final float blue)
    {
        assert nick(red >= 0 && red <= 1);
        assert nick(green >= 0 && green <= 1);
        assert nick(blue >= 0 && blue <= 1);

        this.mARGB = computeARGBValue(1, red, green, blue);
    }

    /**
     * Construct a Color.
     * The doubles are converted into floats.
     *
     * @param red the red value of the created Color in the range [0.0,1.0]
     * @param green the green value of the create color in the range [0.0,1.0]
     * @param blue the blue value of the create color in the range [0.0,1.0]
     */
    public Color(final double red, final double green, final double blue)
    {
        this((float) red, (float) green, (float) blue);
    }

    /**
     * Construct a Color.
     * The doubles are converted into floats.
     */
    public Color(final double red, final double green, final double blue, final double alpha)
    {
        this((float) red, (float) green, (float) blue, (float) alpha);
    }

    public Color(final int argb)
    {
        // Stores the word unchanged as 0xAARRGGBB. Unlike fromRGBA, the bytes are not reordered.
        this.mARGB = argb;
    }

    /**
     * Construct color from a rgba32 value.
     * 
     * @param rgbaValue a RGBA word
     * @return a color object that represent the rgbaValue.
     */
    public static Color fromRGBA(final int rgbaValue)
    {
        // The input is RRGGBBAA, not the ARGB layout stored in mARGB. Masking into a long keeps
        // the shift of the red byte from sign-extending. For example, 0xFF000080 gives red 255 and
        // alpha 128.
        final long rgba = rgbaValue & 0xFFFFFFFFL; // treat the number as an unsigned value
        final long red = (rgba & 0b11111111_00000000_00000000_00000000L) >> 24;
        final long green = (rgba & 0b00000000_11111111_00000000_00000000L) >> 16;
        final long blue = (rgba & 0b00000000_00000000_11111111_00000000L) >> 8;
        final long alpha = rgba & 0b00000000_00000000_00000000_11111111L;

        assert nick(red >= 0 && red <= 255);
        assert nick(green >= 0 && green <= 255);
        assert nick(blue >= 0 && blue <= 255);
        assert nick(alpha >= 0 && alpha <= 255);

        return new Color(red / 255f, green / 255f, blue / 255f, alpha / 255f);
    }

    public static Color fromARGB(final int argbValue)
    {
        return new Color(argbValue);
    }

    public static Color from0RGB(final int rgbValue)
    {
        // Forces the alpha byte to 0xFF, so any alpha bits in the input are ignored.
        return new Color(rgbValue | 0xff000000);
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (other != null && other instanceof Color)
        {
            return equals((Color) other);
        }
        return false;
    }

    public boolean equals(final Color other)
    {
        assert nick(other != null);
        // Equality depends only on the packed 8-bit ARGB word, so colors built from floats that
        // truncate to the same bytes are equal.
        return this == other || this.mARGB == other.mARGB;
    }

    @Override
    public int hashCode()
    {
        return this.mARGB;
    }

    /**
     * Blend with other color using the specified factor.
     * Blending will be performed in the non-linear (srgb) color space.
     * 
     * blend = 0 returns this
     * blend = 1 returns other
     * 
     * @param other to mix with
     * @param blend the factor how much 'other' is used, should be in the range 0 to 1
     * @return the mixed color
     */
    public Color mix(final Color other, final float blend)
    {
        assert claes(blend >= 0 && blend <= 1);
        return new Color(this.getRed() * (1 - blend) + other.getRed() * blend, this.getGreen() * (1 - blend)
                + other.getGreen() * blend, this.getBlue() * (1 - blend) + other.getBlue() * blend,
                this.getAlpha() * (1 - blend) + other.getAlpha() * blend);
    }

    /**
     * Multiply all components by the same factor including alpha
     * 
     * @param f factor to multiply
     * @return the scaled color
     */
    public Color multiply(final float f)
    {
        return new Color(this.getRed() * f, this.getGreen() * f, this.getBlue() * f, this.getAlpha() * f);
    }

    /**
     * Add the components of this color with another including alpha
     * The resulting color values are limited to 1.0, since the packed format cannot hold higher values.
     * This gives the same result as {@link #addClamped(Color)}
     *
     * @param other
     * @return the addition result of this + other
     */
    public Color add(final Color other)
    {
        return addClamped(other);
    }

    /**
     * Add the components of this color with another including alpha
     * The resulting color values are limited to 1.0
     * {@link #add(Color)} gives the same result
     * 
     * @param other
     * @return the addition result of this + other
     */
    public Color addClamped(final Color other)
    {
        return new Color(MathUtils.pinTo01(getRed() + other.getRed()), MathUtils.pinTo01(getGreen()
                + other.getGreen()), MathUtils.pinTo01(getBlue() + other.getBlue()), MathUtils.pinTo01(getAlpha()
                + other.getAlpha()));
    }

    /**
     * Reverses the effect of alpha premultiply.
     * 
     * @return alpha normalized color
     */
    public Color normalizeAlpha()
    {
        // Zero alpha has no color to recover and would divide by zero, so opaque black is
        // returned. Example: (0.25, 0, 0, 0.5) becomes (0.5, 0, 0, 1).
        if (this.getAlpha() <= 0.0f)
            return Color.BLACK;

        final float a = 1.0f / this.getAlpha();
        return new Color(this.getRed() * a, this.getGreen() * a, this.getBlue() * a, 1.0f);
    }

    /**
     * Blend with other color using the specified factor.
     * Blending will be performed in the linear color space.
     * 
     * blend = 0 returns this
     * blend = 1 returns other
     * 
     * @param other to mix with
     * @param blend0to1 the factor how much 'other' is used, should be in the range 0 to 1
     * @return the mixed color
     */
    public Color mixLinear(final Color other, final float blend0to1)
    {
        assert claes(blend0to1 >= 0 && blend0to1 <= 1);

        // Channels are interpolated after sRGB decoding so the midpoint is not darkened by the
        // gamma curve.
        final float R1 = ColorSpace.SCREEN_sRGB.toLinear(this.getRed());
        final float G1 = ColorSpace.SCREEN_sRGB.toLinear(this.getGreen());
        final float B1 = ColorSpace.SCREEN_sRGB.toLinear(this.getBlue());
        final float A1 = this.getAlpha();

        final float R2 = ColorSpace.SCREEN_sRGB.toLinear(other.getRed());
        final float G2 = ColorSpace.SCREEN_sRGB.toLinear(other.getGreen());
        final float B2 = ColorSpace.SCREEN_sRGB.toLinear(other.getBlue());
        final float A2 = other.getAlpha();

        final float R = R1 * (1 - blend0to1) + blend0to1 * R2;
        final float G = G1 * (1 - blend0to1) + blend0to1 * G2;
        final float B = B1 * (1 - blend0to1) + blend0to1 * B2;

        // Alpha is not gamma-encoded, so it is interpolated directly.
        final float A = A1 * (1 - blend0to1) + blend0to1 * A2;

        return new Color(ColorSpace.SCREEN_sRGB.fromLinear(R), ColorSpace.SCREEN_sRGB.fromLinear(G),
                ColorSpace.SCREEN_sRGB.fromLinear(B), A);
    }

    /**
     * Multiply the alpha value with the parameter, all other color components are unmodified.
     * 
     * @param alpha factor to multiple with the alpha value
     */
    public Color alphaBlend(final float alpha)
    {
        // A factor of 1 returns the same instance. Factors above 1 are capped so alpha never
        // exceeds 1.
        if (alpha == 1.0f)
            return this;
        return new Color(this.getRed(), this.getGreen(), this.getBlue(), Math.min(1.0f, this.getAlpha() * alpha));
    }

    /**
     * Creates a fully opaque color by mixing the color with the incoming background.
     * 
     * @param background to blend with
     * @return blended color without alpha
     */
    public Color blendOnBackground(final Color background)
    {
        // The background gets weight 1 − alpha. Its alpha is mixed too, so the result's alpha is
        // alpha + backgroundAlpha·(1 − alpha), which is 1 only over an opaque background.
        return opaque().mix(background, 1 - getAlpha());
    }

    public Color opaque()
    {
        return new Color(getRed(), getGreen(), getBlue(), 1.0f);
    }

    /**
     * @return Approximated luma value in CIE Y (range 0..1)
     */
    public float getLuma()
    {
        final float R = this.getRed();
        final float G = this.getGreen();
        final float B = this.getBlue();
        // Weighted squares under a square root. The weights sum to 1, so white gives 1. Scaling
        // all channels by k scales the result by k, which brigthenPerceptual and
        // createFromHSVLumaScaled rely on. The pin absorbs float overshoot above 1.
        return (float) Math.sqrt(MathUtils.pinToRange(0.299 * R * R + 0.587 * G * G + 0.114 * B * B, 0, 1));
    }

    /**
     * Converts the color to gray level lacking any color information.
     * Very similar to {@link #getLuma()}
     * 
     * @return a gray level color with same alpha as this
     */
    public Color desaturate()
    {
        final float luma = getLuma();
        return new Color(luma, luma, luma, getAlpha());
    }

    /**
     * 
     * Desaturate the color, i.e. make it gray. The given value determines how much greyish the result should be
     * 
     * @param value in the range 0..1. 0 = no change, 1 = fully desaturated to gray see {#getLuma}
     * @return the desaturated color
     */
    public Color desaturate(final float value)
    {
        final float luma = getLuma();
        // Linear blend toward the luma gray. With value 0.5, each channel moves halfway to the
        // luma.
        return new Color(luma * value + (1 - value) * getRed(), luma * value + (1 - value) * getGreen(), luma * value
                + (1 - value) * getBlue(), getAlpha());
    }

    /**
     * Transform color in HSV space and bring back to the same color space
     * 
     * @param hueOffset value that is added to the hue in degree [-360; +360]
     * @param saturationOffset value that is added to the saturation in [-1; +1]
     * @param brightnessOffset value that is added to the brightness in [-1; +1]
     * 
     **/
    public Color transform(final float hueOffset, final float saturationOffset, final float brightnessOffset)
    {
        // transform to hsv
        final float[] hsv = RGBtoHSV(getRed(), getGreen(), getBlue());
        float h = hsv[0];
        float s = hsv[1];
        float v = hsv[2];
        // modify hue, saturation and brightness
        h += hueOffset;
        s = MathUtils.pinToRange(s + saturationOffset, 0, 1);
        v = MathUtils.pinToRange(v + brightnessOffset, 0, 1);
        // transform back to rgb

        if (h < 0)
        {
            h += 360;
        }
        else if (h >= 360)
        {
            h -= 360;
        }
        return Color.createFromHSVA(h, s, v, getAlpha());
    }

    /**
     * Transform color in HSV space and bring back to the same color space. Saturation is scaled instead of changed
     * additively.
     * 
     * @param hueOffset value that is added to the hue in degree [-360; +360]
     * @param saturationScale factor the saturation is multiplied with in [0 - inf]
     * @param brightnessOffset value that is added to the brightness in [-1; +1]
     * 
     **/
    public Color transformSaturationScale(final float hueOffset, final float saturationScale,
            final float brightnessOffset)
    {
        // transform to hsv
        final float[] hsv = RGBtoHSV(getRed(), getGreen(), getBlue());
        float h = hsv[0];
        float s = hsv[1];
        float v = hsv[2];
        // modify hue, saturation and brightness
        h += hueOffset;
        s = MathUtils.pinToRange(s * saturationScale, 0, 1);
        v = MathUtils.pinToRange(v + brightnessOffset, 0, 1);
        // transform back to rgb

        if (h < 0)
        {
            h += 360;
        }
        else if (h >= 360)
        {
            h -= 360;
        }
        return Color.createFromHSVA(h, s, v, getAlpha());
    }

    public float getRed()
    {
        return getRed255() * (1.0f / 255.0f);
    }

    public float getGreen()
    {
        return getGreen255() * (1.0f / 255.0f);
    }

    public float getBlue()
    {
        return getBlue255() * (1.0f / 255.0f);
    }

    public float getAlpha()
    {
        return getAlpha255() * (1.0f / 255.0f);
    }

    public FloatColor getFloatColor()
    {
        return new FloatColor(this);
    }

    public float getHue()
    {
        final float[] hsv = RGBtoHSV(getRed(), getGreen(), getBlue());
        return hsv[0];
    }

    public float getSaturation()
    {
        final float[] hsv = RGBtoHSV(getRed(), getGreen(), getBlue());
        return hsv[1];
    }

    public float getBrightness()
    {
        final float[] hsv = RGBtoHSV(getRed(), getGreen(), getBlue());
        return hsv[2];
    }

    public boolean isTransparent()
    {
        return isTransparentARGB(this.mARGB);
    }

    public boolean isOpaque()
    {
        return isOpaqueARGB(this.mARGB);
    }

    /**
     * Returns this color with the given alpha value.
     * 
     * @param alpha the new alpha value in the range [0.0,1.0]
     * @return the color with the given alpha
     */
    public Color withAlpha(final float alpha)
    {
        assert nick(alpha >= 0 && alpha <= 1);
        // Compared after 8-bit quantisation, so an alpha that differs from the stored one by less
        // than one step still builds a new color.
        if (getAlpha() == alpha)
            return this;
        return new Color(getRed(), getGreen(), getBlue(), alpha);
    }

    // --- Predefined colors

    /** predefined color value for black */
    public static final Color BLACK = new Color(0, 0, 0, 1);

    /** predefined color value for white */
    public static final Color WHITE = new Color(1, 1, 1, 1);

    /** predefined color value for gray */
    public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1);

    /** predefined color value for dark gray */
    public static final Color DARK_GRAY = new Color(0.25f, 0.25f, 0.25f, 1);

    /** predefined color value for light gray */
    public static final Color LIGHT_GRAY = new Color(0.75f, 0.75f, 0.75f, 1);

    /** predefined color value for red */
    public static final Color RED = new Color(1, 0, 0, 1);

    /** predefined color value for orange */
    public static final Color ORANGE = new Color(1, 0.55f, 0, 1);

    /** predefined color value for green */
    public static final Color GREEN = new Color(0, 1, 0, 1);

    /** predefined color value for blue */
    public static final Color BLUE = new Color(0, 0, 1, 1);

    /** predefined color value for yellow */
    public static final Color YELLOW = new Color(1, 1, 0, 1);

    /** predefined color value for transparent */
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    /** predefined color value for "inherited" */
    public static final Color INHERITED = new Color(0.666333, 0.666333, 0.999333, 1.0);

    @Override
    public String toString()
    {
        return "Color[red=" + getRed() + ",green=" + getGreen() + ",blue=" + getBlue() + ",alpha=" + getAlpha() + "]";
    }

    /**
     * Produces RRGGBB[AA] or RGB[A] with no leading '#'. parse() reads a '#'-less, comma-less
     * string as a packed RRGGBBAA number, so read this back with parseHex.
     */
    public String getHexString()
    {
        final StringBuilder stringBuilder = new StringBuilder(8);

        final int a = Math.round(getAlpha() * 255f);
        final int r = Math.round(getRed() * 255f);
        final int g = Math.round(getGreen() * 255f);
        final int b = Math.round(getBlue() * 255f);

        // 0x11 = 17: a byte fits in one hex digit exactly when it is a multiple of 17 (0x00, 0x11,
        // ..., 0xFF), because each short digit d expands to d·17.
        final int x = 0b00010001;

        final boolean needAlpha = a != 0xff;
        // && binds tighter than ||, so the alpha digit only counts when alpha is written at all.
        // An opaque color with channels 0x11, 0x22, 0x33 therefore prints as "123".
        final boolean need255 = r % x != 0 || b % x != 0 || g % x != 0 || a % x != 0 && needAlpha;
        if (need255)
        {
            append2DigitHexComponent(stringBuilder, getRed());
            append2DigitHexComponent(stringBuilder, getGreen());
            append2DigitHexComponent(stringBuilder, getBlue());
            if (needAlpha)
            {
                append2DigitHexComponent(stringBuilder, getAlpha());
            }
        }
        else
        {
            append1DigitHexComponent(stringBuilder, getRed());
            append1DigitHexComponent(stringBuilder, getGreen());
            append1DigitHexComponent(stringBuilder, getBlue());
            if (needAlpha)
            {
                append1DigitHexComponent(stringBuilder, getAlpha());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Generate a hex string of the color in RRGGBB format. I.e. 6-digit length. The alpha is not taken into account.
     * 
     * @return generated string
     */
    public String getRGBHexString()
    {
        final StringBuilder stringBuilder = new StringBuilder(6);

        append2DigitHexComponent(stringBuilder, getRed());
        append2DigitHexComponent(stringBuilder, getGreen());
        append2DigitHexComponent(stringBuilder, getBlue());

        assert nick(stringBuilder.length() == 6);
        return stringBuilder.toString();
    }

    /**
     * Generate a hex string of the color in RRGGBBAA format. I.e. 8-digit length.
     * 
     * @return generated string
     */
    public String getRGBAHexString()
    {
        final StringBuilder stringBuilder = new StringBuilder(8);

        append2DigitHexComponent(stringBuilder, getRed());
        append2DigitHexComponent(stringBuilder, getGreen());
        append2DigitHexComponent(stringBuilder, getBlue());
        append2DigitHexComponent(stringBuilder, getAlpha());

        assert nick(stringBuilder.length() == 8);
        return stringBuilder.toString();
    }

    private static void append2DigitHexComponent(final StringBuilder builder, final float value)
    {
        assert alex(value >= 0 && value <= 1);

        // Rounds rather than truncating, so a byte that came from n/255 gives n back.
        final int v = Math.round(value * 255);
        final String hexString = Integer.toHexString(v);
        assert nick((hexString.length() == 1 || hexString.length() == 2));
        if (hexString.length() == 1)
        {
            builder.append('0');
        }
        builder.append(hexString);
    }

    private static void append1DigitHexComponent(final StringBuilder builder, final float value)
    {
        assert alex(value >= 0 && value <= 1);

        // Yields a single digit only for values that map to multiples of 17; getHexString checks
        // this before choosing this path.
        final int v = Math.round(value * 15);
        final String hexString = Integer.toHexString(v);
        assert alex(hexString.length() == 1);

        builder.append(hexString);
    }

    public int getARGBValue()
    {
        return this.mARGB;
    }

    /**
     * Each channel is scaled by 255 and truncated, not rounded, then packed as 0xAARRGGBB; 0.5
     * gives 127 (0x7F) and 1.0 gives 255. Nothing is clamped, so every input must already lie in
     * [0,1] or its bits land in the neighbouring channel.
     */
    public static int computeARGBValue(final float a, final float r, final float g, final float b)
    {
        return ((((int) (255 * a)) << 24) | //
                ((int) (255 * r) << 16) | //
                ((int) (255 * g) << 8) | //
                (int) (255 * b));
    }

    public String getCommaSeparatedValueString()
    {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getRed());
        stringBuilder.append(',');
        stringBuilder.append(getGreen());
        stringBuilder.append(',');
        stringBuilder.append(getBlue());
        stringBuilder.append(',');
        stringBuilder.append(getAlpha());
        final String result = stringBuilder.toString();
        // Round-trips the string through parse and checks that the same color comes back. This
        // runs only with assertions enabled.
        assert nick(checkCommanSeparatedValueStringCorrect(result));
        return result;
    }

    private boolean checkCommanSeparatedValueStringCorrect(final String text)
    {
        try
        {
            // A mismatch or parse error is reported by these inner asserts. The method itself
            // always returns true.
            assert nick(parse(text).equals(this));
        } catch (final ColorParseException e)
        {
            assert nick(false);
        }
        return true;
    }

    public void writeBinary(final BinaryOutputStream output) throws IOException
    {
        // Written in R, G, B, A order as floats. Each float is the stored byte divided by 255.
        output.writeFloat(getRed());
        output.writeFloat(getGreen());
        output.writeFloat(getBlue());
        output.writeFloat(getAlpha());
    }

    public boolean isValid()
    {
        if (getRed() < 0 || getRed() > 1)
        {
            return false;
        }
        if (getGreen() < 0 || getGreen() > 1)
        {
            return false;
        }
        if (getBlue() < 0 || getBlue() > 1)
        {
            return false;
        }
        if (getAlpha() < 0 || getAlpha() > 1)
        {
            return false;
        }
        return true;
    }

    public int getRed255()
    {
        return (this.mARGB >> 16) & 0xff;
    }

    public int getGreen255()
    {
        return (this.mARGB >> 8) & 0xff;
    }

    public int getBlue255()
    {
        return this.mARGB & 0xff;
    }

    public int getAlpha255()
    {
        // Alpha sits in the sign byte, so an alpha of 128 or more makes mARGB negative. The & 0xff
        // undoes the arithmetic shift's sign extension.
        return (this.mARGB >> 24) & 0xff;
    }

    /**
     * Get a hex string representation of this color in the format: "#RRGGBBAA".
     * The alpha part is only appended if the color is not fully opaque.
     * To parse the color again from the string, use {@link #parse(String)}.
     *
     * @return the hex string representation of this color
     */
    public String toHex()
    {
        final int red = getRed255();
        final int green = getGreen255();
        final int blue = getBlue255();
        final int alpha = getAlpha255();
        final StringBuilder sb = new StringBuilder(9);
        sb.append("#");
        addHex2Number(sb, red);
        addHex2Number(sb, green);
        addHex2Number(sb, blue);
        // Opaque colors omit the alpha byte, giving "#RRGGBB". Both forms read back through parse
        // via parseHex.
        if (alpha != 0xFF)
        {
            addHex2Number(sb, alpha);
        }
        return sb.toString();
    }

    private void addHex2Number(final StringBuilder sb, final int x)
    {
        final String hex = Integer.toHexString(x & 0xFF);
        if (hex.length() == 1)
        {
            // Appending the int 0 writes the character "0", which pads single-digit bytes.
            sb.append(0);
        }
        sb.append(hex);
    }

    /**
     * Scales the RGB components so that the luma changes by the given difference.
     *
     * @param difference the luma difference to apply
     * @return the brightened color, or this if the luma is or would become zero
     */
    public Color brigthenPerceptual(final float difference)
    {
        final float luma = getLuma();
        // Black cannot be brightened by scaling, so it is returned unchanged.
        if (luma <= 0f)
        {
            return this;
        }
        final float targetLuma = Math.max(0f, luma + difference);
        // A target of zero would give a zero gain. The original color is kept instead.
        if (targetLuma <= 0f)
        {
            return this;
        }
        // Because luma scales linearly with the channels, this gain moves the luma to targetLuma.
        // The channels are pinned to [0,1] for the constructor, so a saturated color may fall short of targetLuma.
        final float gain = targetLuma / luma;
        return new Color(MathUtils.pinTo01(getRed() * gain), MathUtils.pinTo01(getGreen() * gain),
                MathUtils.pinTo01(getBlue() * gain), getAlpha());
    }

    public Color limitBrightness(final float min, final float max)
    {
        // This is the plain channel average, not getLuma. The difference computed from it is then
        // applied by brigthenPerceptual as a luma difference.
        final float luma = (getRed() + getGreen() + getBlue()) * 0.33333334f;
        // Near-black has almost no luma to scale. It is replaced by an opaque gray at min, and the
        // original alpha is not kept.
        if (luma < 0.01)
        {
            return new Color(min, min, min);
        }
        if (luma < min)
        {
            return brigthenPerceptual(min - luma);
        }
        if (luma > max)
        {
            return brigthenPerceptual(max - luma);
        }
        return this;
    }

    public static boolean isTransparentARGB(final int argb)
    {
        final long rgba = argb & 0xFFFFFFFFL; // treat the number as an unsigned value
        final long alpha = (rgba & 0b11111111_00000000_00000000_00000000L) >> 24;
        return alpha == 0;
    }

    public static boolean isOpaqueARGB(final int argb)
    {
        final long rgba = argb & 0xFFFFFFFFL; // treat the number as an unsigned value
        final long alpha = (rgba & 0b11111111_00000000_00000000_00000000L) >> 24;
        return alpha == 255;
    }

    private final int mARGB;
}
