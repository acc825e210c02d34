package com.drarovan.base.algorithm;

import static com.drarovan.projects.BaseUtilProject.nick;

import com.drarovan.base.util.CollectionUtilities;

/**
 * Utility for thinning automation events as they are created without requiring a post process after all of the events
 * are created
 * 
 * see {@link #beforeInsertAutomationPoint(double, double)}
 */
public class IncrementalAutomationEventThinner
{
    public IncrementalAutomationEventThinner(
        AutomationEventThinner eventThinner,
        double startTime,
        double constantValueThinningTime)
    {
        mEventThinner = eventThinner;
        mStartTime = startTime;
        mThinnedToEndTime = startTime;
        mSecondPassThinnedToEndTime = startTime;
        mFlatLineThinDuration = constantValueThinningTime;
    }
    
    /**
     * Called whenever a new control point is created in the automation the events are thinned. There are a few stages
     * here and the {@link IncrementalAutomationEventThinner} will maintain its state after this call
     * 
     * For already thinned points retain the current point in time state to know the range for performing the second
     * thinning pass. When more points are later placed the thinning range will change. This is meant to perform two
     * passes of thinning - once before a control point is added that would change the relative locations of that control
     * point and again after that control point is added and it would be reasonable to remove it if possible.
     * 
     * Any constant values may have their time expanded and duplicates removed when a no constant value point is added.
     * this would happen ahead of that point.
     * 
     * @param time the position to be inserted.
     * @param value  the value of point to be inserted
     */
    public void beforeInsertAutomationPoint(double time, double value)
    {
        final AutomationEventStorage events = mEventThinner.getEvents();
        // With two or fewer events nothing can be thinned, so no insert position is searched.
        if(events.getEventCount() <= 2)
        {
            return;
        }
        int insertIndex =
            CollectionUtilities.binarySearchForDoubleInsertIndex(events::getTimeAt, 0, events.getEventCount() - 1, time, false);
        // The adjusted index is discarded here; this overload is called only for its thinning.
        beforeInsertAutomationPoint(insertIndex, time, value);
    }

    /**
     * Returns the insert index reduced by the events removed before it, so the caller inserts at
     * the correct position.
     */
    public int beforeInsertAutomationPoint(int insertIndex, double time, double value)
    {
        final AutomationEventStorage events = mEventThinner.getEvents();
        assert nick(!mHasFinished);
        assert nick(time >= mStartTime);
        assert nick(insertIndex <= events.getEventCount());
        assert nick(insertIndex >= 0);
        assert nick(insertIndex > 0 ? events.getTimeAt(insertIndex - 1) <= time : true);
        if(insertIndex <= 2)
        {
            //too few preceding points to thin
            return insertIndex;
        }
        final double prevValue = events.getValueAt(insertIndex - 1);
        // Sign of the step from the previous event: -1, 0 or +1.
        final double newDirection = Math.signum(value - prevValue);
        if(newDirection == 0)
        {
            //a constant value - reduce to one point if time exceeds the full point threshhold
            final double prevTime = events.getTimeAt(insertIndex - 1);
            // E.g. with duration 0.5, a flat point at 2.6 after one at 2.0 thins up to the
            // previous event.
            if(time - prevTime >= mFlatLineThinDuration)
            {
                return insertIndex - thinEvents(insertIndex - 1);
            }
            return insertIndex;
        }
        //find the previous prevDirection change by going backwards until there is a reversal
        int prevIndex = insertIndex - 2;
        while(prevIndex >= 0)
        {
            final double value2 = events.getValueAt(prevIndex);
            final double prevDirection = Math.signum(prevValue - value2);
            if(prevDirection == 0)
            {
                //constant value. Keep scanning in reverse
                prevIndex -= 1;
            }
            else
            {
                final boolean willDirectionChange = newDirection == -prevDirection;
                if(willDirectionChange)
                {
                    return insertIndex - thinEvents(insertIndex - 1);
                }
                else
                {
                    return insertIndex;
                }
            }
        }
        // Every earlier value equals the last one, so there is no direction to compare and nothing
        // is thinned.
        return insertIndex;
    }
    
    /**
     * Declare that inserting control points has finished. This will perform final thinning which will have at least one
     * point remaining
     * @param finalTime the end time of this set of controlled points
     */
    public void finishedInsertingPoints(final double finalTime)
    {
        assert nick(finalTime >= mStartTime);
        assert nick(!mHasFinished);
        mHasFinished = true;
        final AutomationEventStorage events = mEventThinner.getEvents();
        final int eventCount = events.getEventCount();
        if(eventCount >= 2)
        {
            //the other remaining points may be thinned
            final double finishTime = finalTime;
            final double prevEndTime = mSecondPassThinnedToEndTime;
            if(prevEndTime < finishTime)
            {
                // Resumes after the last second pass, so the final thinning covers only events not
                // yet thinned twice.
                final int fromIndex = calculateFromIndex(prevEndTime);
                if(fromIndex >= 0 && fromIndex < eventCount)
                {
                    final int endIndex = CollectionUtilities.binarySearchForDoubleInsertIndex(
                        events::getTimeAt,
                        fromIndex,
                        eventCount - 1,
                        finishTime,
                        false);
                    int toIndex = endIndex - 1;
                    // At least one interior event is required, e.g. from 4 needs toIndex 6 or
                    // more.
                    if(toIndex > fromIndex + 1)
                    {
                        mEventThinner.thinEvents(fromIndex, toIndex);
                    }
                }
            }
        }
        // Progress markers return to the start time; any further insert or finish trips the
        // mHasFinished assertions.
        mThinnedToEndTime = mStartTime;
        mSecondPassThinnedToEndTime = mStartTime;
    }

    /**
     * Thins any points up to a provided end point. This will end the thinning at the front of the endpoint so that
     * future operations affecting the range about the endPoint will not invalidate previous thinning operations before
     * them
     * 
     * @param insertIndex the last event index that may be thinned
     * @return the amount of points deleted
     */
    private int thinEvents(int insertIndex)
    {
        AutomationEventStorage events = mEventThinner.getEvents();
        assert nick(insertIndex < events.getEventCount());
        assert nick(insertIndex >= 0);
        if(events.getEventCount() <= 2)
        {
            return 0;
        }
        // The first pass resumes at the time where the previous first pass ended.
        final double rangeStartTime = mThinnedToEndTime;
        final int fromIndex = calculateFromIndex(rangeStartTime);
        if(fromIndex >= insertIndex - 1)
        {
            //already simplified and optimized for holding these points constant
            return 0;
        }
        final double rangeEndTime = events.getTimeAt(insertIndex);
        // The next first pass starts at this event's time; times are tracked instead of indexes
        // because indexes shift as events are deleted.
        mThinnedToEndTime = rangeEndTime;
        int numPointsRemoved = mEventThinner.thinEvents(fromIndex, insertIndex); 
        // Counts the events this pass kept, excluding the end event; e.g. range 10..20 with 7
        // removed adds 3.
        mAccumulatedPointsSinceSecondPassThin += insertIndex - fromIndex - numPointsRemoved;
        final double prevPrevPassEndTime = mSecondPassThinnedToEndTime;
        // Runs only after at least 1000 kept events and only if first passes have moved beyond the
        // last second pass, so it covers several first-pass ranges at once.
        if(mAccumulatedPointsSinceSecondPassThin >= mSecondPassAccumulatedEventLimit && prevPrevPassEndTime < rangeStartTime
            && events.getEventCount() > 2)
        {
            //Run a second pass. See mSecondPassThinnedToEndTime for rationale. This second pass should be relatively quick now and is safe from stack overflows
            final int prevPrevPassFromIndex =  calculateFromIndex(prevPrevPassEndTime);
            //The range of events manipulated during the first thinning pass may have been partially within the previoussly second pass bounds
            final int endIndex = insertIndex - numPointsRemoved;
            assert nick(prevPrevPassFromIndex >= 0);
            assert nick(endIndex >= prevPrevPassFromIndex);
            assert nick(endIndex < events.getEventCount());

            if(endIndex > prevPrevPassFromIndex + 1)
            {
                final int secondPassNumPointsRemoved = mEventThinner.thinEvents(prevPrevPassFromIndex, endIndex); 
                numPointsRemoved += secondPassNumPointsRemoved;
            }
            mAccumulatedPointsSinceSecondPassThin = 0;
            mSecondPassThinnedToEndTime = rangeEndTime;
        }
        return numPointsRemoved;
    }
    
    /**
     * Finds the index in the events at which a thinning range starting at the given time begins
     * 
     * @param time start time for thinning
     * @return the index of the first event of the thinning range
     */
    private int calculateFromIndex(double time)
    {
        AutomationEventStorage events = mEventThinner.getEvents();
        final int eventCount = events.getEventCount();
        assert nick(eventCount > 0);
        // The result can equal eventCount when the time lies past the last event; callers must
        // check before using it as an index.
        int timeIndex = CollectionUtilities.binarySearchForDoubleInsertIndex(events::getTimeAt, 0, eventCount - 1, time, true);
        assert nick(timeIndex >= 0);
        assert nick(timeIndex <= eventCount);
        return timeIndex;
    }

    private final AutomationEventThinner mEventThinner;
    private final double mStartTime;
    /**
     * Time up to which the second thinning pass has been run. Once enough points have accumulated, the region that was
     * thinned incrementally since then is thinned a second time.
     */
    private double mSecondPassThinnedToEndTime;
    /**
     * the total number of points kept by the first thinning pass since the last second pass
     */
    private int mAccumulatedPointsSinceSecondPassThin;
    /**
     * Number of events the first passes must keep before a second pass runs.
     */
    private final int mSecondPassAccumulatedEventLimit = 1000;
    private double mThinnedToEndTime;
    private final double mFlatLineThinDuration;
    private boolean mHasFinished;
}
