/*
 * Read-only list value whose items come from computeItems, which runs on the first read and is
 * cached in mItems for every later read. Every read method calls createList first, so it does not
 * matter which read comes first. Setting throws IllegalStateException. Value listeners are
 * silently ignored, while adding or removing a list listener throws IllegalStateException.
 */
package com.drarovan.base.values;

import java.util.List;

public abstract class LazilyComputedListValue<ItemType> implements ListValue<ItemType>
{
    @Override
    public List<ItemType> getValue()
    {
        // The cached list itself is returned, so a caller who changes it changes what every later
        // read sees.
        createList();
        return mItems;
    }

    @Override
    public boolean isSettable()
    {
        return false;
    }

    @Override
    public void setValue(final List<ItemType> value)
    {
        throw new IllegalStateException();
    }

    @Override
    public boolean isObservable()
    {
        return false;
    }

    @Override
    public void addListener(final EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
    {
        // NOP
    }

    @Override
    public void removeListener(final EventListener<? super ValueChangedEvent<List<ItemType>>> listener)
    {
        // NOP
    }

    @Override
    public long getLongCount() {
        createList();
        return mItems.size();
    }

    @Override
    public ItemType getItemAt(final long index) {
        createList();
        // The long index is narrowed with an int cast before the lookup.
        return mItems.get((int) index);
    }
    
    @Override
    public int getCount()
    {
        createList();
        return mItems.size();
    }

    @Override
    public ItemType getItemAt(final int index)
    {
        createList();
        return mItems.get(index);
    }

    @Override
    public int getItemIndex(final ItemType item)
    {
        createList();
        // indexOf matches by equals and gives -1 when the item is absent.
        return mItems.indexOf(item);
    }

    @Override
    public boolean isListObservable()
    {
        return false;
    }

    @Override
    public void addListChangedListener(final ListChangedListener<? super ItemType> listener)
    {
        throw new IllegalStateException();
    }

    @Override
    public void removeListChangedListener(final ListChangedListener<? super ItemType> listener)
    {
        throw new IllegalStateException();
    }

    /**
     * A null mItems marks the list as not yet computed; once set it is never cleared, so later
     * changes to what computeItems would produce are not picked up.
     */
    private void createList()
    {
        if (mItems == null)
            mItems = computeItems();
    }

    protected abstract List<ItemType> computeItems();

    private List<ItemType> mItems;
}
