/*
 * Shows the connected monitors as child widgets laid out by their physical positions in
 * millimetres, scaled to fit the widget's width and a height cap, and lets the user pick one by
 * click or tap. The item creator builds one MonitorConfigurationDisplayWidget per connected
 * configuration. Each insert or removal recomputes the monitors' bounding box in
 * updateMonitorInformation, which invalidates layout when the span changes, and layoutChildren
 * then maps millimetres to pixels and centres the result. Selection changes go through the base
 * class setter, which calls back selectedMonitorConfigurationChanged here to flip the per-item
 * selected flags and repaint the translucent highlight.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.MonitorConfigurationChangedListener;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.SimpleItemWidgetCreator;
import com.drarovan.widget.base.TouchTappable;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.prefs.iface.monitors.IConnectedMonitorConfigurationSelectorWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.windowing_system.Screen;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.List;

/**
 * The actual implementation class for the ConnectedMonitorConfigurationSelectorWidget component of the Widget user
 * interface module. This class mainly implements user interface behaviour.
 */
public class ConnectedMonitorConfigurationSelectorWidget extends ConnectedMonitorConfigurationSelectorWidgetBase implements IConnectedMonitorConfigurationSelectorWidget, MonitorConfigurationChangedListener
{
    /**
     * Initialisation must precede afterConstruction, because the base afterConstruction connects
     * to the preferences stored during initialisation; the invariant is asserted last.
     */
    public static ConnectedMonitorConfigurationSelectorWidget create(MonitorPreferences monitorPreferences)
    {
        final ConnectedMonitorConfigurationSelectorWidget object = new ConnectedMonitorConfigurationSelectorWidget();

        object.initConnectedMonitorConfigurationSelectorWidget(monitorPreferences);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    
    protected ConnectedMonitorConfigurationSelectorWidget()
    {
    }


    /**
     * The item creator gets its factory before its data model, so the factory is already in place
     * when items from the relationship arrive; the emptiness check keeps
     * getConnectedMonitorConfigurationAt(0) from being called on an empty list.
     */
    protected final void initConnectedMonitorConfigurationSelectorWidget(MonitorPreferences monitorPreferences)
    {
        super.initWidget();
        
        this.initConnectedMonitorConfigurationSelectorWidgetProperties(monitorPreferences);
        mItemWidgetCreator.setWidgetFactory(MonitorConfigurationDisplayWidget::create);
        mItemWidgetCreator.setDataModel(monitorPreferences.getConnectedMonitorConfigurationsRelationship());

        // Select the first monitor by default.
        if (!monitorPreferences.getConnectedMonitorConfigurations().isEmpty()) {
            final MonitorConfiguration firstMonitor = monitorPreferences.getConnectedMonitorConfigurationAt(0);

            setSelectedMonitorConfiguration(firstMonitor);
        }
    }
    

    /**
     * On showing, the selection moves to the monitor the top-level window is on, replacing the
     * first-monitor default chosen during initialisation; when no monitor is reported, the current
     * selection is left alone instead of being cleared.
     */
    @Override
    protected void widgetShown()
    {
        super.widgetShown();
        
        // Display/select the monitor on which the settings dialog is being displayed.
        final MonitorConfiguration monitorShownOn = getTopLevelWidget().getMonitorConfiguration();
        assert GuiToolkitCoreProject.nick(monitorShownOn != null);
        if (monitorShownOn != null) {
            assert GuiToolkitCoreProject.nick(mMonitorPreferences.getConnectedMonitorConfigurationIndex(monitorShownOn) >= 0);
            setSelectedMonitorConfiguration(monitorShownOn);
        }
    }

    /**
     * Whichever monitor configuration is reported as changed becomes the selection.
     */
    @Override
    public void monitorConfigurationChanged(MonitorConfiguration monitorConfiguration)
    {
        assert GuiToolkitCoreProject.nick(monitorConfiguration != null);
        setSelectedMonitorConfiguration(monitorConfiguration);
    }

    /**
     * Called by doSetSelectedMonitorConfiguration after the field is updated, so
     * mSelectedMonitorConfiguration already holds the new value; the old item's widget may already
     * be gone after a removal, hence the null check.
     */
    @Override
    protected void selectedMonitorConfigurationChanged(MonitorConfiguration oldValue)
    {
        super.selectedMonitorConfigurationChanged(oldValue);
        
        if (oldValue != null) {
            final MonitorConfigurationDisplayWidget monitorWidget = getMonitorWidget(oldValue);
            if (monitorWidget != null) {
                monitorWidget.setIsSelected(false);
            }
        }

        if (mSelectedMonitorConfiguration != null) {
            final MonitorConfigurationDisplayWidget monitorWidget = getMonitorWidget(mSelectedMonitorConfiguration);
            assert GuiToolkitCoreProject.nick(monitorWidget != null);
            monitorWidget.setIsSelected(true);
        }
        
        repaint();
    }

    /**
     * Returning true makes the framework call paintForeground, which draws the selection overlay.
     */
    @Override
    protected boolean wantsToPaintForeground()
    {
        return true;
    }

    @Override
    protected void paintForeground(GraphicsOutput g)
    {
        super.paintForeground(g);
        
        if (mSelectedMonitorConfiguration != null) {
            paintSelectionOverlay(g);
        }
    }

    /**
     * Fills the selected monitor's bounds, grown by MARGIN pixels, with the theme's hitech-on
     * colour at alpha 0.5, so the monitor drawing stays visible underneath.
     */
    private void paintSelectionOverlay(GraphicsOutput g)
    {
        final MonitorConfigurationDisplayWidget monitorWidget = getMonitorWidget(mSelectedMonitorConfiguration);
        assert GuiToolkitCoreProject.nick(monitorWidget != null);
        if (monitorWidget == null) {
            return;
        }
        LongRectangle area = monitorWidget.getBounds();
        area.expand(MARGIN);
        
        final ColorStyle colorStyle = getColorTheme().getHitechOnColor();
        final Color color = colorStyle.getColor(this);
        final Color c = new Color(color.getRed(), color.getGreen(),  color.getBlue(), 0.5f);
        g.setColor(c);
        g.rectangle(area);
        g.fill();
    }

    /**
     * Width drives the scale factor and therefore both the child positions and the requested
     * height, so a width change forces a new layout.
     */
    @Override
    public void setBounds(long x, long y, long width, long height)
    {
        final long oldWidth = getWidth();
        
        super.setBounds(x, y, width, height);
        
        if (getWidth() != oldWidth) {
            invalidateLayout();
        }
    }

    /**
     * Minimum and preferred width are both 200 dip; all three sizes share the same height, so only
     * the width can stretch, up to Long.MAX_VALUE.
     */
    @Override
    protected LongSize calculateMinimumSize()
    {
        final long width = dipToPixel(200l);
        return new LongSize(width, calculateHeightForWidth());
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        return new LongSize(dipToPixel(200l), calculateHeightForWidth());
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        return new LongSize(Long.MAX_VALUE, calculateHeightForWidth());
    }

    /**
     * The height is 6 pixels plus the scaled vertical span, rounded up: with scale 0.2 and a span
     * of 300 mm it is ceil(6 + 60) = 66.
     */
    private long calculateHeightForWidth()
    {
        double scaleFactor = getMonitorAreaToPixelsScaleFactor();
        return (long) Math.ceil(6d + scaleFactor * mMonitorSpanY);
    }

    /**
     * Each child is placed at its screen's millimetre offset from the bounding box's minimum
     * corner times the scale, plus margins that centre the scaled box. For example, with width
     * 406, scale 0.2 and spanX 1000, the scaled width is 200 and xMargin is 206 / 2 = 103, so a
     * screen 500 mm from minX lands at x 203.
     */
    @Override
    protected void layoutChildren()
    {
        super.layoutChildren();
        
        double scaleFactor = getMonitorAreaToPixelsScaleFactor();
        List<? extends MonitorConfigurationDisplayWidget> childWidgets = (List<? extends MonitorConfigurationDisplayWidget>) getChildWidgets();
        
        final long xMargin = Math.round(getWidth() - scaleFactor * mMonitorSpanX) / 2l;
        final long yMargin = Math.round(getHeight() - scaleFactor * mMonitorSpanY) / 2l;
        
        for(MonitorConfigurationDisplayWidget widget : childWidgets) {
            final MonitorConfiguration monitorConfiguration = widget.getMonitorConfiguration();
            final Screen screen = monitorConfiguration.getScreen();
            final long x = Math.round((screen.getXInMM() - mMinMonitorX) * scaleFactor) + xMargin;
            final long width = Math.round(screen.getWidthInMM() * scaleFactor);
            final long y = Math.round((screen.getYInMM() - mMinMonitorY) * scaleFactor) + yMargin;
            final long height = Math.round(screen.getHeightInMM() * scaleFactor);            
            widget.setBounds(x, y, width, height);
        }
    }

    /**
     * Only an unmodified selection-button press over a monitor widget starts a select interaction;
     * anything else falls through to the default handling.
     */
    @Override
    protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers, int priorClickCount)
    {
        if (button == MouseButton.SELECTION && modifiers.equals(Modifiers.NONE)) {
            final MonitorConfigurationDisplayWidget monitorWidget = getMonitorWidgetAt(x, y);
            if (monitorWidget != null) {
                return new SelectMonitorMouseInteraction(monitorWidget);
            }
        }
        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }

    /**
     * Returns the first child whose bounds contain the point, or null for a point in the gaps
     * between monitors.
     */
    private MonitorConfigurationDisplayWidget getMonitorWidgetAt(double x, double y)
    {
        final List<? extends MonitorConfigurationDisplayWidget> childWidgets = (List<? extends MonitorConfigurationDisplayWidget>) getChildWidgets();
        for(MonitorConfigurationDisplayWidget widget : childWidgets) {
            if (widget.getBounds().containsPoint(x, y)) {
                return widget;
            }
        }
        return null;
    }

    /**
     * Returns null when the item creator holds no widget for the configuration.
     */
    private MonitorConfigurationDisplayWidget getMonitorWidget(MonitorConfiguration monitorConfiguration)
    {
        return (MonitorConfigurationDisplayWidget) mItemWidgetCreator.getWidgetForDataModelItem(monitorConfiguration);
    }
    

    /**
     * The selection is made on the mouse press itself, or on the tap release for touch, not on the
     * mouse release.
     */
    private class SelectMonitorMouseInteraction extends MouseInteraction implements TouchTappable
    {
        final private MonitorConfigurationDisplayWidget mMonitorWidget;
        
        public SelectMonitorMouseInteraction(MonitorConfigurationDisplayWidget monitorWidget)
        {
            super();
            
            mMonitorWidget = monitorWidget;
        }

        @Override
        public void mouseButtonPressed(MouseButtonPressedEvent event)
        {
            setSelectedMonitorConfiguration(mMonitorWidget.getMonitorConfiguration());
        }
        
        @Override
        public void touchTapped(PointerReleasedEvent event)
        {
            setSelectedMonitorConfiguration(mMonitorWidget.getMonitorConfiguration());
        }
    }

    /**
     * Keeps the bounding box in step with the children. On removal, the configuration is compared
     * by identity and a removed selection is cleared before the bounds are recomputed, so painting
     * never looks up a widget for a configuration that is gone.
     */
    private final SimpleItemWidgetCreator<MonitorConfiguration> mItemWidgetCreator = new SimpleItemWidgetCreator<MonitorConfiguration>(this) {
        
        @Override
        protected void insertItemWidget(Widget widget, MonitorConfiguration monitorConfiguration, int index)
        {
            super.insertItemWidget(widget, monitorConfiguration, index);
            updateMonitorInformation();
        }

        @Override
        protected void removeItemWidget(Widget widget, MonitorConfiguration monitorConfiguration, int index)
        {
            super.removeItemWidget(widget, monitorConfiguration, index);
            
            if (monitorConfiguration == getSelectedMonitorConfiguration()) {
                setSelectedMonitorConfiguration(null);
            }

            updateMonitorInformation();
        }
    };

    /**
     * Takes the union of all connected screens in millimetres: screens at x 0 width 500 and x 500
     * width 400 give minX 0 and spanX 900. The minimum corner is always stored, but the spans are
     * stored and layout invalidated only when a span differs. Returns early while no preferences
     * are held, for example after dispose.
     */
    private void updateMonitorInformation()
    {
        if (mMonitorPreferences == null) {
            return;
        }
        
        final List<? extends MonitorConfiguration> connectedMonitorConfigurations = mMonitorPreferences.getConnectedMonitorConfigurations();
        double minX = Long.MAX_VALUE;
        double minY = Long.MAX_VALUE;
        double maxX = Long.MIN_VALUE;
        double maxY = Long.MIN_VALUE;
        for(MonitorConfiguration monitorConfiguration : connectedMonitorConfigurations) {
            final Screen screen = monitorConfiguration.getScreen();
            assert GuiToolkitCoreProject.nick(screen != null);
            minX = Math.min(screen.getXInMM(), minX);
            minY = Math.min(screen.getYInMM(), minY);
            maxX = Math.max(screen.getXInMM() + screen.getWidthInMM(), maxX);
            maxY = Math.max(screen.getYInMM() + screen.getHeightInMM(), maxY);
        }
        final double spanX = maxX - minX;
        final double spanY = maxY - minY;
        
        mMinMonitorX = minX;
        mMinMonitorY = minY;
        
        if (mMonitorSpanX != spanX || mMonitorSpanY != spanY) {
            mMonitorSpanX = spanX;
            mMonitorSpanY = spanY;
            
            invalidateLayout();
        }
    }
    
    /**
     * The result is min((width − 6) / max(spanX, spanY), (dip(MAX_HEIGHT) − 6) / spanY), where the
     * second term caps the height at dip(MAX_HEIGHT). For example, with width 406, spans 1000 ×
     * 300 and dipToPixel(97) = 97, this is min(0.4, 91 / 300 ≈ 0.303) = 0.303, giving a height of
     * ceil(6 + 91) = 97.
     */
    private double getMonitorAreaToPixelsScaleFactor()
    {
        final double scaleFactor = (getWidth() - 6d) / Math.max(mMonitorSpanX, mMonitorSpanY);
        final double maxScaleFactor = (dipToPixel(MAX_HEIGHT) - 6d) / mMonitorSpanY;
        return Math.min(scaleFactor,  maxScaleFactor);
    }
    

    /**
     * MARGIN is in pixels and grows the overlay; MAX_HEIGHT is in dip and caps the widget height
     * through the scale factor.
     */
    private static final int MARGIN = 3;
    private static final int MAX_HEIGHT = 97;

    /**
     * These hold the bounding box of the connected screens in millimetres;
     * updateMonitorInformation writes them, and layout and size calculation read them.
     */
    private double mMinMonitorX;
    private double mMinMonitorY;
    private double mMonitorSpanX;
    private double mMonitorSpanY;
    

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
}
