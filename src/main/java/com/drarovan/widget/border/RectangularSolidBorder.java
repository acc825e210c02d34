package com.drarovan.widget.border;

import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.scaling.DipScalingPolicy;
import com.drarovan.widget.scaling.TruncatingDipScalingPolicy;
import com.drarovan.widget.theme.ColorStyle;

import java.util.EnumSet;

/**
 * A plain rectangular outline whose margin on every side equals the scaled line width.
 */
public class RectangularSolidBorder extends AbstractBorder
{
    public RectangularSolidBorder(final ColorStyle colorStyle, final double lineWidth)
    {
        // Only checked when assertions are enabled.
        assert GuiToolkitCoreProject.nick(colorStyle != null);
        assert GuiToolkitCoreProject.nick(lineWidth > 0.0);
        
        mColorStyle = colorStyle;
        mLineWidth = lineWidth;
    }

    public RectangularSolidBorder(final ColorStyle color)
    {
        // Default line width is 1 DIP.
        this(color, 1.0);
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
        final double lineWidth = getLineWidthInPixels(g.getScalingFactor());
        
        // Nothing is drawn for a zero width or a transparent colour.
        if (lineWidth != 0.0 && !mColorStyle.getColor(widget).isTransparent()) {
            // Saving and restoring keeps the line width and colour from reaching later painting.
            g.save();
            g.setLineWidth(lineWidth);
            // A stroke straddles its path, so the path is inset by half the line width to keep the
            // stroke inside the bounds. With a 2 px line the path starts at x + 1 and is width - 2
            // wide, so the stroke covers x to x + width.
            g.rectangle(x + lineWidth / 2.0, y + lineWidth / 2.0,
                    width - lineWidth, height - lineWidth);
            g.setColor(mColorStyle.getColor(widget));
            g.stroke();
            g.restore();
        }
    }

    @Override
    public void fillInside(GraphicsOutput g, final double x, final double y,
            final double width, final double height, final EnumSet<Corner> hardCorners)
    {
        // No colour is set here, so the fill uses whatever colour g currently holds.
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
        // Affects later pixel conversions only; the default policy is TruncatingDipScalingPolicy.
        mLineWidthDipScalingPolicy = dipScalingPolicy;
    }

    private final ColorStyle mColorStyle;
    private final double mLineWidth;

    /** The policy which dictates the line width scaling (DIP to pixels). */
    private DipScalingPolicy mLineWidthDipScalingPolicy = TruncatingDipScalingPolicy.getInstance();
}
