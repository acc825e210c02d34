/*
 * Draws a square-cornered raised border: an embossed rectangle inset by one pixel, then a
 * one-pixel outline in the stroke colour along the box edge. It always reports a rectangular shape
 * and ignores hard corners. The factory in OutlinedRaisedBorderWithRoundedCorners returns it when
 * nothing is to be rounded. fillInside fills the whole box and fillOutside draws nothing.
 */
package com.drarovan.widget.border;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.EnumSet;

public class OutlinedRaisedBorder extends AbstractBorder
{
    private final ColorStyle mHighlightColor;
    private final ColorStyle mShadowColor;
    private final ColorStyle mStrokeColor;

    public OutlinedRaisedBorder(final ColorStyle highlightColor, final ColorStyle shadowColor,
        final ColorStyle strokeColor)
    {
        super();
        assert GuiToolkitCoreProject.nick(highlightColor != null);
        assert GuiToolkitCoreProject.nick(shadowColor != null);

        mHighlightColor = highlightColor;
        mShadowColor = shadowColor;
        mStrokeColor = strokeColor;
    }

    @Override
    public int getBottomMarginInPixels(final int scalingFactor)
    {
        // Fixed at 2 pixels per side regardless of the scaling factor, so the inherited minimum
        // width and height are both 4.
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
    public boolean hasRectangularShape()
    {
        return true;
    }

    @Override
    public boolean hasRectangularShape(final EnumSet<Corner> hardCorners)
    {
        return true;
    }

    @Override
    public void getShape(final GraphicsOutput g, double x, double y, double width, double height,
        final EnumSet<Corner> hardCorners)
    {
        g.rectangle(x, y, width, height);
    }

    @Override
    public void paint(final GraphicsOutput g, Widget widget, double x, double y, double width,
        double height, final EnumSet<Corner> hardCorners)
    {
        g.save();
        final Color shadowColor = mShadowColor.getColor(widget);
        final Color highlightColor = mHighlightColor.getColor(widget);
        // Radius 0 with an empty corner set gives sharp corners; a 30 by 12 box at (0, 0) is
        // embossed at (1, 1) with size 28 by 10.
        g.embossRoundedRectangle(
            x + 1, y + 1, width - 2, height - 2, 0, highlightColor, shadowColor,
            EnumSet.noneOf(Corner.class)
        );
        // The stroke colour is resolved and stroked after the emboss, so the outline is drawn on
        // top of it.
        g.setColor(mStrokeColor.getColor(widget));
        g.strokeRoundedRectangle(
            x, y, width, height, 0, EnumSet.noneOf(Corner.class), 1
        );
        g.restore();
    }

    @Override
    public void fillInside(final GraphicsOutput g, double x, double y, final double width,
        final double height, final EnumSet<Corner> hardCorners)
    {
        // Fills the full box, with no inset for the outline.
        g.rectangle(x, y, width, height);
        g.fill();
    }

    /**
     * Left empty because a rectangular shape leaves no corner area outside it to fill.
     */
    @Override
    public void fillOutside(final GraphicsOutput g, final Widget widget, double x, double y,
        double width, double height, final EnumSet<Corner> hardCorners)
    {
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
