/*
 * Draws a raised, outlined border with rounded corners: an embossed rounded rectangle inset by one
 * stroke width, then an outline of that width along the box edge. Instances come only from create,
 * which falls back to the square OutlinedRaisedBorder when there is nothing to round. The stroke
 * width and radius scale with the output's pixels per DIP, and colours are resolved per widget on
 * each call. The corners actually rounded are the stored set minus the caller's hard corners.
 */
package com.drarovan.widget.border;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.EnumSet;

/**
 * A non-etched border that looks like a button: The highlight color is at the top left, the shadow
 * color at the right and bottom to match, with an outline around it.
 */
public class OutlinedRaisedBorderWithRoundedCorners
    extends AbstractRectangularBorderWithRoundedCorners
{
    private final ColorStyle mHighlightColor;
    private final ColorStyle mShadowColor;
    private final ColorStyle mStrokeColor;

    public static Border create(final double radius, final ColorStyle highlightColor,
        final ColorStyle shadowColor, final ColorStyle strokeColor,
        final EnumSet<Corner> roundedCorners)
    {
        // A radius of 0 or an empty corner set selects the square variant: a radius of 4 with no
        // rounded corners yields an OutlinedRaisedBorder, and the radius is dropped.
        if (radius != 0 && !roundedCorners.isEmpty()) {
            return new OutlinedRaisedBorderWithRoundedCorners(radius, highlightColor, shadowColor,
                strokeColor, roundedCorners
            );
        } else {
            return new OutlinedRaisedBorder(highlightColor, shadowColor, strokeColor);
        }

    }

    public static Border create(final double radius, final ColorStyle highlightColor,
        final ColorStyle shadowColor, final ColorStyle strokeColor)
    {
        // Rounds all four corners by default, so only a zero radius leads to the square variant.
        return create(radius, highlightColor, shadowColor, strokeColor, EnumSet.allOf(Corner.class));
    }

    /**
     * Private, so instances are made only through create.
     */
    private OutlinedRaisedBorderWithRoundedCorners(final double radius,
        final ColorStyle highlightColor, final ColorStyle shadowColor, final ColorStyle strokeColor,
        final EnumSet<Corner> roundedCorners)
    {
        super(radius, roundedCorners);
        assert GuiToolkitCoreProject.nick(radius >= 0);
        assert GuiToolkitCoreProject.nick(highlightColor != null);
        assert GuiToolkitCoreProject.nick(shadowColor != null);
        assert GuiToolkitCoreProject.nick(roundedCorners != null);

        mHighlightColor = highlightColor;
        mShadowColor = shadowColor;
        mStrokeColor = strokeColor;
    }

    @Override
    public int getBottomMarginInPixels(final int scalingFactor)
    {
        return 2;
    }

    @Override
    public int getLeftMarginInPixels(final int scalingFactor)
    {
        return 2;
    }

    @Override
    public int getRightMarginInPixels(final int scalingFactor)
    {
        return 2;
    }

    @Override
    public int getTopMarginInPixels(final int scalingFactor)
    {
        return 2;
    }

    @Override
    public int getMinimumHeight(final int scalingFactor)
    {
        // A radius of 6 gives a minimum of 12, independent of the 2-pixel margins.
        return (int) Math.ceil(mRadius * 2);
    }

    @Override
    public int getMinimumWidth(final int scalingFactor)
    {
        return (int) Math.ceil(mRadius * 2);
    }

    @Override
    public void paint(final GraphicsOutput g, Widget widget, double x, double y, double width,
        double height, final EnumSet<Corner> hardCorners)
    {
        g.save();
        // hardCorners correspond to the sides on which the widget lies, so that
        // the border should not be rounded.
        final EnumSet<Corner> roundedCorners = getRoundedCorners(hardCorners);
        final Color shadowColor = mShadowColor.getColor(widget);
        final Color highlightColor = mHighlightColor.getColor(widget);
        final double scaledRadius = getRadiusInDevicePixels(g);
        // The stroke width is pixels per DIP rounded to a whole number: 1.0 gives 1, 1.5 gives 2
        // and 2.25 gives 2. The emboss is inset by that width on each side, so at 2 pixels per DIP
        // a 40 by 20 box at (0, 0) is embossed at (2, 2) with size 36 by 16.
        final long lineWidth = Math.round(g.getPixelsPerDIP());
        g.embossRoundedRectangle(
            x + lineWidth, y + lineWidth, width - 2 * lineWidth, height - 2 * lineWidth,
            // Keep the inner radius from becoming negative.
            Math.max(0, scaledRadius - 0.5), highlightColor, shadowColor, roundedCorners
        );
        // Add an outline:

        g.setColor(mStrokeColor.getColor(widget));
        // The outline uses the full box and the unreduced scaled radius, and is stroked after the
        // emboss, so it is drawn over it.
        g.strokeRoundedRectangle(x, y, width, height, scaledRadius, roundedCorners, lineWidth);
        g.restore();
    }

    @Override
    public void fillOutside(final GraphicsOutput g, final Widget widget, final double x,
        final double y, final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        // Adds nothing to the parent, which fills the area outside the rounded corners with
        // fillOuterCornersOfRoundedRectangle.
        super.fillOutside(g, widget, x, y, width, height, hardCorners);
    }

    @Override
    public void fillInside(GraphicsOutput g, double x, double y, double width, double height,
        EnumSet<Corner> hardCorners)
    {
        final EnumSet<Corner> roundedCorners = getRoundedCorners(hardCorners);

        // Fill the background. x, y, width and height specify a valid rectangle,
        // we hardcoded exclusion of the border width in each side, which is 1 px.
        g.fillRoundedRectangle(
            x + 1, y + 1, width - 2, height - 2, getRadiusInDevicePixels(g), roundedCorners
        );
    }

    public ColorStyle getHighlightColor()
    {
        return mHighlightColor;
    }

    public ColorStyle getShadowColor()
    {
        return mShadowColor;
    }
}
