package com.drarovan.widget.base;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;

/**
 * Window position provider that aligns a window within the monitor on which
 * it is shown.
 */
public class MonitorAlignedWindowPositionProvider 
  implements WindowPositionProvider
{

  /** Centers the window on its monitor. */
  public static final MonitorAlignedWindowPositionProvider CENTERED 
          = new MonitorAlignedWindowPositionProvider(
                  0.5,
                  0.5);

  /**
   * @param horizAlignment Controls the horizontal alignment of the window
   *                       within the area of the monitor on which the window
   *                       will be shown. A value of 0 aligns the left side of
   *                       the window with the left side of the monitor. A
   *                       value of 1 aligns the right side of the window with
   *                       the right side of the monitor.
   * @param vertAlignment Controls the vertical alignment of the window
   *                       within the area of the monitor on which the window
   *                       will be shown. A value of 0 aligns the top side of
   *                       the window with the top side of the monitor. A
   *                       value of 1 aligns the bottom side of the window with
   *                       the bottom side of the monitor.
   */
  public MonitorAlignedWindowPositionProvider(
          double horizAlignment,
          double vertAlignment)
  {
    // Neither alignment is range-checked. A value below 0 or above 1 places the window partly
    // beyond the monitor edge.
    mHorizAlignment = horizAlignment;
    mVertAlignment = vertAlignment;
  }

  @Override
  public LongPoint getInitialWindowPosition(
          WindowWidget window, LongSize size) 
  {
    MonitorConfiguration monitor = window.getMonitorConfiguration();
    // The window must have a monitor configuration before its initial position is requested.
    assert GuiToolkitCoreProject.nick(monitor != null);
    // The free space on the monitor is split by the alignment. For example, take a monitor at x 0
    // that is 1920 pixels wide, a window 1280 wide and alignment 0.5: left = 0 + round(640 * 0.5)
    // = 320. A window wider than the monitor gives negative free space and starts left of the
    // monitor's edge.
    long left = monitor.getX()
        + Math.round(
            (monitor.getWidthInPixels() - size.getWidth())
            * mHorizAlignment);
    long top = monitor.getY()
        + Math.round(
            (monitor.getHeightInPixels() - size.getHeight())
            * mVertAlignment);
    return new LongPoint(left, top);
  }

  /**
   * @see  #MonitorAlignedWindowPositionProvider(double, double)
   */
  private final double mHorizAlignment;

  /**
   * @see  #MonitorAlignedWindowPositionProvider(double, double)
   */
  private final double mVertAlignment;

}
