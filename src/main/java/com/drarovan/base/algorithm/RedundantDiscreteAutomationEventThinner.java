package com.drarovan.base.algorithm;

import static com.drarovan.projects.BaseUtilProject.nick;

/**
 * Implements safe thinning of discrete values that are changed on elastic automation curves.
 *
 * When curve points are bent all points in the automation curve move slightly. These points are re-aligned along the
 * point curve such that the curve doesn't move. Many of the points that have been moved contain a discrete value which
 * cannot be modified without having any (typically discrete) data changed.  Many operations are performed with throw
 * away points to keep the bulk of algorithms smooth while not sacrificing discrete data. Unavoidably at some point in
 * time these discrete timing points must be removed, this is a safe process that removes on points that cannot be
 * clobbered by off center points that are used to bend the curve.
 */
public class RedundantDiscreteAutomationEventThinner extends AutomationEventThinner
{
    /**
     * Remove automation events that are needlessly created when we re-align bent curves such that they are connected to
     * the beginning of the next discrete timed point and the end of the previous. This avoids nuking any important data
     * that hasn't actually changed.
     * 
     * Leave the first point of a series in tact and leave all other 'real' points in tact and remove only the
     * 'pass-through' points with the same timing as a point before them that has no other data changed.
     * 
     * @param events interface to events that may be thinned
     * @param fromIndex first event to delete
     * @param toIndex last event (inclusive) to delete
     * @return the number of events deleted
     */
    public static int thinEvents(AutomationEventStorage events, int fromIndex, int toIndex)
    {
        assert nick(fromIndex >= 0 && fromIndex < events.getEventCount());
        assert nick(toIndex >= 0 && toIndex < events.getEventCount());
        assert nick(toIndex >= fromIndex);
        assert nick(events.checkEventTimesNeverGoBackwards(fromIndex, toIndex));
        int pointCount = toIndex - fromIndex + 1;
        // A single event has nothing to compare against.
        if(pointCount <= 1)
        {
            return 0;
        }
        int nextIndex = toIndex;

        double prevValue = events.getValueAt(fromIndex);
        double prevTime = events.getTimeAt(fromIndex);
        // -1 marks that no run of events is waiting to be deleted.
        int deleteFromIndex = -1;
        int deleteToIndex = -1;
        int numEventsRemoved = 0;
        for(int i = fromIndex + 1; i <= nextIndex; i++)
        {
            final double value = events.getValueAt(i);
            final double time = events.getTimeAt(i);
            // Repeated value: the later event joins the pending run, while the first event of
            // equal values stays.
            if(value == prevValue)
            {
                //not allowed to thin when value changes.
                if(deleteFromIndex != -1 && deleteToIndex != i - 1)
                {
                    // the pending run does not reach this event, so delete it before starting a new run
                    int numPointsToDelete = deleteToIndex - deleteFromIndex + 1;
                    numEventsRemoved += numPointsToDelete;
                    events.deleteEvents(deleteFromIndex, deleteToIndex);
                    deleteFromIndex = -1;
                    i -= numPointsToDelete;
                    nextIndex -= numPointsToDelete;
                }
                if(deleteFromIndex == -1)
                {
                    deleteFromIndex = i;
                }
                assert nick(deleteFromIndex <= i);
                deleteToIndex = i;
            }
            else if(time == prevTime)
            {
                //the previous point was redundant to this existing one. Might consider interpolating the data
                if(deleteFromIndex == -1)
                {
                    deleteFromIndex = i - 1;
                }
                deleteToIndex = i - 1;
            }
            else
            {
                //different point time and value.. no thin but we may need to delete the previous ones
                if(deleteFromIndex != -1)
                {
                    assert nick(deleteToIndex >= deleteFromIndex);
                    assert nick(deleteToIndex < i);
                    int numPointsToDelete = deleteToIndex - deleteFromIndex + 1;
                    assert nick(numPointsToDelete > 0);
                    numEventsRemoved += numPointsToDelete;
                    events.deleteEvents(deleteFromIndex, deleteToIndex);
                    deleteFromIndex = -1;
                    deleteToIndex = -1;
                    //the loop increment moves on to the event following the current one
                    i -= numPointsToDelete;
                    nextIndex -= numPointsToDelete;
                }
            }
            // Comparisons chain from event to event, so a run of equal values keeps only its first
            // event.
            prevValue = value;
            prevTime = time;
        }
        // A run that reaches toIndex is deleted here, so the last event of the range can also be
        // removed.
        if(deleteFromIndex != -1)
        {
            int numPointsToDelete = deleteToIndex - deleteFromIndex + 1;
            assert nick(numPointsToDelete > 0);
            numEventsRemoved += numPointsToDelete;
            events.deleteEvents(deleteFromIndex, deleteToIndex);
        }
        return numEventsRemoved;
    }
    
    public RedundantDiscreteAutomationEventThinner(AutomationEventStorage events)
    {
        super(events);
    }

    @Override
    protected int doThinEvents(int fromIndex, int toIndex)
    {
        return thinEvents(getEvents(), fromIndex, toIndex);
    }
}
