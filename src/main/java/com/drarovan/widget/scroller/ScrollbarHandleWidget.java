/*
 * Paints the handle inside a ScrollbarWidget parent, using the parent's handle style for the
 * current button state and insetting it by a margin. It accepts any size from zero to the largest
 * LongSize, so the parent decides how large it is. Style lookups go through getParentWidget, so
 * the handle must be a child of a ScrollbarWidget before it paints or reports its shape or
 * opacity.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.scroller.iface.IScrollbarHandleWidget;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.ButtonStyle;

public class ScrollbarHandleWidget extends ScrollbarHandleWidgetBase implements IScrollbarHandleWidget {
    public static ScrollbarHandleWidget create() {
        // Runs the widget init and then afterConstruction, and finally asserts that the invariant
        // holds.
        ScrollbarHandleWidget _object = new ScrollbarHandleWidget();
        _object.initScrollbarHandleWidget();
        _object.afterConstruction();
        assert GuiToolkitCoreProject.nick(_object.isInvariantValid());
        return _object;
    }

    protected final void initScrollbarHandleWidget() {
        initWidget();
        initScrollbarHandleWidgetProperties();
    }

    protected ScrollbarHandleWidget() {
    }

    @Override
    protected LongSize calculateMaximumSize() {
        // No upper limit, so the parent can stretch the handle as far as it needs.
        return LongSize.max();
    }

    @Override
    protected LongSize calculateMinimumSize() {
        // The minimum is an empty size, so the parent can shrink the handle to nothing.
        return new LongSize();
    }

    public ScrollbarWidget getScrollbarWidget() {
        // The cast requires the parent to be a ScrollbarWidget.
        return (ScrollbarWidget) getParentWidget();
    }

    protected ButtonStyle getHandleStyle() {
        return getScrollbarWidget().getScrollbarStyle().getHandleStyle();
    }


    private Border getCurrentBorder() {
        // The border follows the current state, so the shape can change when the state changes.
        return getHandleStyle().getState(getState()).getBorder().getBorder();
    }

    @Override
    public boolean isInsideWidget(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(super.isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // The caller must pass a point inside the bounds, and the point counts as inside whatever
        // the border shape is.
        return true;
    }

    @Override
    public ShapeType getWidgetShape() {
        final Border _border = getCurrentBorder();
        // The hit shape is the state's border shape shrunk by the margin, so it matches the
        // painted area.
        return _border.getShapeType().shrink(mMargin);
    }

    @Override
    protected void paintWidget(final GraphicsOutput g) {
        ButtonStateStyle _stateStyle = getCurrentStateStyle();
        // The margin is taken off each side; for example, with a 30x10 handle and a margin of 2,
        // the shape is painted at (2, 2) with a size of 26x6.
        _stateStyle.paintButtonShape(g, this, mMargin, mMargin, getWidth() - 2 * mMargin, getHeight() - 2 * mMargin);
    }

    private ButtonStateStyle getCurrentStateStyle() {
        return getHandleStyle().getState(getState());
    }

    @Override
    public boolean isOpaque() {
        if (super.isOpaque()) {
            return true;
        }

        ButtonStateStyle _stateStyle = getCurrentStateStyle();
        // A see-through background makes the handle non-opaque even when the border is
        // rectangular.
        if (!_stateStyle.getBackgroundColor().getColor(this).isOpaque()) {
            return false;
        }

        final Border _border = _stateStyle.getBorder().getBorder();
        // Any margin leaves uncovered pixels at the edges, so opacity also needs a margin of zero
        // and a rectangular border.
        return mMargin == 0 && _border.hasRectangularShape();
    }

    public void setMargin(int margin) {
        // Repaints at once, because the margin changes both the painted area and the shape.
        mMargin = margin;
        repaint();
    }

    private int mMargin;
}
