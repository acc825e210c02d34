/*
 * Captures the timing of one painted frame: its time in system nanoseconds, kept no earlier than
 * the previous frame's, and the seconds elapsed since that frame. Other clocks are derived from
 * the same nanosecond value through Platform.
 */
package com.drarovan.widget.base;

import com.drarovan.base.platform.Platform;
import com.drarovan.projects.GuiToolkitCoreProject;

public final class FramePaintContext {
   
   FramePaintContext(long systemNanoTime, FramePaintContext prevFramePaintContext) {
      if (prevFramePaintContext != null) {
         final long prevFrameNanoTime = prevFramePaintContext.getSystemNanoTime();
         
         // Never go back in time, so the delta time cannot become negative.
         mSystemNanoTime = Math.max(systemNanoTime, prevFrameNanoTime);
         
         // For example, a previous frame at 1000000000 ns and a new time of 1016000000 ns give
         // 0.016 s, while a new time of 990000000 ns is raised to 1000000000 and gives 0.
         mDeltaTimeInSecSinceLastFrame = (mSystemNanoTime - prevFrameNanoTime) / 1000000000.;
      } else {
         mSystemNanoTime = systemNanoTime;
         mDeltaTimeInSecSinceLastFrame = 0.0;
      }
      
      assert GuiToolkitCoreProject.nick(mDeltaTimeInSecSinceLastFrame >= 0.0);
   }
   
   
   public long getSystemNanoTime() {
      return mSystemNanoTime;
   }
   
   
   public long getSystemMsTime() {
      return Platform.systemNanoTimeToSystemMsTime(mSystemNanoTime);
   }
   
   
   public long getHighResNanoTime() {
      return Platform.systemNanoTimeToHighResolutionClockNanoTime(mSystemNanoTime);
   }
   
   
   public double getDeltaTimeInSecSincePreviousFrame() {
      return mDeltaTimeInSecSinceLastFrame;
   }
   
   
   private final long mSystemNanoTime;
   private final double mDeltaTimeInSecSinceLastFrame;
}
