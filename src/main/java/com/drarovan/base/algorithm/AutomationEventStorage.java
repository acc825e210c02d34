package com.drarovan.base.algorithm;

import static com.drarovan.projects.BaseUtilProject.nick;

/**
 * Represents any storage of discrete automation events.
 */
public abstract class AutomationEventStorage
{
    /**
     * @return number of events in storage
     */
    public abstract int getEventCount();

    /**
     * @param index - event index
     * @return value of event
     */
    public abstract double getValueAt(int index);

    /**
     * @param index - event index
     * @return time of event
     */
    public abstract double getTimeAt(int index);

    /**
     * @param fromIndex - first event to delete
     * @param toIndex - last event to delete (inclusive)
     */
    public abstract void deleteEvents(int fromIndex, int toIndex);

    /**
     * Checks the time of events in an index range never go backwards. This is a precondition for accurately calculated
     * the thinned events
     * 
     * @param fromIndex - first event to check
     * @param toIndex - last event to check (inclusive)
     * @return true if all event times are monotonically increasing - this method is only for asserts in {@link AutomationEventThinner}
     */
    public boolean checkEventTimesNeverGoBackwards(
        final int fromIndex,
        final int toIndex)
    {
        // The first event is never compared, so this starting value of 0 does not matter and
        // negative times are allowed.
        double prevTime = 0;
        for(int i = fromIndex; i <= toIndex; ++i)
        {
            final double time = getTimeAt(i);
            assert i <= fromIndex || nick(time >= prevTime);
            prevTime = time;
        }

        // Always returns true; a violation shows up only through the inner assertion, so call this
        // only inside an assert.
        return true;
    }
}
