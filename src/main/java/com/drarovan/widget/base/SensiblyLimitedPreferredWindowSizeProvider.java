/*
 * Computes a window's desired size as its effective preferred size, capped at 80% of the monitor's
 * width and height, through one shared instance.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;

public class SensiblyLimitedPreferredWindowSizeProvider
   implements WindowSizeProvider
{

   private static final SensiblyLimitedPreferredWindowSizeProvider INSTANCE =
      new SensiblyLimitedPreferredWindowSizeProvider();

   public static SensiblyLimitedPreferredWindowSizeProvider
   getInstance()
   {
      return INSTANCE;
   }

   private
   SensiblyLimitedPreferredWindowSizeProvider()
   {
      // empty
   }


   @Override
   public LongSize
   getDesiredWindowSize(final TopLevelWidget window)
   {

      final MonitorConfiguration monitorConfiguration =
         window.getMonitorConfiguration();

      // Limiting refers to the 80% of available screen width/height.
      final long maxWidth = Math.round(0.80 * monitorConfiguration.getWidthInPixels());
      final long maxHeight = Math.round(0.80 * monitorConfiguration.getHeightInPixels());

      LongSize size = window.getEffectivePreferredSize();

      // Each axis is capped on its own. On a 1920x1080 monitor the limits are 1536 and 864, so a
      // preferred 2000x600 becomes 1536x600.
      size.setWidth(Math.min(maxWidth, size.getWidth()));
      size.setHeight(Math.min(maxHeight, size.getHeight()));

      return size;
   }
}
