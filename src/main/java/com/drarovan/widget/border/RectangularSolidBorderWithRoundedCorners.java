/*
 * Paints a solid outline with rounded corners, whose instances come only from the static create
 * methods. create returns a plain RectangularSolidBorder instead when no corner would be rounded.
 * The line width is stored in DIPs and converted to whole device pixels on every call through a
 * replaceable DipScalingPolicy, which truncates by default. That same pixel width is used as the
 * margin on all four sides and as the stroke width in paint, so replacing the policy changes
 * layout and drawing together.
 */
package com.drarovan.widget.border;

import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.scaling.DipScalingPolicy;
import com.drarovan.widget.scaling.TruncatingDipScalingPolicy;
import com.drarovan.widget.theme.ColorStyle;

import java.util.EnumSet;

public class RectangularSolidBorderWithRoundedCorners extends AbstractRectangularBorderWithRoundedCorners
{
    /**
     * Example: radius 0 with any corners, or radius 4 with an empty set, both yield a
     * RectangularSolidBorder, whose constructor asserts a non-null color and a positive line
     * width; any other case builds this class.
     */
    public static Border create(final double radius, final ColorStyle color,
            final EnumSet<Corner> corners, final double lineWidth)
    {
        // Since a radius of 0 is sent to the plain border, the private constructor can require a
        // strictly positive radius.
        assert GuiToolkitCoreProject.nick(radius >= 0.0);
        
        if (radius == 0.0 || corners.isEmpty()) {
            return new RectangularSolidBorder(color, lineWidth);
        } else {
            return new RectangularSolidBorderWithRoundedCorners(radius, color,
                    corners, lineWidth);
        }
    }

    /**
     * Creates a rounded border that has the same radius for all rounded
     * corners. Whether or not the corners are indeed rounded again depends on
     * the concrete border element being styled.
     */
    public static Border create(final double radius, final ColorStyle color,
            final double lineWidth)
    {
        // Passes every Corner value, so only a radius of 0 selects the rectangular border.
        return create(radius, color, EnumSet.allOf(Corner.class), lineWidth);
    }
    
    private RectangularSolidBorderWithRoundedCorners(final double radius,
            final ColorStyle colorStyle, final EnumSet<Corner> corners,
            final double lineWidth)
    {
        super(radius, corners);
        assert GuiToolkitCoreProject.nick(radius > 0.0);
        assert GuiToolkitCoreProject.nick(colorStyle != null);
        assert GuiToolkitCoreProject.nick(corners != null);
        
        mColorStyle = colorStyle;
        // A width of 0 is accepted here and makes paint return before it draws anything.
        mOutlineWidth = lineWidth;
    }

    public ColorStyle getColorStyle()
    {
        return mColorStyle;
    }

    /**
     * Twice the radius, rounded up, taken from mRadius without using scalingFactor; example:
     * radius 2.5 gives 5.
     */
    @Override
    public int getMinimumHeight(final int scalingFactor)
    {
        return (int) Math.ceil(mRadius * 2.0);
    }

    @Override
    public int getMinimumWidth(final int scalingFactor)
    {
        return (int) Math.ceil(mRadius * 2.0);
    }

    /**
     * All four sides use the converted stroke width, so content starts inside the outline.
     */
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
    public void paint(GraphicsOutput g, Widget widget, double x, double y, double width,
            double height, final EnumSet<Corner> hardCorners)
    {
        // The test is on the DIP width, so a small positive width that converts to 0 pixels still
        // reaches the stroke call.
        if (mOutlineWidth == 0.0) {
            return;
        }
        
        // save and restore keep the color set below from affecting later drawing on g.
        g.save();
        
        final EnumSet<Corner> roundedCorners = getRoundedCorners(hardCorners);
        g.setColor(mColorStyle.getColor(widget));

        final double lineWidth = getLineWidthInPixels(g.getScalingFactor());
        // Half the pixel line width is taken off the device radius; example: a radius of 6 device
        // pixels with a 2 pixel line passes 5.
        g.strokeRoundedRectangle(x, y, width, height, 
                getRadiusInDevicePixels(g) - 0.5 * lineWidth,
                roundedCorners, lineWidth);
        
        g.restore();
    }
    
    /**
     * The policy's result is cast to int, which drops any fraction; the margins and paint both
     * call this, so they always agree.
     */
    public int getLineWidthInPixels(final int scalingFactor)
    {
        // A fractional width is scaled between its whole DIPs, so 1.5 DIP is not converted as 1.
        return (int) mLineWidthDipScalingPolicy.dipToPixels(mOutlineWidth, scalingFactor);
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
        // Takes effect on the next margin query or paint, since the width is converted on every
        // call and never cached.
        mLineWidthDipScalingPolicy = dipScalingPolicy;
    }
    
    private final ColorStyle mColorStyle;
    /**
     * Width in DIPs as given to create; converted only when it is needed.
     */
    private final double mOutlineWidth;

    /** The policy which dictates the line width scaling (DIP to pixels). */
    private DipScalingPolicy mLineWidthDipScalingPolicy = TruncatingDipScalingPolicy.getInstance();
}
