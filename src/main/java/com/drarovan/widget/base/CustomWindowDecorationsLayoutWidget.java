/*
 * Lays out a title widget stacked above a content widget inside a fixed one-pixel window edge. In
 * normal window state, except on Mac, it also strokes a border around its own bounds, and the
 * border color changes with focus. create runs init, which stores and adds both children, then
 * runs afterConstruction. The three size calculations combine the children's sizes: the widest
 * minimum sets the width, and the title height is added to the content height. layoutChildren
 * places both children from the current size, and painting expects the top-level widget to be a
 * WindowWidget.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ICustomWindowDecorationsLayoutWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.theme.ColorStyles;
import com.drarovan.windowing_system.WindowState;

public class CustomWindowDecorationsLayoutWidget extends CustomWindowDecorationsLayoutWidgetBase implements ICustomWindowDecorationsLayoutWidget {


    /**
     * Runs init before afterConstruction and only then asserts the invariant, so the invariant is
     * checked on a fully wired widget with both children attached.
     */
    public static CustomWindowDecorationsLayoutWidget create(Widget title, Widget contents) {

        CustomWindowDecorationsLayoutWidget object = new CustomWindowDecorationsLayoutWidget();
        object.initCustomWindowDecorationsLayoutWidget(title, contents);

        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }


    protected CustomWindowDecorationsLayoutWidget() {}


    /**
     * Both children are asserted non-null and stored in the fields before being added, so
     * layoutChildren and the size calculations can read them; the base widget init must run first.
     */
    protected final void initCustomWindowDecorationsLayoutWidget(Widget title, Widget contents) {

        super.initWidget();

        assert GuiToolkitCoreProject.nick(title != null);
        assert GuiToolkitCoreProject.nick(contents != null);

        mTitleWidget = title;
        mContentWidget = contents;

        addChildWidget(mTitleWidget);
        addChildWidget(mContentWidget);

        initCustomWindowDecorationsLayoutWidgetProperties();
    }


    /**
     * The border color in paintForeground depends on the focus state, so any focus change needs a
     * repaint.
     */
    @Override
    protected void focusStateChanged(FocusState oldValue) {

        super.focusStateChanged(oldValue);

        repaint();

    }


    @Override
    protected boolean wantsToPaintForeground() {
        return true;
    }


    @Override
    protected void paintForeground(GraphicsOutput g) {

        super.paintForeground(g);

        // Casts the top-level widget without a check, so this widget must sit inside a
        // WindowWidget or painting throws ClassCastException.
        WindowWidget windowWidget = (WindowWidget) this.getTopLevelWidget();

        if (windowWidget.getWindowState() == WindowState.NORMAL && !MiscUtilities.isMac()) {

            // The stroke is centred on a rectangle inset by half the edge width, so the line lies
            // exactly inside the bounds: with edge 1 and width 200 the path runs from x 0.5 to
            // 199.5 and the 1-pixel line covers pixels 0 through 199.
            final double t = this.getWindowEdgeInPixels() * 0.5;
            final boolean isFocused = this.getFocusState() == FocusState.FOCUSED;

            g.rectangle(t, t, this.getWidth() - 2.0 * t, this.getHeight() - 2.0 * t);

            ColorStyles colorTheme = this.getColorTheme();
            g.setColor((isFocused ? colorTheme.getStandbySelectedPanelStrokeColor() : colorTheme.getPanelStrokeColor())
                    .getColor(this));
            g.setLineWidth(this.getWindowEdgeInPixels());
            g.stroke();
        }

    }


    /**
     * Example with width 300, height 200, title preferred height 24 and edge 1: the title spans x
     * 1 to 299 and y 1 to 25, and the content spans x 1 to 299 and y 25 to 199. The title always
     * gets its preferred height, and the content takes whatever remains.
     */
    @Override
    protected void layoutChildren() {
        final long width = this.getWidth();
        final long height = this.getHeight();
        final long titleHeight = mTitleWidget.getEffectivePreferredHeight();
        final long edge = this.getWindowEdgeInPixels();

        WidgetLayoutUtilities.layout(mTitleWidget, edge, width - edge, Orientation.HORIZONTAL);
        WidgetLayoutUtilities.layout(mTitleWidget, edge, titleHeight + edge, Orientation.VERTICAL);

        WidgetLayoutUtilities.layout(mContentWidget, edge, width - edge, Orientation.HORIZONTAL);
        WidgetLayoutUtilities.layout(mContentWidget, titleHeight + edge, height - edge, Orientation.VERTICAL);

    }


    /**
     * Fixed edge thickness shared by layoutChildren and paintForeground; changing it moves both
     * the children's inset and the border stroke.
     */
    private long getWindowEdgeInPixels() {
        return 1;
    }


    /**
     * The width is the larger of the two children's minimum widths. The heights are summed through
     * MathUtils.addNoOverflow rather than plain addition, for example 24 + 100 gives 124.
     */
    @Override
    protected LongSize calculateMinimumSize() {

        final long width = Math.max(mTitleWidget.getEffectiveMinimumWidth(), mContentWidget.getEffectiveMinimumWidth());
        final long height = MathUtils.addNoOverflow(mTitleWidget.getEffectiveMinimumHeight(),
                mContentWidget.getEffectiveMinimumHeight());
        return new LongSize(width, height);
    }


    /**
     * The width never falls below the minimum width. The height uses the title's preferred height
     * rather than its maximum, matching layoutChildren, which always gives the title its preferred
     * height.
     */
    @Override
    protected LongSize calculateMaximumSize() {

        final LongSize minSize = this.getMinimumSize();
        final long width = Math.max(minSize.getWidth(), mContentWidget.getEffectiveMaximumWidth());
        final long height = MathUtils.addNoOverflow(mTitleWidget.getEffectivePreferredHeight(),
                mContentWidget.getEffectiveMaximumHeight());

        return new LongSize(width, height);
    }


    /**
     * Same scheme as the maximum size, with the content's preferred width raised to at least the
     * minimum width, and the title's preferred height added to the content's preferred height.
     */
    @Override
    protected LongSize calculatePreferredSize() {

        final LongSize minSize = this.getMinimumSize();
        final long width = Math.max(minSize.getWidth(), mContentWidget.getEffectivePreferredWidth());
        final long height = MathUtils.addNoOverflow(mTitleWidget.getEffectivePreferredHeight(),
                mContentWidget.getEffectivePreferredHeight());

        return new LongSize(width, height);
    }


    /**
     * Set once in init and never reassigned; both are children of this widget.
     */
    private Widget mTitleWidget;
    private Widget mContentWidget;
}
