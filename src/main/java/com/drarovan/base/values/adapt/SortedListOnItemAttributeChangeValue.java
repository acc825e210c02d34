/*
 * Keeps a sorted view of a source list and re-sorts it when an attribute of an item changes, not
 * only when the list itself changes. For each item, the getter supplies an attribute Value to
 * watch. The listener is added after items are inserted or changed and removed just before they
 * are removed or changed, each time before the base class handles the event. Any attribute change
 * rebuilds the whole list.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;

import java.util.Comparator;

public class SortedListOnItemAttributeChangeValue<ItemType> extends SortedListValue<ItemType> {
    public interface ItemAttributeGetter<ItemType> {
        Value<?> getAttribute(ItemType item);
    }

    private ItemAttributeGetter<ItemType> mItemAttributeGetter;

    public SortedListOnItemAttributeChangeValue(ListValue<? extends ItemType> source, ItemAttributeGetter<ItemType> attributeGetter, Comparator<? super ItemType> comparator) {
        super(source, comparator);

        mItemAttributeGetter = attributeGetter;
    }

    /**
     * This runs in the about-to phases, while the items are still at these indexes in source, so
     * the getter reaches the same Value objects the listener was added to. The getter must not
     * return null.
     */
    private void removeAttributeListeners(ListValue<ItemType> source, int index, int numItems) {
        for (int i = 0; i < numItems; i++) {
            final int listIndex = index + i;
            Value<?> value = mItemAttributeGetter.getAttribute(source.getItemAt(listIndex));
            value.removeListener(mAttrbuteChangeListener);
        }
    }

    private void addAttributeListeners(ListValue<ItemType> source, int index, int numItems) {
        for (int i = 0; i < numItems; i++) {
            final int listIndex = index + i;
            Value<?> value = mItemAttributeGetter.getAttribute(source.getItemAt(listIndex));
            value.addListener(mAttrbuteChangeListener);
        }
    }

    @Override
    public void fireAboutToRemoveItems(ListValue<ItemType> source, int index, int numItems)
    {
        removeAttributeListeners(source, index, numItems);
        super.fireAboutToRemoveItems(source, index, numItems);
    }

    @Override
    public void fireInsertedItems(ListValue<ItemType> source, int index, int numItems)
    {
        addAttributeListeners(source, index, numItems);
        super.fireInsertedItems(source, index, numItems);
    }

    @Override
    public void fireAboutToChangeItems(ListValue<ItemType> source, int index, int numItems)
    {
        removeAttributeListeners(source, index, numItems);
        super.fireAboutToChangeItems(source, index, numItems);
    }

    @Override
    public void fireChangedItems(ListValue<ItemType> source, int index, int numItems)
    {
        addAttributeListeners(source, index, numItems);
        super.fireChangedItems(source, index, numItems);
    }

    /**
     * One listener is shared by all items, so any attribute change triggers a full rebuild.
     */
    private void itemAttributeChanged(ValueChangedEvent<?> valueChangedEvent) {
        rebuildList();
    }

    private EventListener<ValueChangedEvent<?>> mAttrbuteChangeListener = this::itemAttributeChanged;
}
