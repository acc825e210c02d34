/*
 * Wraps a child widget and lays it out and paints it at its own layout scaling factor, counted in
 * quarters so that 4 means 1.0. The factor is tied to the ancestors' factor through a scale ratio:
 * setting the ratio rounds it to a whole number of quarters, and changing the factor recomputes
 * the ratio. Descendant LayoutScalingFactorListener widgets hear of each change, and every size,
 * layout and paint pass publishes this factor in CURRENT_STACK_LAYOUT_SCALING_FACTOR while it
 * runs. On macOS the factor can follow the operating system's suggested scaling instead.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IScalingFactorOverrideCellWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetVisitor;

public class ScalingFactorOverrideCellWidget extends ScalingFactorOverrideCellWidgetBase implements
        IScalingFactorOverrideCellWidget, ScalingFactorRoot, LayoutScalingFactorListener {
    /**
     * The cell is initialised before afterConstruction runs, and the invariant is checked only
     * after both.
     */
    public static ScalingFactorOverrideCellWidget create() {
        final ScalingFactorOverrideCellWidget result = new ScalingFactorOverrideCellWidget();
        result.initScalingFactorOverrideCellWidget();
        result.afterConstruction();
        assert BaseWidgetsModule.check(result.isInvariantValid());
        return result;
    }

    /**
     * Only on macOS is the widget wrapped, with the override following the monitor's suggested
     * scaling. Elsewhere the widget is returned unchanged, so callers must not assume the result
     * is a ScalingFactorOverrideCellWidget.
     */
    public static Widget createWithNativeScaling(Widget widget) {
        if (MiscUtilities.isMac()) {
            final ScalingFactorOverrideCellWidget result = ScalingFactorOverrideCellWidget.create();
            result.setChildWidget(widget);
            result.mShouldUseOperatingSystemScalingFactor = true;
            return result;
        } else {
            return widget;
        }
    }

    protected ScalingFactorOverrideCellWidget() {
    }

    protected final void initScalingFactorOverrideCellWidget() {
        super.initCellWidget();
        initScalingFactorOverrideCellWidgetProperties();
    }

    @Override
    protected void attachedToDisplay(ApplicationDisplay display) {
        super.attachedToDisplay(display);
        // Re-applying the stored ratio turns it into a layout scaling factor now that the
        // ancestors' factor is known, because setScaleRatioToParent sets the factor only while the
        // widget is attached.
        setScaleRatioToParent(getScaleRatioToParent());
    }

    // This method tells all tree descendants implementing
    // LayoutScalingFactorListener, by calling aboutToChangeLayoutScalingFactor(),
    // that the layout scaling factor will change, before the change is applied.
    @Override
    protected void doSetLayoutScalingFactor(final int value) {
        // An unchanged value sends no notice, and the base class ignores it too. Super then stores
        // the value and calls layoutScalingFactorChanged.
        if (value != mLayoutScalingFactor) {
            WidgetUtilities.walkDescendantWidgetTreeForType(this, LayoutScalingFactorListener.class,
                    new WidgetVisitor<LayoutScalingFactorListener>() {
                        @Override
                        public void visitWidget(LayoutScalingFactorListener widget) {
                            widget.aboutToChangeLayoutScalingFactor();
                        }

                        @Override
                        public boolean shouldDescendInto(Widget widget) {
                            return true;
                        }
                    });
        }
        super.doSetLayoutScalingFactor(value);
    }

    // Notifies all descendant listeners and updates the scale ratio to the
    // parent widget to match the new layout scaling factor.
    @Override
    protected void layoutScalingFactorChanged(int oldValue) {
        super.layoutScalingFactorChanged(oldValue);
        // Fetched once so that every listener receives the same top-level widget.
        final TopLevelWidget topLevelWidget = getTopLevelWidget();
        WidgetUtilities.walkDescendantWidgetTreeForType(this, LayoutScalingFactorListener.class,
                new WidgetVisitor<LayoutScalingFactorListener>() {
                    @Override
                    public void visitWidget(LayoutScalingFactorListener widget) {
                        widget.layoutScalingFactorChanged(topLevelWidget);
                    }

                    @Override
                    public boolean shouldDescendInto(Widget widget) {
                        return true;
                    }
                });
        // Widget sizes depend on the scaling factor, so the whole layout is invalidated
        markLayoutAsInvalidRecursively();
        invalidateLayout();
        // This uses doSetScaleRatioToParent because this class's setScaleRatioToParent would call
        // setLayoutScalingFactor again, so the 0.1 to 10.0 range is only asserted here, not
        // clamped. Example: a factor of 6 under ancestors at 4 gives 1.5.
        doSetScaleRatioToParent((double) mLayoutScalingFactor / getLayoutScalingFactorFromAncestors());
    }

    @Override
    public void setScaleRatioToParent(double value) {
        final int parentScaleFactor = getLayoutScalingFactorFromAncestors();
        // Example: with ancestors at 4 and a value of 1.3, round(5.2) gives 5 quarters, so the
        // stored ratio becomes 5 / 4 = 1.25 rather than 1.3.
        final int layoutScalingFactor = (int) Math.round(value * parentScaleFactor);
        // Round value so that it correlates with the ratio needed
        final double quantizedRatio = (double) layoutScalingFactor / (double) parentScaleFactor;
        super.setScaleRatioToParent(quantizedRatio);
        // Before attachment only the ratio is kept, and attachedToDisplay applies it to the factor
        // later.
        if (isAttachedToADisplay()) {
            setLayoutScalingFactor(layoutScalingFactor);
        }
    }

    @Override
    protected void paintChildren(GraphicsOutput g) {
        final double oldPixelsPerDIP = g.getPixelsPerDIP();
        final int layoutScalingFactor = getLayoutScalingFactor();
        // Children paint at factor / 4 pixels per DIP, so a factor of 6 gives 1.5.
        final double childPixelsPerDIP = layoutScalingFactor / 4.0;
        // The previous stack value is saved and restored afterwards so that outer passes see their
        // own ancestor's factor again. The assert checks that the children left the value as it
        // was set.
        final int oldScalingFactor = CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue();
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(layoutScalingFactor);
        g.setPixelsPerDIP(childPixelsPerDIP);
        super.paintChildren(g);
        g.setPixelsPerDIP(oldPixelsPerDIP);
        assert GuiToolkitCoreProject.claes(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == layoutScalingFactor);
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(oldScalingFactor);
    }

    @Override
    protected LongSize calculateMinimumSize() {
        final int layoutScalingFactor = getLayoutScalingFactor();
        // This uses the same save, set and restore of the stack factor as paintChildren, so sizes
        // computed by the children use this widget's factor.
        final int oldScalingFactor = CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue();
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(layoutScalingFactor);
        LongSize result = super.calculateMinimumSize();
        assert GuiToolkitCoreProject.claes(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == layoutScalingFactor);
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(oldScalingFactor);
        return result;
    }

    @Override
    protected LongSize calculatePreferredSize() {
        final int layoutScalingFactor = getLayoutScalingFactor();
        final int oldScalingFactor = CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue();
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(layoutScalingFactor);
        LongSize result = super.calculatePreferredSize();
        assert GuiToolkitCoreProject.claes(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == layoutScalingFactor);
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(oldScalingFactor);
        return result;
    }

    @Override
    protected LongSize calculateMaximumSize() {
        final int layoutScalingFactor = getLayoutScalingFactor();
        final int oldScalingFactor = CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue();
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(layoutScalingFactor);
        LongSize result = super.calculateMaximumSize();
        assert GuiToolkitCoreProject.claes(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == layoutScalingFactor);
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(oldScalingFactor);
        return result;
    }

    @Override
    protected void performLayout() {
        final int layoutScalingFactor = getLayoutScalingFactor();
        final int oldScalingFactor = CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue();
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(layoutScalingFactor);
        super.performLayout();
        assert GuiToolkitCoreProject.claes(CURRENT_STACK_LAYOUT_SCALING_FACTOR.getIntegerValue() == layoutScalingFactor);
        CURRENT_STACK_LAYOUT_SCALING_FACTOR.setIntegerValue(oldScalingFactor);
    }

    public void zoomOut() {
        // Steps down one quarter, but not below the ancestors' factor integer-divided by
        // mMinScalingDividedRatioToParent. Ancestors at 4 give a floor of 2, and ancestors at 5
        // also give 2.
        int parentScaleFactor = getLayoutScalingFactorFromAncestors();
        setLayoutScalingFactor(Math.max(parentScaleFactor / mMinScalingDividedRatioToParent,
                getLayoutScalingFactor() - 1));
    }

    public void zoomIn() {
        // Steps up one quarter, capped at mMaxScalingRatioToParent times the ancestors' factor,
        // which is 8 when they are at 4. setLayoutScalingFactor then also clamps the result to the
        // range 1 to 20.
        int parentScaleFactor = getLayoutScalingFactorFromAncestors();
        setLayoutScalingFactor(Math.min(mMaxScalingRatioToParent * parentScaleFactor, getLayoutScalingFactor() + 1));
    }

    public void resetZoom() {
        // Goes through the ratio so that, once attached, the factor becomes equal to the
        // ancestors' factor.
        setScaleRatioToParent(1.0);
    }

    @Override
    public int getLayoutScalingFactor() {
        // The operating system factor overrides the stored one only while a monitor configuration
        // exists. A suggested factor of 1.5 gives 6, and because the cast truncates, 1.3 gives 5.
        if (mShouldUseOperatingSystemScalingFactor) {
            MonitorConfiguration monitorConfiguration = getTopLevelWidget().getMonitorConfiguration();
            if (monitorConfiguration != null) {
                double scalingFactor = monitorConfiguration.getMouseScalingFactor().getSuggestedScalingFactor();
                return (int) (scalingFactor * 4.0);
            }
        }
        return super.getLayoutScalingFactor();
    }

    @Override
    public void layoutScalingFactorChanged(TopLevelWidget topLevelWidget) {
        // Runs when an ancestor's factor changes. Re-applying the stored ratio recomputes this
        // widget's factor from the new ancestor factor, so the ratio is kept rather than the
        // absolute factor.
        if (isAttachedToADisplay()) {
            setScaleRatioToParent(getScaleRatioToParent());
            invalidateLayout();
        }
    }

    /**
     * zoomIn stops at this multiple of the ancestors' factor.
     */
    private int mMaxScalingRatioToParent = 2;
    /**
     * zoomOut stops at the ancestors' factor divided by this value.
     */
    private int mMinScalingDividedRatioToParent = 2;
    /**
     * Set only by createWithNativeScaling, and it makes getLayoutScalingFactor follow the monitor
     * configuration.
     */
    private boolean mShouldUseOperatingSystemScalingFactor;
}
