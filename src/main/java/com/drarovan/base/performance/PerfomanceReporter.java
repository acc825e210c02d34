/*
 * Single shared coordinator that collects reports from every enabled monitor at a fixed interval
 * and passes them to displayers. PerformanceMonitor.setIsEnabled calls addEnabledMonitor and
 * removeEnabledMonitor; a background thread starts when the first monitor is added and is stopped
 * and joined when the last one is removed. On each tick the thread sleeps for the update interval,
 * asks each enabled monitor for a report under the list lock, and hands the batch to the
 * registered displayers, or to a default logger when none are registered. Temporary duration
 * monitors skip the thread and call displayPerformanceReport directly.
 */
package com.drarovan.base.performance;

import com.drarovan.projects.BaseUtilProject;

import java.util.ArrayList;
import java.util.List;

public class PerfomanceReporter {
   public static final PerfomanceReporter INSTANCE = new PerfomanceReporter();

   void addEnabledMonitor(final PerformanceMonitor monitor) {
      // The empty-list check happens under the lock, but the thread is started after the lock is
      // released.
      boolean shouldStartThread = false;
      synchronized (mEnabledPerformanceMonitors) {
         assert BaseUtilProject.nick(!mEnabledPerformanceMonitors.contains(monitor));
         shouldStartThread = mEnabledPerformanceMonitors.isEmpty();
         mEnabledPerformanceMonitors.add(monitor);
      }

      if (shouldStartThread) {
         assert BaseUtilProject.nick(mReporterThread == null);
         mReporterThread = new ReporterThread();
         mReporterThread.start();
      }
   }

   /**
    * The monitor must have been added before; the thread stops only once the list is empty.
    */
   void removeEnabledMonitor(final PerformanceMonitor monitor) {
      boolean shouldStopThread = false;
      synchronized (mEnabledPerformanceMonitors) {
         assert BaseUtilProject.nick(mEnabledPerformanceMonitors.contains(monitor));
         mEnabledPerformanceMonitors.remove(monitor);
         shouldStopThread = mEnabledPerformanceMonitors.isEmpty();
      }

      if (shouldStopThread) {
         assert BaseUtilProject.nick(mReporterThread != null);
         // The flag is checked at the top of each loop, so join can block the caller for up to one
         // sleep interval.
         mReporterThread.mShouldStop = true;
         try {
            mReporterThread.join();
         } catch (InterruptedException e) {
            // An interrupt during join is printed, and the thread reference is cleared anyway.
            e.printStackTrace();
         }
         mReporterThread = null;
      }
   }

   private class ReporterThread extends Thread {
      @Override
      public void run() {
         // Zero means there is no earlier report, so the first batch carries duration 0 and the
         // logger shows only total times for it.
         long lastReportNanoTime = 0;
         while (!mShouldStop) {
            try {
               // The interval is read on every tick, so a change takes effect at the next sleep;
               // 0.25 s becomes 250 ms.
               Thread.sleep(Math.round(mUpdateIntervalInSeconds * 1000));
            } catch (InterruptedException ignored) {
            }

            final long reportNanoTime = System.nanoTime();
            long durationNanos = 0;
            if (lastReportNanoTime != 0) {
               durationNanos = reportNanoTime - lastReportNanoTime;
            }
            lastReportNanoTime = reportNanoTime;

            // Both null and an empty list mean there is nothing to show this tick.
            List<PerformanceMonitorReport> monitorReports = null;
            synchronized (mEnabledPerformanceMonitors) {
               if (!mEnabledPerformanceMonitors.isEmpty()) {
                  monitorReports = new ArrayList<>(mEnabledPerformanceMonitors.size());
                  for (final PerformanceMonitor monitor : mEnabledPerformanceMonitors) {
                     // createReport resets each monitor's counters, so this call also starts the
                     // next period.
                     final PerformanceMonitorReport monitorReport = monitor.createReport();
                     if (monitorReport != null) {
                        monitorReports.add(monitorReport);
                     }
                  }
               }
            }

            if (monitorReports != null && !monitorReports.isEmpty()) {
               final PerformanceReport report = new PerformanceReport(monitorReports, durationNanos);
               displayPerformanceReport(report);
            }
         }
      }

      private boolean mShouldStop;
   }

   public void addDurationPerformanceReportDisplayer(final PerformanceReportDisplayer displayer) {
      synchronized (mPerformanceReportDisplayers) {
         mPerformanceReportDisplayers.add(displayer);
      }
   }

   /**
    * Holding the displayer lock while displaying keeps the list stable and runs reports from the
    * thread and from temporary monitors one at a time. The default logger is used only when no
    * displayer has been added.
    */
   public void displayPerformanceReport(final PerformanceReport report) {
      synchronized (mPerformanceReportDisplayers) {
         if (mPerformanceReportDisplayers.isEmpty()) {
            mDefaultDurationReportDisplayer.displayPerformanceReport(report);
         }

         for (final PerformanceReportDisplayer displayer : mPerformanceReportDisplayers) {
            displayer.displayPerformanceReport(report);
         }
      }
   }

   public double getUpdateIntervalInSeconds() {
      return mUpdateIntervalInSeconds;
   }

   public void setUpdateIntervalInSeconds(double mUpdateIntervalInSeconds) {
      this.mUpdateIntervalInSeconds = mUpdateIntervalInSeconds;
   }

   private final List<PerformanceMonitor> mEnabledPerformanceMonitors = new ArrayList<>();
   private final List<PerformanceReportDisplayer> mPerformanceReportDisplayers = new ArrayList<>();
   /**
    * Seconds between reports.
    */
   private double mUpdateIntervalInSeconds = 1.0;
   private ReporterThread mReporterThread;
   private final PerformanceReportDisplayer mDefaultDurationReportDisplayer =
      new PerformanceReportLogger(BaseUtilProject.LOG);
}
