package com.drarovan.base.sound;

import java.util.ArrayList;
import java.util.List;

public final class EventUtilities
{
    public static interface EventReduceFilter<T>
    {
        /**
         * Determines if an event should be 'kept' when filtering events.
         * 
         * The previous and next events are provided if they are available and can aid in the
         * decision as to whether an event should be kept/culled.
         * 
         * @param prev previous event, may be null
         * @param curr current event
         * @param next next event, may be null
         * 
         * @return true to keep the event, false to cull it
         */
        public boolean shouldKeep(final T prev, final T curr, final T next);
    }

    
    /**
     * Calls the filter once per element, in order, always with the original neighbours, so culling
     * one event never changes what its neighbours see. A null element looks the same as a missing
     * neighbour.
     */
    public static <T> List<T> filterRedundantEvents(final List<? extends T> points, 
        final EventReduceFilter<T> filter)
    {
        // A new list is built and returned; points is only read.
        final List<T> result = new ArrayList<T>();
        final int N = points.size();
        for (int i = 0; i < N; ++i)
        {
            final T prev = i > 0 ? points.get(i - 1) : null;
            final T curr = points.get(i);
            final T next = i + 1 < N ? points.get(i + 1) : null;
            
            if (filter.shouldKeep(prev, curr, next))
                result.add(curr);
        }
        return result;
    }
}
