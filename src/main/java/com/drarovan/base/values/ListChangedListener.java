/*
 * Callbacks a list value sends to its listeners: one pair around registration and one per kind of
 * item change, each with the source, a start index and an item count.
 */
package com.drarovan.base.values;

public interface ListChangedListener<ItemType>
{
    void addedAsListenerTo(ListValue<? extends ItemType> source);

    void aboutToRemoveAsListenerFrom(ListValue<? extends ItemType> source);

    void insertedItems(ListValue<? extends ItemType> source, int index, int numItems);

    void aboutToRemoveItems(ListValue<? extends ItemType> source, int index, int numItems);

    void aboutToChangeItems(ListValue<? extends ItemType> source, int index, int numItems);

    void changedItems(ListValue<? extends ItemType> source, int index, int numItems);
}
