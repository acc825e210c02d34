/*
 * Filter that also lets listeners be added and removed to hear of its changes; FilterUtilities
 * forwards such listeners.
 */
package com.drarovan.base.values;

import com.drarovan.base.util.Filter;

public interface ObservableFilter<Type> extends Filter<Type>
{
    void addFilterChangedListener(EventListener<Object> listener);

    void removeFilterChangedListener(EventListener<Object> listener);
}
