/*
 * Draws a groove made of two embossed rings. paint draws one ring just inside the box. fillOutside
 * first lets the parent fill the outer corner areas, then draws a second ring just outside the box
 * with highlight and shadow passed in reverse order. Colours come from ColorStyle values resolved
 * against the widget on each call. The corners actually rounded are the stored set minus the
 * caller's hard corners, and margins stay fixed at 2 pixels per side whatever the scaling factor.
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
 * Groove between two widgets.
 */
public class GrooveBorderWithRoundedCorners extends AbstractRectangularBorderWithRoundedCorners
{
    private final ColorStyle mHighlightColor;
    private final ColorStyle mShadowColor;
    private final ColorStyle mStrokeColor;

    public GrooveBorderWithRoundedCorners(final double radius, final ColorStyle highlightColor,
        final ColorStyle shadowColor, final ColorStyle strokeColor,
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

    public GrooveBorderWithRoundedCorners(final double radius, final ColorStyle highlightColor,
        final ColorStyle shadowColor, final ColorStyle strokeColor)
    {
        // Without a corner set, all four corners are rounded.
        this(radius, highlightColor, shadowColor, strokeColor, EnumSet.allOf(Corner.class));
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
        // Same rule as the parent: a radius of 5 gives a minimum of 10, regardless of the 2-pixel
        // margins.
        return (int) Math.ceil(mRadius * 2);
    }

    @Override
    public int getMinimumWidth(final int scalingFactor)
    {
        return (int) Math.ceil(mRadius * 2);
    }

    @Override
    public void paint(final GraphicsOutput g, final Widget widget, final double x, final double y,
        final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        g.save();
        final EnumSet<Corner> roundedCorners = getRoundedCorners(hardCorners);
        final Color shadowColor = mShadowColor.getColor(widget);
        final Color highlightColor = mHighlightColor.getColor(widget);
        // Inset by 1 pixel on each side, with the radius reduced by 0.5: a 50 by 20 box at (0, 0)
        // is embossed at (1, 1) with size 48 by 18.
        g.embossRoundedRectangle(
            x + 1, y + 1, width - 2, height - 2,
            getRadiusInDevicePixels(g) - 0.5, highlightColor, shadowColor, roundedCorners
        );
        g.restore();
    }

    @Override
    public void fillOutside(final GraphicsOutput g, final Widget widget, final double x,
        final double y, final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        g.save();
        // Fills the area outside the rounded corners first, so the outer emboss drawn next lies
        // over that fill.
        super.fillOutside(g, widget, x, y, width, height, hardCorners);

        final EnumSet<Corner> roundedCorners = getRoundedCorners(hardCorners);
        final Color shadowColor = mShadowColor.getColor(widget);
        final Color highlightColor = mHighlightColor.getColor(widget);
        // Grows the box by 1 pixel per side and the radius by 0.5, and passes shadow before
        // highlight, the reverse of the order paint uses.
        g.embossRoundedRectangle(
            x - 1, y - 1, width + 2, height + 2,
            getRadiusInDevicePixels(g) + 0.5, shadowColor, highlightColor, roundedCorners
        );
        g.restore();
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
