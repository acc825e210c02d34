/*
 * Tree selection that keeps its selected tree paths and its cursor in simple value objects, either
 * passed in or created fresh, so every change edits those values in place.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.base.values.simple.SimpleObjectValue;

import java.util.ArrayList;
import java.util.Collection;

public class DefaultTreeSelection extends TreeWidgetSelection
{
    public DefaultTreeSelection(final SimpleListValue<TreePath> selectedItems, final SimpleObjectValue<TreePath> cursor)
    {
        super(selectedItems, cursor);
    }

    /**
     * Starts with an empty selection list and a null cursor.
     */
    public DefaultTreeSelection()
    {
        this(new SimpleListValue<TreePath>(), new SimpleObjectValue<TreePath>(null));
    }

    @Override
    public SimpleListValue<TreePath> getSelectedItems()
    {
        // The cast relies on the superclass handing back the values given to the constructor, and
        // both constructors pass simple values.
        return (SimpleListValue<TreePath>) super.getSelectedItems();
    }

    @Override
    public SimpleObjectValue<TreePath> getCursor()
    {
        return (SimpleObjectValue<TreePath>) super.getCursor();
    }

    @Override
    public void clearSelection()
    {
        getSelectedItems().clear();
    }

    @Override
    public void addItemToSelection(final TreePath item)
    {
        getSelectedItems().add(item);
    }

    @Override
    public void removeItemFromSelection(final TreePath item)
    {
        getSelectedItems().remove(item);
    }

    @Override
    public void setSelectedItems(final Collection<? extends TreePath> items)
    {
        // Iterates over a copy because removeItemFromSelection changes the live list. Removing
        // first keeps items that are already selected in place and adds only the missing ones, so
        // current a, b with target b, c drops a, keeps b and adds c.
        for (final TreePath treePath : new ArrayList<TreePath>(getSelectedItems()))
        {
            if (!items.contains(treePath))
            {
                removeItemFromSelection(treePath);
            }
        }

        for (final TreePath item : items)
        {
            if (!isItemSelected(item))
            {
                addItemToSelection(item);
            }
        }
    }

    @Override
    protected void setCursorItem(final TreePath item)
    {
        getCursor().setValue(item);
    }
}
