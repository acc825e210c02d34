package com.drarovan.widget.base;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IInvisibleTopLevelWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.event.PaintEvent;

/**
 *
 * <p><h1>Description</h1>This invisible top-level widget represents a top-level window that is never painted.</p>
 *
 * <p><h1>Remarks</h1>Although this widget is invisible, it is backed by an invisible native window.</p>
 *
 */
public class InvisibleTopLevelWidget
        extends InvisibleTopLevelWidgetBase
        implements IInvisibleTopLevelWidget
{
    /**
     * Creates the class {@link InvisibleTopLevelWidget} and returns an instance.\n
     * This method calls the following constructors of super classes: \n
     *  {@link TopLevelWidget#initTopLevelWidget}, \n
     *  {@link InvisibleTopLevelWidget#initInvisibleTopLevelWidgetProperties}.
     *
     * @return Instance.
     */
    public static InvisibleTopLevelWidget create()
    {
        // Construction is two-phase: the constructor is empty, and init must run before
        // afterConstruction, or afterConstruction sees an uninitialised widget.
        InvisibleTopLevelWidget newObject = new InvisibleTopLevelWidget();

        newObject.initInvisibleTopLevelWidget();
        newObject.afterConstruction();

        // Only checked when assertions are enabled; release builds skip the invariant check.
        assert BaseWidgetsModule.check(newObject.isInvariantValid());
        return newObject;
    }

    protected InvisibleTopLevelWidget()
    {
    }

    /**
     * Calls constructor {@link TopLevelWidget#initTopLevelWidget}, and calls {@link
     * #initInvisibleTopLevelWidgetProperties}.
     */
    protected final void initInvisibleTopLevelWidget()
    {
        super.initTopLevelWidget();

        initInvisibleTopLevelWidgetProperties();
    }

    /**
     * Overrides {@link TopLevelWidget#getValidNativeWindowSize}.
     *
     * @param size Proposed window size.
     * @return Window size.
     */
    @Override
    protected LongSize getValidNativeWindowSize(final LongSize size)
    {
        // The proposed size is accepted unchanged, with no clamping, because the window is never
        // shown.
        return size;
    }

    /**
     * Overrides {@link TopLevelWidget#ensureSensibleBoundsAndLaidOut}.
     */
    @Override
    protected void ensureSensibleBoundsAndLaidOut()
    {
    }

    /**
     * Overrides {@link TopLevelWidget#updateNativeWindowBounds}.
     *
     * @param changeSize Whether or not the size changes.
     * @param changePosition Whether or not the position changes.
     */
    @Override
    protected void updateNativeWindowBounds(final boolean changeSize, final boolean changePosition)
    {
    }

    /**
     * Overrides {@link TopLevelWidget#monitorConfigurationChanged}.
     *
     * @param oldValue Previous monitor configuration.
     */
    @Override
    protected void monitorConfigurationChanged(final MonitorConfiguration oldValue)
    {
    }

    /**
     * Overrides {@link TopLevelWidget#determineSensibleMonitorConfiguration}.
     *
     * @return Monitor configuration.
     */
    @Override
    protected MonitorConfiguration determineSensibleMonitorConfiguration()
    {
        // Delegates unchanged; only the position and window handle differ from the base behaviour.
        return super.determineSensibleMonitorConfiguration();
    }

    /**
     * Overrides {@link TopLevelWidget#determineSensiblePosition}.
     *
     * @param size Size.
     * @return Position.
     */
    @Override
    protected LongPoint determineSensiblePosition(final LongSize size)
    {
        // Always the origin, whatever size is passed, since the window is never placed on screen.
        return new LongPoint(0L, 0L);
    }

    /**
     * Overrides {@link TopLevelWidget#createWindowHandle}.
     *
     * @return Window handle.
     */
    @Override
    protected TopLevelWindowHandle createWindowHandle()
    {
        // The native handle comes from createInvisibleWindow, so a real native window backs this
        // widget even though it is never painted.
        return this.getDisplay().getDisplay().createInvisibleWindow();
    }

    /**
     * Overrides {@link TopLevelWidget#addCustomWindowHeaderDragArea}.
     *
     * @param customDragArea Custom drag area.
     */
    @Override
    protected void addCustomWindowHeaderDragArea(final CustomWindowDragAreaWidget customDragArea)
    {
    }

    /**
     * Overrides {@link TopLevelWidget#removeCustomWindowHeaderDragArea}.
     *
     * @param customDragArea Custom drag area.
     */
    @Override
    protected void removeCustomWindowHeaderDragArea(final CustomWindowDragAreaWidget customDragArea)
    {
    }

    /**
     * Overrides {@link TopLevelWidget#getDefaultWindowSizeProvider}.
     *
     * @return Window size provider.
     */
    @Override
    protected WindowSizeProvider getDefaultWindowSizeProvider()
    {
        // Uses the shared provider instance rather than creating one per widget.
        return PreferredWindowSizeProvider.getInstance();
    }

    /**
     * Overrides {@link TopLevelWidget#paintDamagedAreas}.
     *
     * @param event Paint event.
     */
    @Override
    protected void paintDamagedAreas(final PaintEvent event)
    {
        // this never gets called as it is invisible.
        assert GuiToolkitCoreProject.nick(false);
    }
}
