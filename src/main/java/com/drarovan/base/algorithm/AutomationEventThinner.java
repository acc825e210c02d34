package com.drarovan.base.algorithm;

import static com.drarovan.projects.BaseUtilProject.nick;

/**
 * Base class for strategies of simplifying (thinning) discrete automation events
 * 
 * Typically thinning events gets us a smoother experience in the control surfaces
 */
public abstract class AutomationEventThinner
{
    public AutomationEventThinner(AutomationEventStorage events)
    {
        mEvents = events;
    }
    
    /**
     * Implementations return the number deleted and must not touch events outside the range;
     * thinEvents checks this afterwards.
     */
    protected abstract int doThinEvents(int fromIndex, int toIndex);
    
    public final AutomationEventStorage getEvents()
    {
        return mEvents;
    }
    
    /**
     * Thin the entire automation
     * @return the number of events removed
     */
    public final int thinEvents()
    {
        final int eventCount = mEvents.getEventCount();
        // Two or fewer events have no interior event that could be removed.
        if(eventCount <= 2)
        {
            return 0;
        }
        return thinEvents(0, eventCount - 1);
    }
    
    /**
     * Thin the given range of events
     * @param fromIndex first event to thin
     * @param toIndex last event (inclusive) to thin
     * @return the number of events removed
     */
    public final int thinEvents(int fromIndex, int toIndex)
    {
        assert nick(fromIndex >= 0);
        assert nick(fromIndex < mEvents.getEventCount());
        assert nick(toIndex >= fromIndex);
        assert nick(toIndex < mEvents.getEventCount());
        // Both ends are inclusive, e.g. 3..7 gives five points.
        final int pointCount = toIndex - fromIndex + 1;
        if(pointCount <= 2)
        {
            return 0;
        }
        // Every strategy relies on event times never decreasing across the range.
        assert nick(mEvents.checkEventTimesNeverGoBackwards(fromIndex, toIndex));
        final int origEventCount = mEvents.getEventCount();
        final double startTime = mEvents.getTimeAt(fromIndex);
        final int numEventsRemoved = doThinEvents(fromIndex, toIndex);
        //something went wrong if the thinning resulted in clobbered events
        assert nick(mEvents.getEventCount() == origEventCount - numEventsRemoved);
        assert nick(fromIndex < mEvents.getEventCount());
        assert nick(toIndex - numEventsRemoved < mEvents.getEventCount());
        assert nick(mEvents.getTimeAt(fromIndex) == startTime);
        return numEventsRemoved;
    }
    
    private final AutomationEventStorage mEvents;
}
