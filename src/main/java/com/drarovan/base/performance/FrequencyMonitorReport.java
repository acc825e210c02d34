/*
 * Immutable snapshot of one FrequencyMonitor period, holding events per second and the smallest
 * and largest gap in milliseconds. All values are zero when fewer than two events were seen.
 */
package com.drarovan.base.performance;

public class FrequencyMonitorReport extends PerformanceMonitorReport {
   public FrequencyMonitorReport(final FrequencyMonitor monitor, final double frequency,
                                 final double minIntervalMillis, final double maxIntervalMillis) {
      mMonitor = monitor;
      mFrequency = frequency;
      mMinIntervalMillis = minIntervalMillis;
      mMaxIntervalMillis = maxIntervalMillis;
   }

   public FrequencyMonitor getMonitor() {
      return mMonitor;
   }

   /**
    * Events per second over the period.
    */
   public double getFrequency() {
      return mFrequency;
   }

   public double getMinIntervalMillis() {
      return mMinIntervalMillis;
   }

   public double getMaxIntervalMillis() {
      return mMaxIntervalMillis;
   }

   private final FrequencyMonitor mMonitor;
   private final double mFrequency;
   private final double mMinIntervalMillis;
   private final double mMaxIntervalMillis;
}
