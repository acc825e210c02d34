/*
 * Accepts posted events and tells whether the caller is on the dispatch thread.
 */
package com.drarovan.windowing_system;

import com.drarovan.windowing_system.event.Event;

public interface EventQueue
{
    void postEvent(Event event);
    boolean isEventDispatchThread();
}
