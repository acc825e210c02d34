package com.drarovan.widget.border;

import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.base.Widget;

import java.util.EnumSet;

/**
 * paint draws nothing, so any visible effect comes from the inherited fillOutside and fillInside.
 * Margins stay 0 from AbstractBorder.
 */
public class OutsideRoundedCornersFillBorder extends AbstractRectangularBorderWithRoundedCorners
{
    /**
     * Constructs a border that only fills the area outside its rounded corners.
     *
     * @param radius
     *      the radius of the rounded corners, in DIP pixels.
     * @param corners
     *      which corners are rounded
     */
    public OutsideRoundedCornersFillBorder(final double radius, final EnumSet<Corner> corners)
    {
        super(radius, corners);
    }

    /**
     * Constructs the border with all corners rounded.
     *
     * @param radius
     *      Radius of the rounded corners, in DIP pixels.
     */
    public OutsideRoundedCornersFillBorder(final double radius)
    {
        this(radius, EnumSet.allOf(Corner.class));
    }

    @Override
    public int getMinimumHeight(final int scalingFactor)
    {
        // Two radii rounded up. For example, radius 2.5 gives 5.
        return (int) Math.ceil(mRadius * 2);
    }

    @Override
    public int getMinimumWidth(final int scalingFactor)
    {
        return (int) Math.ceil(mRadius * 2);
    }

    @Override
    public void paint(final GraphicsOutput g, final Widget widget, final double x, final double y,
        final double width, final double height, EnumSet<Corner> hardCorners)
    {
        // We do nothing here.
    }

}
