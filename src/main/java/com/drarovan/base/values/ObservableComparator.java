/*
 * Comparator that also lets listeners be added and removed to hear of changes to it.
 */
package com.drarovan.base.values;

import java.util.Comparator;

public interface ObservableComparator<T> extends Comparator<T>
{
    void addComparatorChangedListener(EventListener<Object> listener);

    void removeComparatorChangedListener(EventListener<Object> listener);
}
