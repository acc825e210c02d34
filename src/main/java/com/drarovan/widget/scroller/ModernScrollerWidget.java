/*
 * Builds a scroller that places a viewport and up to two scrollbars, and lets each scrollbar
 * either take space from the viewport or sit over it. The static factories wrap the content in a
 * ViewportWidget, then run initModernScrollerWidget and afterConstruction in that order and assert
 * the invariant. For each axis, the overlay flag decides whether the bar's thickness is taken out
 * of the viewport. Changing either flag invalidates the layout, so layoutChildren recomputes every
 * bound.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.scroller.iface.IModernScrollerWidget;

/**
 * A Modern Scroller widget
 */
public class ModernScrollerWidget extends ModernScrollerWidgetBase implements IModernScrollerWidget {
    /**
     * Initialization must finish before afterConstruction runs, and the invariant check comes last
     * so it sees a fully built widget; an object made with the protected constructor alone skips
     * both steps.
     */
    public static ModernScrollerWidget createWithViewport(ViewportWidget viewport) {
        ModernScrollerWidget object = new ModernScrollerWidget();
        object.initModernScrollerWidget(viewport);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static ModernScrollerWidget create() {
        return createWithViewport(ViewportWidget.create());
    }

    public static ModernScrollerWidget create(Widget widgetToScroll) {
        return createWithViewport(ViewportWidget.create(widgetToScroll));
    }

    public static ModernScrollerWidget create(Widget widgetToScroll, boolean shouldOneFingerScroll) {
        ViewportWidget viewport = ViewportWidget.create(widgetToScroll);
        viewport.setShouldOneFingerScroll(shouldOneFingerScroll);
        return createWithViewport(viewport);
    }

    protected ModernScrollerWidget() {
    }

    /**
     * The base scroller init runs first, so the viewport is attached before its shadow is turned
     * off and the overlay properties are set up.
     */
    protected final void initModernScrollerWidget(ViewportWidget viewport) {
        super.initScrollerWidget(viewport);
        viewport.setShouldShowShadowUnderScrollbar(false);
        initModernScrollerWidgetProperties();
    }

    @Override
    public void afterConstruction() {
        super.afterConstruction();
    }

    @Override
    protected ScrollbarWidget createScrollbarWidget(Orientation orientation) {
        return ModernScrollbarWidget.create(orientation);
    }

    @Override
    protected void layoutChildren() {
        // A scrollbar takes part in layout only when it is visible and the viewport can scroll
        // along its axis; otherwise its thickness counts as 0.
        final boolean vertScrollbarVisible = mVertScrollbar.isVisible() && getViewport().isVertScrollable();
        final boolean horizScrollbarVisible = mHorizScrollbar.isVisible() && getViewport().isHorizScrollable();

        final long vertScrollbarWidth = vertScrollbarVisible ? mVertScrollbar.getPreferredWidth() : 0;
        final long horizScrollbarHeight = horizScrollbarVisible ? mHorizScrollbar.getPreferredHeight() : 0;

        // In overlay mode the margin is 0, so the viewport keeps the full size and the bar is
        // drawn on top of it.
        final long vertScrollbarMargin = mShouldShowVertScrollbarAsOverlay ? 0 : vertScrollbarWidth;
        final long horizScrollbarMargin = mShouldShowHorizScrollbarAsOverlay ? 0 : horizScrollbarHeight;

        // Example: width 300 with a visible vertical bar of preferred width 12, not overlaid,
        // gives margin 12, so the viewport asks for 288, which is then pinned between the border
        // widget's effective minimum and maximum width.
        final long viewportWidth = MathUtils.pinToRange(getWidth() - vertScrollbarMargin, mViewportBorderWidget.getEffectiveMinimumWidth(), mViewportBorderWidget.getEffectiveMaximumWidth());
        final long viewportHeight = MathUtils.pinToRange(getHeight() - horizScrollbarMargin, mViewportBorderWidget.getEffectiveMinimumHeight(), mViewportBorderWidget.getEffectiveMaximumHeight());

        mViewportBorderWidget.setBounds(mVertScrollbarOnLeft ? vertScrollbarMargin : 0, mHorizScrollbarOnTop ? horizScrollbarMargin : 0, viewportWidth, viewportHeight);

        // Each bar is shortened by the other bar's full thickness rather than its margin, so the
        // two bars do not overlap even when both overlay the viewport. A bar whose space falls
        // short of its minimum gets no new bounds here. Example: height 200 with a 12-high bottom
        // bar puts the vertical bar at y 0 with height 188.
        if (vertScrollbarVisible && getHeight() - horizScrollbarHeight >= mVertScrollbar.getMinimumHeight()) {
            mVertScrollbar.setBounds(mVertScrollbarOnLeft ? 0 : getWidth() - vertScrollbarWidth, mHorizScrollbarOnTop ? horizScrollbarHeight : 0, mVertScrollbar.getPreferredWidth(), getHeight() - horizScrollbarHeight);
        }
        if (horizScrollbarVisible && getWidth() - vertScrollbarWidth > mHorizScrollbar.getMinimumWidth()) {
            mHorizScrollbar.setBounds(mVertScrollbarOnLeft ? vertScrollbarWidth : 0, mHorizScrollbarOnTop ? 0 : getHeight() - horizScrollbarHeight, getWidth() - vertScrollbarWidth, mHorizScrollbar.getPreferredHeight());
        }
    }

    /**
     * The base hook only asserts the thread; invalidating here makes the next layout pass apply
     * the new margin.
     */
    @Override
    protected void shouldShowHorizScrollbarAsOverlayChanged(boolean oldValue) {
        super.shouldShowHorizScrollbarAsOverlayChanged(oldValue);

        invalidateLayout();
    }

    @Override
    protected void shouldShowVertScrollbarAsOverlayChanged(boolean oldValue) {
        super.shouldShowVertScrollbarAsOverlayChanged(oldValue);

        invalidateLayout();
    }

}
