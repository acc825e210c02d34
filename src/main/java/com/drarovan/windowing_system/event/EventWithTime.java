package com.drarovan.windowing_system.event;

import com.drarovan.base.platform.Platform;

public interface EventWithTime
{
    /**
     * Get the time for this event, which should be the system time.
     */
    long getSystemNanoTime();

    /**
     * Get the time for this event, which should be the system time.  This just returns the value from getSystemNanoTime()
     * converted to milliseconds.
     */
    default long getSystemMsTime()
    {
        // Derived on each call from the nanosecond time; no millisecond value is stored.
        return Platform.systemNanoTimeToSystemMsTime(getSystemNanoTime());
    }
}
