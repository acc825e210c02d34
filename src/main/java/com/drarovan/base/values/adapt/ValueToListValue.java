/*
 * Presents a single Value as a list with a count of 0 or 1, keeping the current item in mItem.
 * While at least one list listener is registered, mValueChangedListener follows the wrapped value
 * and turns each change into a list event. Null to non-null becomes an insertion at index 0,
 * non-null to null becomes a removal, and non-null to non-null becomes a change bracketed by
 * about-to-change and changed events. getValue, getCount and getItemAt read only mItem, never the
 * wrapped value.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import static com.drarovan.projects.BaseValueModelsProject.nick;

/**
 * Adapt {@link Value} to {@link ListValue}, resulting in a list with zero or one
 * items. When the value is null the list will be empty. When the value is
 * not null the list will have a single element. Values are output only.
 */
public class ValueToListValue<ItemType> extends ListChangedListenerList<ItemType>
    implements ListValue<ItemType>, ListModel<ItemType>
{
    public ValueToListValue(Value<ItemType> value)
    {
        mValue = value;
        // The item is captured here, again when the first listener subscribes, and otherwise
        // changes only through value events. While there are no listeners, changes to the wrapped
        // value are not seen.
        mItem = value.getValue();
    }

    @Override
    public List<ItemType> getValue()
    {
        if (mItem == null)
            return Collections.emptyList();
        else
            return Collections.singletonList(mItem);
    }

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public void setValue(List<ItemType> value)
    {
        throw new IllegalStateException();
    }

    @Override
    public boolean isObservable()
    {
        return false;
    }

    @Override
    public void addListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
    {
        throw new IllegalStateException();
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
    {
        throw new IllegalStateException();
    }

    @Override
    public int getCount()
    {
        return mItem == null ? 0 : 1;
    }

    @Override
    public long getLongCount()
    {
        return getCount();
    }

    @Override
    public ItemType getItemAt(int index)
    {
        // Only index 0 is valid, and only while an item is present, so callers should check
        // getCount first.
        assert nick(index == 0);
        assert nick(mItem != null);

        return mItem;
    }

    @Override
    public ItemType getItemAt(long index)
    {
        assert nick(index == 0);
        assert nick(mItem != null);

        return mItem;
    }

    @Override
    public int getItemIndex(ItemType item)
    {
        assert nick(item != null);

        // If mItem is null, equals returns false under its contract, so the result is -1.
        return item.equals(mItem) ? 0 : -1;
    }

    @Override
    public boolean isListObservable()
    {
        return true;
    }

    @Override
    public void addListChangedListener(ListChangedListener<? super ItemType> listener)
    {
        // The listener is registered before the count check, so a count of 1 here means this is
        // the first listener.
        super.addListChangedListener(this, listener);

        if (getListenerCount() == 1)
        {
            // Refresh the item before subscribing, because mItem may be stale and the event
            // handler expects each event's old value to match mItem.
            mItem = mValue.getValue();
            if (mValue.isObservable())
                mValue.addListener(mValueChangedListener);
        }
    }

    @Override
    public void removeListChangedListener(ListChangedListener<? super ItemType> listener)
    {
        // Unregister first so hasListeners reflects whether this was the last listener.
        super.removeListChangedListener(this, listener);

        if (!hasListeners())
        {
            // mItem keeps its last value after unsubscribing.
            if (mValue.isObservable())
                mValue.removeListener(mValueChangedListener);
        }
    }

    private final EventListener<ValueChangedEvent<ItemType>> mValueChangedListener =
        new EventListener<ValueChangedEvent<ItemType>>()
        {
            @Override
            public void eventOccurred(ValueChangedEvent<ItemType> event)
            {
                final ItemType oldValue = event.getOldValue();
                final ItemType newValue = event.getNewValue();

                assert nick(Objects.equals(oldValue, mItem));

                // Example: the value goes from null to "x", so mItem becomes "x" before the
                // one-item insertion at 0 is fired, and listeners already see a count of 1.
                if (oldValue == null)
                {
                    assert nick(newValue != null);
                    mItem = newValue;
                    fireInsertedItems(ValueToListValue.this, 0, 1);
                } else
                {
                    if (newValue == null)
                    {
                        // The removal is announced before mItem is cleared so listeners can still
                        // read the item being removed.
                        fireAboutToRemoveItems(ValueToListValue.this, 0, 1);
                        mItem = null;
                    } else
                    {
                        fireAboutToChangeItems(ValueToListValue.this, 0, 1);
                        mItem = newValue;
                        fireChangedItems(ValueToListValue.this, 0, 1);
                    }
                }
            }
        };

    private final Value<ItemType> mValue;
    private ItemType mItem;
}
