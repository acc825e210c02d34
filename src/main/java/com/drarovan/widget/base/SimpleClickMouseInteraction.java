/*
 * Mouse interaction that runs a given action once on a selection-button click, then cancels
 * itself, and describes the click with a fixed text.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

public class SimpleClickMouseInteraction
   extends MouseInteraction
{
   public SimpleClickMouseInteraction(final String description, final Runnable runnable) {
      mRunnable = runnable;
      mDescription = description;
   }

   @Override
   public void
   mouseButtonPressed(final MouseButtonPressedEvent event)
   {
      super.mouseButtonPressed(event);
      // This press path runs only in subclasses whose isOnRelease returns false.
      if (!isOnRelease() && event.getButton() == MouseButton.SELECTION) {
         mRunnable.run();
         cancel();
      }
   }


   @Override
	public void
   mouseButtonReleased(final MouseButtonReleasedEvent event)
	{
      super.mouseButtonReleased(event);
      if( isOnRelease() && event.getButton() == MouseButton.SELECTION ) {
         mRunnable.run();
         cancel();
      }
	}
   
   
   @Override
   public String
   getClickDescription(double x,
                       double y,
                       Modifiers modifiers)
   {
      return mDescription;
   }

   /**
    * Defaults to true, so the action fires on release; a subclass can override it to fire on press
    * instead.
    */
   protected boolean isOnRelease() {
      return true;
   }
   
   private final Runnable mRunnable;
   private final String mDescription;
}
