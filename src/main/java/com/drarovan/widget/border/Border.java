package com.drarovan.widget.border;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.widget.base.Widget;

import java.util.EnumSet;
import java.util.function.BiConsumer;

/**
 * Interfaces for borders which are used to paint around widgets.
 */
public interface Border
{
    /**
     * @param scalingFactor
     *      this allows scaling of the border at the bottom
     *
     */
    public int getBottomMarginInPixels(int scalingFactor);

    /**
     * @param scalingFactor
     *      this allows scaling of the border at the left
     *
     */
    public int getLeftMarginInPixels(int scalingFactor);

    /**
     * @param scalingFactor
     *      this allows scaling of the border at the right
     *
     */
    public int getRightMarginInPixels(int scalingFactor);

    /**
     * @param scalingFactor
     *      this allows scaling of the border at the top
     *
     */
    public int getTopMarginInPixels(int scalingFactor);

    /**
     * @param scalingFactor
     *      this allows scaling of the border width
     *
     */
    public int getMinimumWidth(int scalingFactor);

    /**
     * @param scalingFactor
     *      this allows scaling of the border height
     *
     */
    public int getMinimumHeight(int scalingFactor);

    /**
     * Returns the minimum width or height of the border, depending on the orientation.
     */
    public int getMinimumLength(Orientation orientation, int scalingFactor);

    /**
     * Returns the total length of the margin around a widget. The sum of the left margin and its
     * right margin. Or the sum of top and bottom.
     */
    public int getMargins(Orientation orientation, int scalingFactor);

    /**
     * True when the outline is a plain rectangle with no hard corners applied.
     */
    public boolean hasRectangularShape();

    /**
     * Returns true if the border can be drawn as a rectangle when the given corners are not
     * rounded.
     */
    public boolean hasRectangularShape(EnumSet<Corner> hardCorners);

    /**
     * Kind of outline this border produces.
     */
    public ShapeType getShapeType();

    /**
     * AbstractBorder implements this by passing an empty hard-corner set to the overload below.
     */
    public void getShape(GraphicsOutput g, double x, double y, double width, double height);

    /**
     * Returns the outline of the border.
     */
    public void getShape(GraphicsOutput g, double x, double y, double width, double height,
        EnumSet<Corner> hardcorners);

    /**
     * AbstractBorder forwards this to the hardCorners overload with an empty set.
     */
    public void paint(GraphicsOutput g, Widget widget, double x, double y, double width,
        double height);

    /**
     * Paints the border. hardCorners is a set of corners which are not to be drawn as rounded,
     * because there is another border there.
     */
    public void paint(GraphicsOutput g, Widget widget, double x, double y, double width,
        double height, EnumSet<Corner> hardCorners);

    /**
     * AbstractBorder forwards this to the hardCorners overload with an empty set.
     */
    public void fillInside(GraphicsOutput g, double x, double y, double width, double height);

    /**
     * Fills the inside of the border. hardCorners are the corners which are not rounded.
     */
    public void fillInside(GraphicsOutput g, double x, double y, double width, double height,
        EnumSet<Corner> hardCorners);

    /**
     * AbstractBorder forwards this to the hardCorners overload with an empty set.
     */
    public void fillOutside(GraphicsOutput g, Widget widget, double x, double y, double width,
        double height);

    /**
     * Fills the outer rim of this border outside its inner valid area. hardCorners are the
     * corners which are not rounded.
     */
    public void fillOutside(GraphicsOutput g, Widget widget, double x, double y, double width,
        double height, EnumSet<Corner> hardCorners);

    /**
     * For rounded rectangles, find which parts of the corners is outside the border, so the
     * background color can shine through.
     */
    default public void fillAreasWhereBackgroundShinesThrough(LongRectangle clipArea,
        final BiConsumer<Widget, LongRectangle> consumer, Widget widget, long x, long y, long width,
        long height, EnumSet<Corner> hardCorners)
    {
        // Nothing to do by default.
    }
}
