/*
 * List listener that runs one Runnable for each insertedItem and aboutToRemoveItem callback it
 * receives from its base class, ignoring the source, the item and the index.
 */
package com.drarovan.base.values;

public final class SimpleListChangedListener<ItemType> extends
    AbstractListChangedListener<ItemType>
{
    public SimpleListChangedListener(final Runnable runnable)
    {
        // The runnable is kept as given and runs on whichever thread delivers each callback.
        mRunnable = runnable;
    }

    @Override
    protected void insertedItem(final ListValue<? extends ItemType> source, final ItemType item,
        final int index)
    {
        listContentChanged();
    }

    @Override
    protected void aboutToRemoveItem(final ListValue<? extends ItemType> source, final ItemType item,
        final int index)
    {
        listContentChanged();
    }

    protected void listContentChanged()
    {
        mRunnable.run();
    }

    private final Runnable mRunnable;
}
