/*
 * Counts events and works out their rate per second and the shortest and longest gap between
 * consecutive events in each reporting period. eventOccurred records only while the monitor is
 * enabled; createReport turns the counters into a report and resets them, so each report covers
 * the time since the one before.
 */
package com.drarovan.base.performance;

public class FrequencyMonitor extends PerformanceMonitor {
   public FrequencyMonitor(final String category, final String name) {
      super(category, name);
   }

   @Override
   public void dispose() {

   }

   public void eventOccurred() {
      if (mIsEnabled) {
         final long currentTime = System.nanoTime();
         // The first event of a period only sets the start time; each later one also updates the
         // gap extremes.
         if (mNumTimed == 0) {
            mFirstEventTime = currentTime;
         } else {
            final long interval = currentTime - mLastEventTime;
            mMinInterval = Math.min(mMinInterval, interval);
            mMaxInterval = Math.max(mMaxInterval, interval);
         }
         mLastEventTime = currentTime;
         ++mNumTimed;
      }
   }

   @Override
   public FrequencyMonitorReport createReport() {
      // One event gives no interval, so zero or one event yields an all-zero report and keeps the
      // counters.
      if (mNumTimed <= 1) {
         return new FrequencyMonitorReport(this, 0, 0, 0);
      } else {
         // Event count divided by the seconds from first to last event; 11 events spanning 2e9 ns
         // give 11 / 2.0 = 5.5.
         final double frequency = mNumTimed / ((mLastEventTime - mFirstEventTime) / 1e9);
         final double minIntervalMs = mMinInterval / 1e6;
         final double maxIntervalMs = mMaxInterval / 1e6;
         reset();
         return new FrequencyMonitorReport(this, frequency, minIntervalMs, maxIntervalMs);
      }
   }

   @Override
   public void reset() {
      mNumTimed = 0;
      mFirstEventTime = 0;
      mLastEventTime = 0;
      mMinInterval = Long.MAX_VALUE;
      mMaxInterval = 0;
   }

   private long mFirstEventTime;
   private long mLastEventTime;
   private long mMinInterval = Long.MAX_VALUE;
   private long mMaxInterval = 0;
   private int mNumTimed;
}
