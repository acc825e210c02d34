/*
 * Carries a display together with the screen list it had before a configuration change, so
 * handlers can compare the old screens against the current ones. haveScreensOnlyBeenMoved reads
 * the display's current screens at call time. beginProcessing tells the display once processing of
 * the event starts.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.Screen;

import java.util.List;

public class ScreenConfigurationsChangedEvent extends DisplayEvent
{
   public ScreenConfigurationsChangedEvent(Display display, List<Screen> origScreens)
   {
      assert WindowingSystemCoreProject.nick(display != null);
      assert WindowingSystemCoreProject.nick(origScreens != null);

      mDisplay = display;
      mOrigScreens = origScreens;
   }

   @Override
   public Display getDisplay()
   {
      return mDisplay;
   }

   /**
    * Returns the same list object that was given to the constructor.
    */
   public List<Screen> getOrigScreens()
   {
      return mOrigScreens;
   }

   public boolean haveScreensOnlyBeenMoved()
   {
      // The current screens are fetched on each call, so the answer reflects the display's state
      // when asked, not when the event was made.
      final List<? extends Screen> currentScreens = getDisplay().getScreens();

      if(currentScreens.size() != mOrigScreens.size()) {
         return false;
      }

      // Screens are paired by index, so the same screens in a different order count as changed.
      // For example, old [1920x1080, 2560x1440] against new [2560x1440, 1920x1080] returns false
      // on the first pair. Position is never compared, which is what lets a pure move return true.
      for(int i = 0; i < mOrigScreens.size(); ++i) {
         final Screen screen1 = mOrigScreens.get(i);
         final Screen screen2 = currentScreens.get(i);

         if(screen1.getWidthInPixels() != screen2.getWidthInPixels()
         || screen1.getHeightInPixels() != screen2.getHeightInPixels()
         || screen1.getEffectivePixelsPerInch() != screen2.getEffectivePixelsPerInch()
         || screen1.getPhysicalPixelsPerInch() != screen2.getPhysicalPixelsPerInch()
         || screen1.getSuggestedScaleFactor() != screen2.getSuggestedScaleFactor()
         || screen1.getSuggestedTouchScaleFactor() != screen2.getSuggestedTouchScaleFactor())
         {
            return false;
         }
      }

      return true;
   }

   private final Display mDisplay;
   private final List<Screen> mOrigScreens;

   @Override
   public void beginProcessing()
   {
      // The superclass bookkeeping runs first, and only then is the display notified.
      super.beginProcessing();

      mDisplay.finishedProcessingScreenConfigurationsChangedEvent();
   }
}
