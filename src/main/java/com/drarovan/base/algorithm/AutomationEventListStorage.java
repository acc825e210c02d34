package com.drarovan.base.algorithm;

import static com.drarovan.projects.BaseUtilProject.nick;

import java.util.List;
import java.util.function.ToDoubleFunction;

/**
 * {@link AutomationEventStorage} wrapper for a List of objects which contain time and value fields.
 * 
 * @param <T> the list item type
 */
public class AutomationEventListStorage<T> extends AutomationEventStorage
{
    /**
     * @param events the underlying list. Note - the {@link AutomationEventListStorage} instance takes some ownership
     *            of the list and will modify it!
     * @param timeFunction conversion from time field
     * @param valueFunction converstion from value field
     */
    public AutomationEventListStorage(
        final List<? extends T> events,
        final ToDoubleFunction<T> timeFunction,
        final ToDoubleFunction<T> valueFunction)
    {
        // The list is kept by reference. deleteEvents removes entries from it directly, so the
        // caller's list shrinks as well.
        mEvents = events;
        mTimeFunction = timeFunction;
        mValueFunction = valueFunction;
    }

    /// {@inheritDoc}
    @Override
    public int getEventCount()
    {
        return mEvents.size();
    }

    /// {@inheritDoc}
    @Override
    public double getValueAt(int index)
    {
        // Index must lie within the list; with assertions disabled, List.get throws for a bad
        // index.
        assert nick(index >= 0 && index < mEvents.size());
        final T event = mEvents.get(index);
        return mValueFunction.applyAsDouble(event);
    }

    /// {@inheritDoc}
    @Override
    public double getTimeAt(int index)
    {
        assert nick(index >= 0 && index < mEvents.size());
        final T event = mEvents.get(index);
        return mTimeFunction.applyAsDouble(event);
    }

    /// {@inheritDoc}
    @Override
    public void deleteEvents(final int fromIndex, final int toIndex)
    {
        assert nick(fromIndex <= toIndex);
        if(fromIndex == toIndex)
        {
            // A single index is removed with remove(int) instead of through a sublist view.
            mEvents.remove(fromIndex);
        }
        else
        {
            // toIndex is inclusive, so the view ends at toIndex + 1; e.g. 2..4 removes three
            // events.
            mEvents.subList(fromIndex, toIndex + 1).clear();
        }
    }


    private final List<? extends T> mEvents;
    private final ToDoubleFunction<T> mTimeFunction;
    private final ToDoubleFunction<T> mValueFunction;
}
