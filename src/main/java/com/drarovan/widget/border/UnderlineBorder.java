package com.drarovan.widget.border;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.scaling.DipScalingPolicy;
import com.drarovan.widget.scaling.TruncatingDipScalingPolicy;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.ColorStyle;

import java.util.EnumSet;

/**
 * A simple border that displays a line at the lower border of the widget.
 */
public class UnderlineBorder extends AbstractBorder
{
    /**
     * Only checked when assertions are enabled.
     */
    public UnderlineBorder(final ColorStyle colorStyle, final double lineWidth)
    {
        assert GuiToolkitCoreProject.nick(colorStyle != null);
        assert GuiToolkitCoreProject.nick(lineWidth > 0.0);
        
        mColorStyle = colorStyle;
        mLineWidth = lineWidth;
    }

    public UnderlineBorder(final ColorStyle color)
    {
        // Default line width is 3 DIP.
        this(color, 3.0);
    }

    public ColorStyle getColor()
    { 
        return mColorStyle; 
    }

    public int getLineWidthInPixels(final int scalingFactor)
    {
        // A fractional width is scaled between its whole DIPs, so 1.5 DIP is not converted as 1.
        return (int) mLineWidthDipScalingPolicy.dipToPixels(mLineWidth, scalingFactor);
    }

    @Override
    public int getLeftMarginInPixels(final int scalingFactor)
    {
        // All four margins equal the line width, even though only the bottom line is painted.
        return getLineWidthInPixels(scalingFactor);
    }

    @Override
    public int getRightMarginInPixels(final int scalingFactor)
    {
        return getLineWidthInPixels(scalingFactor);
    }

    @Override
    public int getTopMarginInPixels(final int scalingFactor)
    {
        return getLineWidthInPixels(scalingFactor);
    }

    @Override
    public int getBottomMarginInPixels(final int scalingFactor)
    {
        return getLineWidthInPixels(scalingFactor);
    }

    @Override
    public boolean hasRectangularShape()
    {
        return true;
    }

    @Override
    public boolean hasRectangularShape(EnumSet<Corner> hardCorners)
    {
        return true;
    }

    @Override
    public void getShape(GraphicsOutput g, final double x, final double y,
            final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        g.rectangle(x, y, width, height);
    }

    @Override
    public void paint(GraphicsOutput g, Widget widget, double x, double y, double width, double height,
            final EnumSet<Corner> hardCorners)
    {
        // The thickness is capped at the truncated height so the bar never rises above the top
        // edge. A height of 2.7 with a 3 px line gives 2.
        final int thickness = Math.min((int)height, getLineWidthInPixels(g.getScalingFactor()));
        // The colour passes through ButtonStateStyle.transformColor for this widget, so it can
        // differ from the style that getColor() returns.
        final Color color = ButtonStateStyle.transformColor(widget, mColorStyle)
                .getColor(widget);
        
        // Nothing is drawn for a zero thickness or a transparent colour.
        if (thickness > 0 && !color.isTransparent()) {
            g.save();
            
            g.setColor(color);
            // A filled bar aligned to the bottom edge, spanning the full width.
            g.rectangle(x, y + height - thickness, width, thickness);
            g.fill();
            
            g.restore();
        }
    }

    @Override
    public void fillInside(GraphicsOutput g, final double x, final double y,
            final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        g.rectangle(x, y, width, height);
        g.fill();
    }

    @Override
    public void fillOutside(GraphicsOutput g, Widget widget, double x, double y, double width, double height,
            final EnumSet<Corner> hardCorners)
    {
        // This border shape is rectangular. Thus, the area outside of it is not
        // visible anyway and will therefore not be filled with a dedicated
        // background.
    }

    /**
     * Sets the policy which determines the conversion from device-independent
     * pixel values to device-dependent pixel values for the line width.
     * 
     * @param dipScalingPolicy
     *            The policy.
     */
    public void setLineWidthDipScalingPolicy(final DipScalingPolicy dipScalingPolicy)
    {
        mLineWidthDipScalingPolicy = dipScalingPolicy;
    }

    private final ColorStyle mColorStyle;
    private final double mLineWidth;

    /** The policy which dictates the line width scaling (DIP to pixels). */
    private DipScalingPolicy mLineWidthDipScalingPolicy = TruncatingDipScalingPolicy.getInstance();
}
