package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;

/**
 * Window size provider that sizes a window as a fraction of the size of the
 * monitor returned by {@link TopLevelWidget#getMonitorConfiguration}.
 */
public class MonitorProportionalWindowSizeProvider 
  implements WindowSizeProvider 
{

  /**
   * Takes 80 percent of both the monitor's width and its height.
   */
  public static final MonitorProportionalWindowSizeProvider DEFAULT
          = new MonitorProportionalWindowSizeProvider(0.8);
  
  /**
   * Both factors must be greater than 0 and at most 1 and specify the
   * fraction of the monitor's width and height that the window should take.
   */
  public MonitorProportionalWindowSizeProvider(
          double widthFactor, double heightFactor) 
  {
    // These checks run only with assertions enabled; otherwise any factor is accepted.
    assert GuiToolkitCoreProject.nick(widthFactor > 0.0);
    assert GuiToolkitCoreProject.nick(widthFactor <= 1.0);
    assert GuiToolkitCoreProject.nick(heightFactor > 0.0);
    assert GuiToolkitCoreProject.nick(heightFactor <= 1.0);
    this.mWidthFactor = widthFactor;
    this.mHeightFactor = heightFactor;
  }

  /**
   * @see #MonitorProportionalWindowSizeProvider(double, double)
   */
  public MonitorProportionalWindowSizeProvider(double factor) {
    this(factor, factor);
  }
  
  /**
   * Return the width and height factors supplied to {@link 
   * #MonitorProportionalWindowSizeProvider(double, double)}.
   */
  public double getWidthFactor() { return mWidthFactor; }
  public double getHeightFactor() { return mHeightFactor; }
  
  @Override
  public LongSize getDesiredWindowSize(TopLevelWidget window) {
    MonitorConfiguration monitor = window.getMonitorConfiguration();
    // For example, a factor of 0.8 on a 1920 by 1080 monitor gives 1536 by 864. While the asserted
    // bounds hold, the size never exceeds the monitor.
    long width
        = Math.round(mWidthFactor * monitor.getWidthInPixels());
    long height
        = Math.round(mHeightFactor * monitor.getHeightInPixels());
    return new LongSize(width, height);
  }

  private final double mWidthFactor;
  private final double mHeightFactor;
}
