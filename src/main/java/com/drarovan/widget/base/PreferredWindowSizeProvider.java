/*
 * Stateless singleton window-size provider that sizes a top-level window to the widget's own
 * effective preferred size.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;

public class PreferredWindowSizeProvider implements WindowSizeProvider {
   private static final PreferredWindowSizeProvider INSTANCE = new PreferredWindowSizeProvider();

   public static PreferredWindowSizeProvider getInstance()
   {
      return INSTANCE;
   }

   private PreferredWindowSizeProvider()
   {
   }

   @Override
   public LongSize getDesiredWindowSize(TopLevelWidget win) { return win.getEffectivePreferredSize(); }
}
