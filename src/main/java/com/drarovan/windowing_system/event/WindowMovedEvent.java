/*
 * Event reporting a titled window's new position. Equality depends only on class and window handle
 * identity, and each event is its own reduction key. This lets a newer move for the same window be
 * folded into a pending one through reduce, which overwrites the stored coordinates.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.TitledWindowHandle;

public class WindowMovedEvent extends WindowEvent<TitledWindowHandle>
{
   public WindowMovedEvent(final TitledWindowHandle windowHandle, final int newX, final int newY)
   {
      super(windowHandle);
      mX = newX;
      mY = newY;
   }

   public int getX()
   {
      return mX;
   }

   public int getY()
   {
      return mY;
   }

   // Object overridden methods.

   @Override
   public String toString()
   {
      return "WindowMoved" + "[" + mX + ", " + mY + "]";
   }

   @Override
   public boolean equals(final Object obj)
   {
      if(obj == this)
      {
         return true;
      }
      if(obj == null || obj.getClass() != getClass())
      {
         return false;
      }
      final WindowMovedEvent other = (WindowMovedEvent)obj;
      // Handles are compared by identity, not equals, and coordinates are ignored, so two moves of
      // the same window to different places are equal.
      return other.getWindowHandle() == getWindowHandle();
   }

   @Override
   public int hashCode()
   {
      // The position is left out because it changes when events are reduced,
      // which would break hash-based collections holding this event.
      return getWindowHandle().hashCode() + getClass().hashCode();
   }

   // Event overridden methods.

   @Override
   public Object getReductionKey()
   {
      // Using the event itself as key makes reduction keys match by the equals and hashCode above.
      return this;
   }

   @Override
   public void reduce(final Event eventBeingPosted)
   {
      assert WindowingSystemCoreProject.nick(eventBeingPosted != null);
      assert WindowingSystemCoreProject.nick(eventBeingPosted.getClass() == getClass());
      // Reduction is only allowed before processing starts and on the native event thread.
      assert WindowingSystemCoreProject.nick(!isBeingProcessed());
      assert WindowingSystemCoreProject.nick(isNativeEventThread());

      final WindowMovedEvent other = (WindowMovedEvent)eventBeingPosted;
      assert WindowingSystemCoreProject.nick(other.getWindowHandle() == getWindowHandle());

      // The newest position wins: a pending move to (10, 20) reduced with one to (30, 40) ends at
      // (30, 40).
      mX = other.mX;
      mY = other.mY;
   }

   // END Event overridden methods.

   // BEGIN Data

   private int mX, mY;

   // END Data
}
