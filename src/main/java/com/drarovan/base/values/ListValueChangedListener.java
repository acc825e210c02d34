/*
 * Adapter that turns every item callback into one call to listValueChanged with the source,
 * dropping the index and the item count, while the registration callbacks do nothing. A subclass
 * only has to implement listValueChanged.
 */
package com.drarovan.base.values;

public abstract class ListValueChangedListener<ItemType> implements ListChangedListener<ItemType>
{
    @Override
    public void addedAsListenerTo(final ListValue<? extends ItemType> source)
    {
        // NOP
    }

    @Override
    public void aboutToRemoveAsListenerFrom(final ListValue<? extends ItemType> source)
    {
        // NOP
    }

    @Override
    public void insertedItems(final ListValue<? extends ItemType> source, final int insertIndex,
        final int numItems)
    {
        listValueChanged(source);
    }

    @Override
    public void aboutToRemoveItems(final ListValue<? extends ItemType> source, final int index,
        final int numItems)
    {
        listValueChanged(source);
    }

    @Override
    public void aboutToChangeItems(final ListValue<? extends ItemType> source, final int index,
        final int numItems)
    {
        // A change sent as both aboutToChangeItems and changedItems runs listValueChanged twice,
        // once for each callback, so implementations should expect repeated calls for one change.
        listValueChanged(source);
    }

    @Override
    public void changedItems(final ListValue<? extends ItemType> source, final int index,
        final int numItems)
    {
        listValueChanged(source);
    }

    protected abstract void listValueChanged(ListValue<? extends ItemType> source);
}
