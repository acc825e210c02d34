/*
 * Draws a filled arrow whose shaft runs along the widget's orientation, with a head at the start,
 * the end, both or neither. The orientation, arrow size and head flags are stored in
 * ArrowWidgetBase. This class overrides two of its change hooks: a new orientation invalidates
 * layout, and a new arrow size also repaints. Layout sizes come from the same fields. The minimum
 * is the enabled heads plus a 5 DIP shaft, the preferred size equals the minimum, and the maximum
 * is unbounded along the axis but fixed to the arrow size across it.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.base.iface.IArrowWidget;

/**
 * Displays an arrow.
 */
public class ArrowWidget extends ArrowWidgetBase implements IArrowWidget {

    /**
     * Factory for a ready widget. Widget and arrow setup run before afterConstruction, and the
     * invariant is asserted last. The protected constructor does no setup of its own, so callers
     * use this method.
     */
    public static ArrowWidget create() {
        ArrowWidget object = new ArrowWidget();
        object.initArrowWidget();
        object.afterConstruction();
        assert BaseWidgetsModule.check(object.isInvariantValid());
        return object;
    }

    protected ArrowWidget() {}

    /**
     * Widget setup runs first, then the arrow property setup, which is empty in the base class.
     */
    protected final void initArrowWidget() {
        super.initWidget();
        initArrowWidgetProperties();
    }

    public Orientation getOrientation() {
        // Maps the horizontal flag to an Orientation, which the size calculations use to pick the
        // main axis and the cross axis.
        return Orientation.get(mIsHorizontal);
    }

    @Override
    protected void isHorizontalChanged(boolean oldValue) {
        super.isHorizontalChanged(oldValue);
        // The minimum and maximum sizes swap axes with the orientation, so the cached layout has
        // to be recomputed.
        invalidateLayout();
    }

    @Override
    protected void arrowSizeChanged(int oldValue) {
        super.arrowSizeChanged(oldValue);
        // Both the layout sizes and the drawn outline depend on the arrow size, so this needs a
        // relayout and a repaint.
        invalidateLayout();
        repaint();
    }

    @Override
    protected LongSize calculateMinimumSize() {
        // Worked example with the defaults (horizontal, size 10, no start head, end head): the
        // width grows by dipToPixel(5) plus dipToPixel(10), and the height is dipToPixel(10). Each
        // part is converted separately before it is summed.
        Orientation orientation = getOrientation();
        LongSize size = new LongSize();
        long arrowSize = dipToPixel(mArrowSize);
        if (mShouldHaveArrowAtStart) {
            size.incLength(orientation, arrowSize);
        }
        size.incLength(orientation, dipToPixel(5L));  // a minimum of 5 DIP has to be used
        if (mShouldHaveArrowAtEnd) {
            size.incLength(orientation, arrowSize);
        }
        // The cross axis is exactly the arrow size, because paintWidget draws the heads across the
        // full cross extent.
        size.setLength(orientation.getOpposite(), arrowSize);

        return size;
    }

    @Override
    protected LongSize calculatePreferredSize() {
        return getMinimumSize();
    }

    @Override
    protected LongSize calculateMaximumSize() {
        Orientation orientation = getOrientation();
        LongSize size = new LongSize();
        long arrowSize = dipToPixel(mArrowSize);
        // Along the axis the widget may stretch without limit, while across it stays at the head
        // size.
        size.setLength(orientation, Long.MAX_VALUE);
        size.setLength(orientation.getOpposite(), arrowSize);

        return size;
    }

    @Override
    protected void paintWidget(GraphicsOutput g) {
        // With no arrow color style set, the arrow is drawn in black.
        Color color = (mArrowColor != null ? mArrowColor.getColor(this) : Color.BLACK);
        g.setColor(color);

        long arrowSize = dipToPixel(mArrowSize);
        // The shaft is 1 DIP thick, converted to pixels.
        long lineWidth = dipToPixel(1L);
        if (mIsHorizontal) {
            // The shaft is centered across the height. Example: height 10 px and lineWidth 1 give
            // lineTop (10-1)/2 = 4 by integer division, and lineBottom 10-4 = 6.
            long lineTop = (getHeight() - lineWidth) / 2;
            long lineBottom = getHeight() - lineTop;
            long startX = mShouldHaveArrowAtStart ? arrowSize : 0;
            long endX = mShouldHaveArrowAtEnd ? getWidth() - arrowSize : getWidth();
            // One closed polygon is traced. It runs along the shaft's top edge from the start,
            // around the end head, back along the shaft's bottom edge, then around the start head
            // to the first point, and fill paints the enclosed area.
            if (mShouldHaveArrowAtStart) {
                g.moveTo(0, getHeight() / 2);
                g.lineTo(arrowSize, 0);
                g.lineTo(arrowSize, lineTop);
            } else {
                g.moveTo(0, lineTop);
            }
            g.lineTo(endX, lineTop);
            if (mShouldHaveArrowAtEnd) {
                // End head: up to the top edge at the head's base, out to the tip at the
                // right-middle, then down to the bottom edge, before stepping back in to the
                // shaft's bottom edge.
                g.lineTo(endX, 0);
                g.lineTo(getWidth(), getHeight() / 2);
                g.lineTo(endX, getHeight());
            }
            g.lineTo(endX, lineBottom);
            g.lineTo(startX, lineBottom);
            // Closes the outline at the start tip, or at the shaft's top-left corner when there is
            // no start head, which is where the path began.
            if (mShouldHaveArrowAtStart) {
                g.lineTo(arrowSize, getHeight());
                g.lineTo(0, getHeight() / 2);
            } else {
                g.lineTo(0, lineTop);
            }
            g.fill();
        } else {
            // Same outline with x and y swapped. The shaft is a centered vertical band, the start
            // head points up and the end head points down.
            long lineLeft = (getWidth() - lineWidth) / 2;
            long lineRight = getWidth() - lineLeft;
            long startY = mShouldHaveArrowAtStart ? arrowSize : 0;
            long endY = mShouldHaveArrowAtEnd ? getHeight() - arrowSize : getHeight();
            if (mShouldHaveArrowAtStart) {
                g.moveTo(getWidth() / 2, 0);
                g.lineTo(0, arrowSize);
                g.lineTo(lineLeft, arrowSize);
            } else {
                g.moveTo(lineLeft, 0);
            }
            g.lineTo(lineLeft, endY);
            if (mShouldHaveArrowAtEnd) {
                g.lineTo(0, endY);
                g.lineTo(getWidth() / 2, getHeight());
                g.lineTo(getWidth(), endY);
            }
            g.lineTo(lineRight, endY);
            g.lineTo(lineRight, startY);
            if (mShouldHaveArrowAtStart) {
                g.lineTo(getWidth(), arrowSize);
                g.lineTo(getWidth() / 2, 0);
            } else {
                g.lineTo(lineLeft, 0);
            }
            g.fill();
        }
    }
    
}
