/*
 * Draws one monitor of a monitor configuration as a white box with a black outline, labelled with
 * the configuration's one-based position among the connected configurations. The static factory
 * builds the widget and then runs the initialiser, which stores the configuration and creates the
 * label child. It then runs afterConstruction, which the base class uses to connect to the stored
 * configuration. Layout places the label after the inherited layout has run, and painting draws
 * the frame and fill after the inherited paint.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.prefs.iface.monitors.IMonitorConfigurationDisplayWidget;

public class MonitorConfigurationDisplayWidget extends com.drarovan.widget.prefs.monitors.MonitorConfigurationDisplayWidgetBase implements IMonitorConfigurationDisplayWidget
{
  // ========================================================================
  // Construction
  // ========================================================================

  // --------------------------------------------------------------------------------
  public static MonitorConfigurationDisplayWidget create(
      MonitorConfiguration monitorConfiguration)
  {
    MonitorConfigurationDisplayWidget object = new MonitorConfigurationDisplayWidget();
    // The initialiser must run before afterConstruction, because the base class connects only to a
    // configuration that has already been stored.
    object.initMonitorConfigurationDisplayWidget(monitorConfiguration);
    object.afterConstruction();
    // This check runs only when assertions are enabled; the invariant requires a shown widget to
    // hold a configuration.
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  // --------------------------------------------------------------------------------
  protected MonitorConfigurationDisplayWidget()
  {
  }

  // --------------------------------------------------------------------------------
  protected final void initMonitorConfigurationDisplayWidget(
      MonitorConfiguration monitorConfiguration)
  {
    super.initWidget();

    // The configuration is stored before the position lookup below, which reads it back through
    // its preferences.
    initMonitorConfigurationDisplayWidgetProperties(monitorConfiguration);

    // The zero-based index becomes the shown number, so the configuration at index 0 is labelled
    // 1.
    int monitorNumber = monitorConfiguration.getMonitorPreferences().
        getConnectedMonitorConfigurationIndex(monitorConfiguration) + 1;

    mLabelWidget = TextLabelWidget.create(String.valueOf(monitorNumber));
    mLabelWidget.setTextColor(Color.BLACK);
    mLabelWidget.setFontStyle(getWidgetTheme().getFontTheme().getTitleFontStyle());

    addChildWidget(mLabelWidget);
  }

  // ========================================================================
  // Layout
  // ========================================================================

  // --------------------------------------------------------------------------------
  @Override
  protected LongSize calculateMinimumSize()
  {
    return new LongSize();
  }

  // --------------------------------------------------------------------------------
  @Override
  protected LongSize calculateMaximumSize()
  {
    return LongSize.max();
  }

  // --------------------------------------------------------------------------------
  @Override
  protected void layoutChildren()
  {
    super.layoutChildren();

    // Runs after the inherited layout, so this placement of the label, at fraction 0.5 on both
    // axes, is the one that is kept.
    WidgetLayoutUtilities.layout(mLabelWidget, 0.5f, 0.5f);
  }

  // ========================================================================
  // Display
  // ========================================================================

  // --------------------------------------------------------------------------------
  @Override
  protected void paintWidget(GraphicsOutput g)
  {
    super.paintWidget(g);

    g.setColor(Color.BLACK);
    // For a 100 by 40 widget the outline rectangle runs from 0.5 to 99.5 across and from 0.5 to
    // 39.5 down.
    g.rectangle(0.5, 0.5, getWidth() - 1, getHeight() - 1);
    g.stroke();

    g.setColor(Color.WHITE);
    // The fill starts one unit in from each edge, covering 1 to 99 across for the same widget, so
    // it sits inside the outline stroked above.
    g.rectangle(1, 1, getWidth() - 2, getHeight() - 2);
    g.fill();
  }

  // ========================================================================
  // Widgets
  // ========================================================================

  private TextLabelWidget mLabelWidget;
}
