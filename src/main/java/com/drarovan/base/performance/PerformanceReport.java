/*
 * One batch of monitor reports plus the nanoseconds since the previous batch; a duration of 0
 * makes the logger leave out the per-period columns.
 */
package com.drarovan.base.performance;

import java.util.List;

public class PerformanceReport {
   public PerformanceReport(final List<PerformanceMonitorReport> monitorReports, final long durationNanos) {
      mMonitorReports = monitorReports;
      mDurationNanos = durationNanos;
   }

   public List<PerformanceMonitorReport> getMonitorReports() {
      return mMonitorReports;
   }

   public long getDurationNanos() {
      return mDurationNanos;
   }

   private final List<PerformanceMonitorReport> mMonitorReports;
   private final long mDurationNanos;
}
