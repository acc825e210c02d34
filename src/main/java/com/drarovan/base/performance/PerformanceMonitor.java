/*
 * Base for monitors that have a fixed category, a name that can be changed, and an on/off switch.
 * Turning one on resets the subclass's counters and registers it with the shared reporter, which
 * then calls createReport each interval; turning it off unregisters it.
 */
package com.drarovan.base.performance;

import com.drarovan.base.util.Disposable;

public abstract class PerformanceMonitor implements Disposable {
   protected PerformanceMonitor(final String category, final String name) {
      mCategory = category;
      mName = name;
      mIsEnabled = false;
   }

   public String getCategory() {
      return mCategory;
   }

   public String getName() {
      return mName;
   }

   public void setName(final String name) {
      mName = name;
   }

   public boolean isEnabled() {
      return mIsEnabled;
   }

   public void setIsEnabled(final boolean enabled) {
      // Returning early when nothing changes keeps register and unregister calls paired, which the
      // reporter's asserts expect.
      if (enabled == mIsEnabled) {
         return;
      }

      mIsEnabled = enabled;
      if (enabled) {
         addToReporter();
      } else {
         removeFromReporter();
      }
   }

   private void addToReporter() {
      reset();
      PerfomanceReporter.INSTANCE.addEnabledMonitor(this);
   }

   private void removeFromReporter() {
      PerfomanceReporter.INSTANCE.removeEnabledMonitor(this);
   }

   public abstract void reset();

   public abstract PerformanceMonitorReport createReport();

   private final String mCategory;
   protected String mName;
   /**
    * Subclasses read this to decide whether to record.
    */
   protected boolean mIsEnabled;
}
