/*
 * Immutable snapshot of one DurationMonitor period, built by DurationMonitor.createReport and read
 * by the logger. Every value is already in milliseconds, and all of them are zero when the period
 * had no samples.
 */
package com.drarovan.base.performance;

public class DurationMonitorReport extends PerformanceMonitorReport {
   public DurationMonitorReport(final DurationMonitor monitor, final double averageDurationMillis,
                                final double minDurationMillis, final double maxDurationMillis,
                                final double totalTimeMillis) {
      // The monitor is kept so the logger can read its current name when sorting and printing.
      mMonitor = monitor;
      mAverageDurationMillis = averageDurationMillis;
      mMinDurationMillis = minDurationMillis;
      mMaxDurationMillis = maxDurationMillis;
      mTotalTimeMillis = totalTimeMillis;
   }

   public DurationMonitor getMonitor() {
      return mMonitor;
   }

   public double getAverageDurationMillis() {
      return mAverageDurationMillis;
   }

   public double getMinDurationMillis() {
      return mMinDurationMillis;
   }

   public double getMaxDurationMillis() {
      return mMaxDurationMillis;
   }

   /**
    * Sum of this period's samples only, not of the monitor's whole life.
    */
   public double getTotalTimeMillis() {
      return mTotalTimeMillis;
   }

   private final DurationMonitor mMonitor;
   private final double mAverageDurationMillis;
   private final double mMinDurationMillis;
   private final double mMaxDurationMillis;
   private final double mTotalTimeMillis;
}
