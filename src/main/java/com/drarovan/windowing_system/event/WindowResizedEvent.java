/*
 * Event reporting a titled window's new width and height. Like the moved event, equality depends
 * only on class and handle identity, and each event is its own reduction key. A newer resize for
 * the same window can therefore be folded into a pending one through reduce, which replaces the
 * stored size.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.base.geom.IntSize;
import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.TitledWindowHandle;

public class WindowResizedEvent extends WindowEvent<TitledWindowHandle>
{
   public WindowResizedEvent(final TitledWindowHandle windowHandle, final int width, final int height)
   {
      super(windowHandle);
      mWidth = width;
      mHeight = height;
   }

   // Object overridden methods.

   @Override
   public String toString()
   {
      return "WindowResized" + "[width=" + mWidth + ",height=" + mHeight + "]";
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
      final WindowResizedEvent other = (WindowResizedEvent)obj;
      // Handles are compared by identity and the size is ignored, so two resizes of the same
      // window to different sizes are equal.
      return other.getWindowHandle() == getWindowHandle();
   }

   @Override
   public int hashCode()
   {
      // The size is left out because it changes when events are reduced,
      // which would break hash-based collections holding this event.
      return getWindowHandle().hashCode() + getClass().hashCode();
   }

   // END Object overridden methods.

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

      final WindowResizedEvent other = (WindowResizedEvent)eventBeingPosted;
      assert WindowingSystemCoreProject.nick(other.getWindowHandle() == getWindowHandle());

      // The newest size wins: a pending resize to 800x600 reduced with one to 1024x768 ends at
      // 1024x768.
      mWidth = other.mWidth;
      mHeight = other.mHeight;
   }

   // BEGIN Methods

   public IntSize getSize()
   {
      // A new IntSize is built on each call from the current fields, so it reflects any reduction
      // done before the call.
      return new IntSize(getWidth(), getHeight());
   }

   public int getWidth()
   {
      return mWidth;
   }

   public int getHeight()
   {
      return mHeight;
   }

   // Data

   private int mWidth, mHeight;

   // END Data
}
