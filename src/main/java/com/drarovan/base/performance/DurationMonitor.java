/*
 * Measures elapsed time between paired begin and end calls and sums it up per reporting period as
 * average, minimum, maximum and total milliseconds. Each persistent monitor adds itself to a
 * shared static list and owns a FrequencyMonitor that counts begin calls. The static begin factory
 * instead makes a temporary monitor, kept off that list and without a frequency monitor, whose end
 * pushes a one-off report straight to the reporter. Samples pile up in addNanoTime, and
 * createReport converts and clears them; the reporter thread calls it once per interval while the
 * monitor is enabled.
 */
package com.drarovan.base.performance;

import java.util.ArrayList;
import java.util.List;

public class DurationMonitor extends PerformanceMonitor {
   /**
    * Returns a copy taken under the lock, so callers can iterate while other threads create or
    * dispose monitors.
    */
   public static List<DurationMonitor> getAll() {
      synchronized (ALL) {
         return List.copyOf(ALL);
      }
   }

   /**
    * The category is empty and the monitor is never added to ALL. When isEnabled is false, begin
    * still stamps the time because the temporary flag allows it, but end then records and reports
    * nothing.
    */
   public static DurationMonitor begin(final String name, final boolean isEnabled) {
      final DurationMonitor temporaryMonitor = new DurationMonitor("", name, true);
      temporaryMonitor.setIsEnabled(isEnabled);
      temporaryMonitor.begin();
      return temporaryMonitor;
   }

   public static DurationMonitor begin(final String name) {
      // The default is read once, at class initialisation, from the reportTaskDurations system
      // property; only the exact string "true" turns it on.
      return begin(name, ARE_TASK_DURATIONS_ENABLED_BY_DEFAULT);
   }

   public DurationMonitor(final String category, final String name) {
      this(category, name, false);
   }

   /**
    * A persistent monitor gets a companion frequency monitor named after it with " frequency"
    * appended, so "render" gives "render frequency"; that monitor starts disabled and is switched
    * on through getFrequencyMonitor.
    */
   private DurationMonitor(final String category, final String name, final boolean isTemporary) {
      super(category, name);
      mIsTemporary = isTemporary;
      if (!isTemporary) {
         mFrequencyMonitor = new FrequencyMonitor(getCategory(), name + " frequency");
         synchronized (ALL) {
            ALL.add(this);
         }
      } else {
         mFrequencyMonitor = null;
      }
   }

   /**
    * Removes the monitor from the shared list and disposes its frequency monitor; it does not call
    * setIsEnabled(false), so disabling is a separate step.
    */
   @Override
   public void dispose() {
      if (!mIsTemporary) {
         synchronized (ALL) {
            ALL.remove(this);
         }
      }
      if (mFrequencyMonitor != null) {
         mFrequencyMonitor.dispose();
      }
   }

   public void begin() {
      // The start stamp is taken for enabled or temporary monitors, while the frequency event is
      // passed on every call and FrequencyMonitor ignores it unless that monitor is enabled.
      if (mIsEnabled || mIsTemporary) {
         mBeginTime = System.nanoTime();
         mIsBeginTimeValid = true;
      }
      if (mFrequencyMonitor != null) {
         mFrequencyMonitor.eventOccurred();
      }
   }

   public void end() {
      // mIsBeginTimeValid is not cleared here, so a second end after one begin measures again from
      // the same start.
      if (mIsEnabled && mIsBeginTimeValid) {
         final long time = System.nanoTime() - mBeginTime;
         addNanoTime(time);
         if (mIsTemporary) {
            // A temporary monitor reports itself at once in a one-entry batch with zero duration,
            // which the logger prints with only the Total column.
            PerfomanceReporter.INSTANCE.displayPerformanceReport(
               new PerformanceReport(List.of(createReport()), 0));
         }
      }
   }

   /**
    * Adds one sample, in nanoseconds, to both running totals and the extremes; callers may also
    * pass in times they measured elsewhere.
    */
   public void addNanoTime(final long time) {
      mTotalTimeToAverage += time;
      mTotalTime += time;
      ++mNumTimed;
      mMinTime = Math.min(mMinTime, time);
      mMaxTime = Math.max(mMaxTime, time);
   }

   @Override
   public DurationMonitorReport createReport() {
      // With no samples the report is all zeros and nothing is reset.
      if (mNumTimed == 0) {
         return new DurationMonitorReport(this, 0, 0, 0, 0);
      } else {
         final double toMs = 1e6;
         // Long division runs before the conversion, so the average is cut to whole nanoseconds;
         // samples of 1,000,000 and 2,000,001 ns give 3,000,001 / 2 = 1,500,000 ns, shown as 1.5
         // ms.
         final double averageTimeMs = mTotalTimeToAverage / mNumTimed / toMs;
         final double minTimeMs = mMinTime / toMs;
         final double maxTimeMs = mMaxTime / toMs;
         final double totalTimeMs = mTotalTimeToAverage / toMs;
         // Reading a report starts a new period, so each reporter tick shows only the samples
         // taken since the previous tick.
         reset();
         return new DurationMonitorReport(this, averageTimeMs, minTimeMs, maxTimeMs, totalTimeMs);
      }
   }

   @Override
   public void reset() {
      mNumTimed = 0;
      mTotalTimeToAverage = 0;
      mMinTime = Long.MAX_VALUE;
      mMaxTime = 0;
   }

   @Override
   public void setName(final String name) {
      super.setName(name);
      if (mFrequencyMonitor != null) {
         mFrequencyMonitor.setName(name + " frequency");
      }
   }

   @Override
   public void setIsEnabled(final boolean enabled) {
      // Clearing the counters after the base call and invalidating the begin stamp means an end
      // after the toggle records nothing until a fresh begin.
      super.setIsEnabled(enabled);
      mIsBeginTimeValid = false;
      mNumTimed = 0;
      mTotalTimeToAverage = 0;
      mMinTime = Long.MAX_VALUE;
      mMaxTime = 0;
   }

   public FrequencyMonitor getFrequencyMonitor() {
      return mFrequencyMonitor;
   }

   private static final List<DurationMonitor> ALL = new ArrayList<>();
   private long mBeginTime;
   /**
    * Cleared on each report, unlike mTotalTime, which keeps growing.
    */
   private long mTotalTimeToAverage;
   private long mTotalTime;
   /**
    * Starts at Long.MAX_VALUE so the first sample always becomes the minimum.
    */
   private long mMinTime = Long.MAX_VALUE;
   private long mMaxTime;
   private int mNumTimed;
   private boolean mIsBeginTimeValid;
   private final boolean mIsTemporary;
   private final FrequencyMonitor mFrequencyMonitor;

   private static boolean ARE_TASK_DURATIONS_ENABLED_BY_DEFAULT =
      "true".equals(System.getProperty("reportTaskDurations"));
}
