package com.drarovan.base.algorithm;

import static com.drarovan.projects.BaseUtilProject.nick;

/**
 * Events thinner that implements Douglas-Peucker algorithm
 * 
 * See the {@link #thinEvents(AutomationEventStorage, double, int, int)} for more information.
 * <p>
 * Note - the thinning is inherently recursive and could overflow the call stack if many events are present. For that
 * reason {@link #thinEvents(AutomationEventStorage, double, int, int)} chunks events into at most 1000 control points.
 */
public class DouglasPeuckerAutomationEventThinner extends AutomationEventThinner
{
    /**
     * Uses the Douglas-Peucker algorithm to thins events to a custom residual error.  For example - if 100 points were
     * present along a linear ramp and {@code epsilon} were set to 0 only two points would be kept. If some noise were
     * applied to that ramp points may be kept where the maximum errors are greater than {@code epsilon}
     *
     * @param events publishes information about the stored events and allows events to be deleted.
     * @param epsilon the desired accuracy, proportional to maximum error * elapsed time between kept data points.
     * @param fromIndex first event to thin
     * @param toIndex last event (inclusive) to thin
     * @return the number of events removed
     */
    public static int thinEvents(
        final AutomationEventStorage events,
        final double epsilon,
        final int fromIndex,
        final int toIndex)
    {
        assert nick(fromIndex >= 0 && fromIndex < events.getEventCount());
        assert nick(toIndex >= 0 && toIndex < events.getEventCount());
        assert nick(toIndex >= fromIndex);
        assert nick(events.checkEventTimesNeverGoBackwards(fromIndex, toIndex));
        final int pointCount = toIndex - fromIndex + 1;
        // The end points are always kept, so two points leave nothing to remove.
        if(pointCount <= 2)
        {
            return 0;
        }
        else if(pointCount > 1000)
        {
            //thin recursively. Thin the first half of the series, then thin the second half, then thin the whole range
            //again if few enough points remain in it
            final int pivot = fromIndex + pointCount / 2;
            int numEventsRemoved = thinEvents(events, epsilon, fromIndex, pivot);
            // Removals in the first half shift every later event left, so the second half is
            // offset by the count removed so far.
            numEventsRemoved += thinEvents(events, epsilon, pivot - numEventsRemoved, toIndex - numEventsRemoved);
            //if a high number of control points were removed the whole range can be thinned again
            if(pointCount - numEventsRemoved <= 1000)
            {
                numEventsRemoved += thinEvents(events, epsilon, fromIndex, toIndex - numEventsRemoved);
            }
            return numEventsRemoved;
        }
        assert nick(toIndex > fromIndex); //should already have returned if only 2 were present
        double maxDistance = 0;
        // Stays 0 only when no interior point deviates; the deletion branch then runs for any
        // non-negative epsilon, so this default is never used to split.
        int index = 0;
        final double startTime = events.getTimeAt(fromIndex);
        final double startValue = events.getValueAt(fromIndex);
        final double endTime = events.getTimeAt(toIndex);
        final double endValue = events.getValueAt(toIndex);
        assert nick(endTime >= startTime);
        //find the point with the maximum distance
        for(int i = fromIndex + 1; i < toIndex; i++)
        {
            final double time = events.getTimeAt(i);
            final double value = events.getValueAt(i);
            final double distance = calculateValueError(
                time,
                value,
                startTime,
                startValue,
                endTime,
                endValue);
            if(distance > maxDistance)
            {
                index = i;
                maxDistance = distance;
            }
        }
        final double timeRange = endTime - startTime;
        assert nick(timeRange >= 0);
        // The error is weighted by the range's duration, e.g. deviation 0.1 over 2 time units
        // gives 0.2, which splits for epsilon 0.15 but not for 0.25.
        if(maxDistance * timeRange > epsilon)
        {
            assert nick(index > fromIndex);
            assert nick(index <= toIndex);
            // Split at the farthest point, which becomes the end of the first part and the start
            // of the second.
            int numEventsRemoved = thinEvents(events, epsilon, fromIndex, index);
            // The farthest point has moved left by the number of events already removed.
            numEventsRemoved += thinEvents(events, epsilon, index - numEventsRemoved, toIndex - numEventsRemoved);
            return numEventsRemoved;
        }
        else
        {
            //delete from pointArray except the end points
            final int numPointsToDelete = toIndex - fromIndex - 1;
            if(numPointsToDelete > 0)
            {
                final int origPointCount = events.getEventCount();
                events.deleteEvents(fromIndex + 1, toIndex - 1);
                assert nick(origPointCount - events.getEventCount() == numPointsToDelete);
                assert nick(events.getTimeAt(fromIndex) == startTime);
                assert nick(events.getValueAt(fromIndex) == startValue);
                assert nick(events.getTimeAt(toIndex - numPointsToDelete) == endTime);
                assert nick(events.getValueAt(toIndex - numPointsToDelete) == endValue);
            }
            return numPointsToDelete;
        }
    }

    private static double calculateValueError(
        final double time,
        final double value,
        final double prevTime,
        final double prevValue,
        final double nextTime,
        final double nextValue)
    {
        assert nick(time >= prevTime);
        assert nick(time <= nextTime);
        assert nick(prevTime <= nextTime);
        // Zero-length span: every point shares one time, so the error counts as zero whatever the
        // values.
        if(prevTime == nextTime)
        {
            return 0;
        }
        // Linear interpolation; e.g. prev (0,0), next (4,8) at time 1 expects 2, so value 3 has
        // error 1.
        final double expectedValue = prevValue + (time - prevTime) / (nextTime - prevTime) * (nextValue - prevValue);
        return Math.abs(value - expectedValue);
    }

    /**
     * @param events interface to events that may be thinned
     * @param epsilon the desired accuracy, proportional to maximum error * elapsed time between kept data points.
     */
    public DouglasPeuckerAutomationEventThinner(final AutomationEventStorage events, final double epsilon)
    {
        super(events);
        mEpsilon = epsilon;
    }

    public double getEpsilon()
    {
        return mEpsilon;
    }
    
    @Override
    protected int doThinEvents(final int fromIndex, final int toIndex)
    {
        return thinEvents(getEvents(), mEpsilon, fromIndex, toIndex);
    }

    private final double mEpsilon;
}
