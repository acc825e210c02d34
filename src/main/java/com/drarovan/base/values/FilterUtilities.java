/*
 * Combines two filters into one that accepts an object when both accept it (and) or when either
 * accepts it (or), and keeps change notification wherever a part can give it. Both public methods
 * go through combineFilters, which picks one of four wrappers depending on which inputs are
 * ObservableFilter instances. A listener added to the result is passed on to each observable part,
 * so a change in either of them reaches it, while a plain part adds nothing to notification.
 */
package com.drarovan.base.values;

import com.drarovan.base.util.Filter;

public class FilterUtilities
{
    public static <T> Filter<T> and(final Filter<T> filter1, final Filter<T> filter2)
    {
        return combineFilters(filter1, filter2, true);
    }

    public static <T> Filter<T> or(final Filter<T> filter1, final Filter<T> filter2)
    {
        return combineFilters(filter1, filter2, false);
    }

    /**
     * The wrappers keep references to filter1 and filter2, so each accepts call asks the filters
     * as they behave at that moment. Because && and || short-circuit, filter2 runs only when
     * filter1 does not settle the answer: with isAnd true and filter1 rejecting, filter2 is never
     * called.
     */
    private static <T> Filter<T> combineFilters(final Filter<T> filter1,
        final Filter<T> filter2, final boolean isAnd)
    {
        // A null side drops out and the other filter is returned unwrapped; when both are null the
        // result is null.
        if (filter1 == null)
            return filter2;
        if (filter2 == null)
            return filter1;
        if (filter1 instanceof final ObservableFilter<T> obserableFilter1)
        {
            if (filter2 instanceof final ObservableFilter<T> obserableFilter2)
            {
                // Both parts are observable, so listeners are added to and removed from both,
                // filter1 first.
                return new ObservableFilter<>()
                {
                    @Override
                    public boolean accepts(final T object)
                    {
                        if (isAnd)
                            return filter1.accepts(object) && filter2.accepts(object);
                        return filter1.accepts(object) || filter2.accepts(object);
                    }

                    @Override
                    public void addFilterChangedListener(final EventListener<Object> listener)
                    {
                        obserableFilter1.addFilterChangedListener(listener);
                        obserableFilter2.addFilterChangedListener(listener);
                    }

                    @Override
                    public void removeFilterChangedListener(final EventListener<Object> listener)
                    {
                        obserableFilter1.removeFilterChangedListener(listener);
                        obserableFilter2.removeFilterChangedListener(listener);
                    }
                };
            }
            // Only filter1 can report changes, so listeners go to it alone, though filter2 still
            // takes part in accepts.
            return new ObservableFilter<>()
            {
                @Override
                public boolean accepts(final T object)
                {
                    if (isAnd)
                        return filter1.accepts(object) && filter2.accepts(object);
                    return filter1.accepts(object) || filter2.accepts(object);
                }

                @Override
                public void addFilterChangedListener(final EventListener<Object> listener)
                {
                    obserableFilter1.addFilterChangedListener(listener);
                }

                @Override
                public void removeFilterChangedListener(final EventListener<Object> listener)
                {
                    obserableFilter1.removeFilterChangedListener(listener);
                }
            };
        }
        // This is the mirror case: only filter2 is observable and receives the listeners.
        if (filter2 instanceof final ObservableFilter<T> obserableFilter2)
        {
            return new ObservableFilter<>()
            {
                @Override
                public boolean accepts(final T object)
                {
                    if (isAnd)
                        return filter1.accepts(object) && filter2.accepts(object);
                    return filter1.accepts(object) || filter2.accepts(object);
                }

                @Override
                public void addFilterChangedListener(final EventListener<Object> listener)
                {
                    obserableFilter2.addFilterChangedListener(listener);
                }

                @Override
                public void removeFilterChangedListener(final EventListener<Object> listener)
                {
                    obserableFilter2.removeFilterChangedListener(listener);
                }
            };
        }
        // Neither input is observable, so the result is a plain Filter with no listener methods.
        return new Filter<>()
        {
            @Override
            public boolean accepts(final T object)
            {
                if (isAnd)
                    return filter1.accepts(object) && filter2.accepts(object);
                return filter1.accepts(object) || filter2.accepts(object);
            }
        };
    }
}
