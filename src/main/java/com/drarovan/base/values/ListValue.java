/*
 * Value whose content is a list, read item by item through count, index and lookup, with optional
 * list-change listeners. Default methods build derived views: filter and sorted both wrap this
 * list in a SortedListValue, filter passing a null comparator, and countValue wraps it in a
 * ListCountValue.
 */
package com.drarovan.base.values;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.adapt.ListCountValue;
import com.drarovan.base.values.adapt.SortedListValue;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public interface ListValue<ItemType> extends Value<List<ItemType>>, ListModel<ItemType>
{
    int getCount();

    default boolean isEmpty()
    {
        return getCount() == 0;
    }

    ItemType getItemAt(final int index);

    int getItemIndex(final ItemType item);

    boolean isListObservable();

    void addListChangedListener(final ListChangedListener<? super ItemType> listener);

    void removeListChangedListener(final ListChangedListener<? super ItemType> listener);

    default void collect(final Collection<? super ItemType> collection) {
        // The count is read once, and the items up to that count are appended to the collection in
        // index order.
        final int count = getCount();
        for( int i = 0; i < count; i++ )
            collection.add(getItemAt(i));
    }

    default ListValue<ItemType> filter(final Filter<? super ItemType> filter) {
        return new SortedListValue<>(this, null, filter);
    }

    default ListValue<ItemType> sorted(final Comparator<? super ItemType> comparator) {
        return new SortedListValue<>(this, comparator);
    }

    default ListCountValue countValue() {
        return new ListCountValue(this);
    }
}
