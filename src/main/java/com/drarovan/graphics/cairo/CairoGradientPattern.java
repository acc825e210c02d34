/*
 * Collects gradient color stops on the Java side and pushes them to the native Cairo pattern only
 * when commit is called with an output. Each stop is stored as five doubles, offset then red,
 * green, blue and alpha, so transform can rewrite the colors in place before commit. Static
 * factories create the native linear or radial pattern and wrap it.
 */
package com.drarovan.graphics.cairo;

import static com.drarovan.projects.CairoGraphicsProject.claes;
import static com.drarovan.projects.CairoGraphicsProject.nick;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.color_transform.ColorTransform;

import java.util.ArrayList;
import java.util.List;

public class CairoGradientPattern extends CairoPattern implements GradientPattern
{
    // --------------------------------------------------------------------------------------------
    public CairoGradientPattern(long patternPtr)
    {
        super(patternPtr);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void addColorStop(double offset, Color color)
    {
        // The offset goes through the same range check used for gradient endpoint coordinates.
        assert nick(isGradientCoordValid(offset));
        assert claes(color != null);
        // Layout relied on by transform and commit: index 0 is the offset, 1 to 3 the color
        // channels, 4 the alpha.
        double[] stop = new double[] {
                                       offset, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha() };
        // Stops are kept in insertion order, and commit sends them in that same order.
        mColorStops.add(stop);
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void transform(ColorTransform transform)
    {
        for (double[] color : mColorStops) {
            // The transform receives and returns red, green, blue and alpha; the offset at index 0
            // is left unchanged.
            double[] out = transform.transform(color[1], color[2], color[3], color[4]);
            color[1] = out[0];
            color[2] = out[1];
            color[3] = out[2];
            color[4] = out[3];
        }
    }

    // --------------------------------------------------------------------------------------------
    @Override
    public void commit(CairoGraphicsOutput g)
    {
        for (double[] color : mColorStops) {
            assert claes(color.length == 5);
            // Fully opaque stops, with alpha exactly 1.0, use the RGB call; any other alpha, such
            // as 0.5, goes through the RGBA call. Color channels pass through the output's
            // transformColor, but alpha is sent unchanged.
            if (color[4] == 1.0) {
                addColorStopRGB(mPatternPtr, color[0], g.transformColor(color[1]),
                        g.transformColor(color[2]), g.transformColor(color[3]));
            } else {
                addColorStopRGBA(mPatternPtr, color[0], g.transformColor(color[1]),
                        g.transformColor(color[2]), g.transformColor(color[3]), color[4]);
            }
        }
    }

    private static native void addColorStopRGB(long patternPtr, double offset, double red, double green,
            double blue);

    private static native void addColorStopRGBA(long patternPtr, double offset, double red, double green,
            double blue, double alpha);

    // --------------------------------------------------------------------------------------------
    private static boolean isGradientCoordValid(double coord)
    {
        // Accepts values strictly between -32768 and 32767, so 40000 fails, and so does -32768
        // itself.
        return (coord < 0x7fff) && (coord > -0x8000);
    }

    // --------------------------------------------------------------------------------------------
    public static GradientPattern createLinearGradient(double x1, double y1, double x2, double y2)
    {
        // Endpoint ranges are checked only when assertions are enabled.
        assert nick(isGradientCoordValid(x1));
        assert nick(isGradientCoordValid(y1));
        assert nick(isGradientCoordValid(x2));
        assert nick(isGradientCoordValid(y2));
        return new CairoGradientPattern(createLinearGradientPattern(x1, y1, x2, y2));
    }

    private static native long createLinearGradientPattern(double x1, double y1, double x2, double y2);

    // --------------------------------------------------------------------------------------------
    public static GradientPattern createRadialGradient(double cx0, double cy0, double radius0, double cx1,
            double cy1, double radius1)
    {

        return new CairoGradientPattern(createRadialGradientPattern(cx0, cy0, radius0, cx1, cy1, radius1));
    }

    private static native long createRadialGradientPattern(double cx0, double cy0, double radius0, double cx1,
            double cy1, double radius1);

    // --------------------------------------------------------------------------------------------
    private static int INSTANCE_COUNT = 0;

    // --------------------------------------------------------------------------------------------
    private List<double[]> mColorStops = new ArrayList<>();
}
