/*
 * Records system milliseconds, system nanoseconds and the platform high-resolution clock at one
 * moment. It converts times between these clocks by shifting each value by the difference of the
 * recorded start values. isAccurateWithin compares two such records to see whether the clocks have
 * drifted apart beyond a tolerance.
 */
package com.drarovan.base.platform;

import com.drarovan.projects.BasePlatformProject;

/**
 * Synchronized system clocks and high resolution clock.
 */
final class ClockSync
{
   public long highResolutionClockTimeNanosToSystemMsTime(final long highresNanoTime)
   {
      assert BasePlatformProject.nick(highresNanoTime >= mHighResNanoStartTime);

      // Division truncates sub-millisecond parts: with a high-resolution start of 5_000_000_000, a
      // time of 5_003_700_000 is 3 ms later, giving the millisecond start plus 3.
      return (highresNanoTime - mHighResNanoStartTime) / 1_000_000L + mSystemMilliStartTime;
   }

   public long highResolutionClockTimeNanosToSystemNanoTime(final long highresNanoTime)
   {
      assert BasePlatformProject.nick(highresNanoTime >= mHighResNanoStartTime);

      return highresNanoTime - mHighResNanoStartTime + mSystemNanoStartTime;
   }

   public long systemNanoTimeToHighResolutionClockNanoTime(final long systemNanoTime)
   {
      assert BasePlatformProject.nick(systemNanoTime >= mSystemNanoStartTime);
      assert BasePlatformProject.nick(systemNanoTime != 0);

      return systemNanoTime - mSystemNanoStartTime + mHighResNanoStartTime;
   }

   public long systemMsTimeToSystemNanoTime(final long systemMsTime)
   {
      // Millisecond inputs give results only to 1_000_000 ns granularity.
      return (systemMsTime - mSystemMilliStartTime) * 1_000_000L + mSystemNanoStartTime;
   }

   public long systemMsTimeToHighResolutionClockNanoTime(final long systemMsTime)
   {
      return (systemMsTime - mSystemMilliStartTime) * 1_000_000L + mHighResNanoStartTime;
   }

   public long systemNanoTimeToSystemMsTime(final long systemNanoTime)
   {
      return (systemNanoTime - mSystemNanoStartTime) / 1_000_000L + mSystemMilliStartTime;
   }

   public boolean isAccurateWithin(final long nanoDelta, final ClockSync other)
   {
      // Each check maps one of the other record's start values through this record's offsets and
      // compares it with the value the other record actually sampled; any gap above nanoDelta
      // means the clocks moved relative to each other.
      if (Math.abs(systemNanoTimeToHighResolutionClockNanoTime(other.mSystemNanoStartTime)
         - other.mHighResNanoStartTime) > nanoDelta)
         return false;

      // Because the millisecond start values are truncated, the two millisecond-based checks can
      // differ by up to about 1_000_000 ns with no drift, so smaller tolerances may fail them.
      if (Math.abs(systemMsTimeToHighResolutionClockNanoTime(other.mSystemMilliStartTime)
         - other.mHighResNanoStartTime) > nanoDelta)
         return false;

      if (Math.abs(systemMsTimeToSystemNanoTime(other.mSystemMilliStartTime)
         - other.mSystemNanoStartTime) > nanoDelta)
         return false;

      return true;
   }

   // The clocks are sampled in this order when the sync is created.
   private final long mSystemMilliStartTime = System.currentTimeMillis();
   private final long mSystemNanoStartTime = System.nanoTime();
   private final long mHighResNanoStartTime = Platform.getHighResolutionClockTimeNanos();
}
