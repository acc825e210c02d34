/*
 * Tree selection that uses one cursor value both as the cursor and, wrapped in a list adapter, as
 * the selected items. Explicit add and remove requests are ignored.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.Value;
import com.drarovan.base.values.adapt.ValueToListValue;

public abstract class SingleValueTreeSelection<ItemType> extends ListValueTreeSelection<ItemType> 
{
    public SingleValueTreeSelection(final Value<? extends ItemType> cursor) 
    {
        super(new ValueToListValue<>(cursor), cursor);
    }

    @Override
    protected void addItemToSourceSelection(final ItemType item) 
    {
        // This is ignored.
    }

    @Override
    protected void removeItemFromSourceSelection(final ItemType sourceItem) 
    {
        // This is ignored.        
    }
}
