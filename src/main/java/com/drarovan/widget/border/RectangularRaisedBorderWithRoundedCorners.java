/*
 * Paints a one-pixel embossed outline with rounded corners, using a highlight and a shadow color
 * that are resolved from the widget each time it is painted. The radius and the set of corners are
 * held by the superclass, which also converts the radius for the output and works out which
 * corners to round from the hard corners the caller passes in. Each side reserves exactly one
 * pixel, whatever the scaling factor.
 */
package com.drarovan.widget.border;

import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.EnumSet;

public class RectangularRaisedBorderWithRoundedCorners extends AbstractRectangularBorderWithRoundedCorners
{
    public RectangularRaisedBorderWithRoundedCorners(final double radius,
            final ColorStyle highlightColor,
            final ColorStyle shadowColor,
            final EnumSet<Corner> corners)
    {
        super(radius, corners);
        mHighlightColor = highlightColor;
        mShadowColor = shadowColor;
    }

    public RectangularRaisedBorderWithRoundedCorners(final double radius,
            final ColorStyle highlightColor,
            final ColorStyle shadowColor)
    {
        // Rounds every Corner value by default.
        this(radius, highlightColor, shadowColor, EnumSet.allOf(Corner.class));
    }

    public ColorStyle getHighlightColor()
    {
        return mHighlightColor;
    }

    public ColorStyle getShadowColor()
    {
        return mShadowColor;
    }

    /**
     * The inset stays one device pixel on every side at any scaling factor, so it does not grow on
     * high-density output.
     */
    @Override
    public int getLeftMarginInPixels(final int scalingFactor)
    {
        return 1;
    }

    @Override
    public int getRightMarginInPixels(final int scalingFactor)
    {
        return 1;
    }

    @Override
    public int getTopMarginInPixels(final int scalingFactor)
    {
        return 1;
    }

    @Override
    public int getBottomMarginInPixels(final int scalingFactor)
    {
        return 1;
    }

    @Override
    public void paint(GraphicsOutput g, Widget widget, double x, double y, double width, double height,
            final EnumSet<Corner> hardCorners)
    {
        // Both colors are looked up from the widget on every paint, so a style can change with the
        // widget's state without rebuilding the border.
        g.embossRoundedRectangle(x, y, width, height, getRadiusInDevicePixels(g), mHighlightColor.getColor(widget),
                mShadowColor.getColor(widget), getRoundedCorners(hardCorners));
    }

    private final ColorStyle mHighlightColor;
    private final ColorStyle mShadowColor;
}
