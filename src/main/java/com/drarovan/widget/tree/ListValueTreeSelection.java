/*
 * Presents a selection kept as domain items, in a list value and a cursor value, as the tree paths
 * the superclass works with. Two private converting wrappers sit between the source values and the
 * superclass. They turn items into paths through the abstract convertItemToTreePath and turn paths
 * back into items by taking each path's last element. Add and remove requests reach subclass hooks
 * as items, and cursor changes are written into the source cursor.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.adapt.ConvertedListValue;
import com.drarovan.base.values.adapt.ConvertedValue;
import com.drarovan.projects.GuiToolkitCoreProject;

public abstract class ListValueTreeSelection<ItemType> extends TreeWidgetSelection
{
    private static final class SelectedTreePathsListValue extends ConvertedListValue<Object, TreePath>
    {
        /**
         * Stays null until the owning selection's constructor assigns it after the superclass
         * call, so any conversion depends on that assignment having run.
         */
        private ListValueTreeSelection mTreeSelection;

        public SelectedTreePathsListValue(final ListValue<Object> source)
        {
            super(source);
        }

        @Override
        public TreePath convertToDestType(final Object item) 
        {
            return mTreeSelection.convertItemToTreePath(item);
        }

        @Override
        public Object convertToSourceType(final TreePath item) 
        {
            return mTreeSelection.convertTreePathToItem(item);
        }
    }
   
    private static final class CursorValue extends ConvertedValue<Object, TreePath>
    {
        /**
         * Assigned the same way as the list wrapper's back reference.
         */
        private ListValueTreeSelection mTreeSelection;

        public CursorValue(final Value<Object> source)
        {
            super(source);
        }

        @Override
        public TreePath convertToDestType(final Object item)
        {
            return mTreeSelection.convertItemToTreePath(item);
        }

        @Override
        public Object convertToSourceType(final TreePath item)
        {
            return mTreeSelection.convertTreePathToItem(item);
        }
    }

    private final ListValue<? extends ItemType> mSourceSelectedItems;
    private final Value<ItemType> mSourceCursor;

    public ListValueTreeSelection(final ListValue<? extends ItemType> selectedItems,
                                  final Value<? extends ItemType> cursor)
    {
        // The sources are cast to Object-typed values because the static wrapper classes are not
        // generic over the item type.
        super(new SelectedTreePathsListValue((ListValue<Object>) selectedItems),
              new CursorValue((Value<Object>) cursor));
        this.mSourceSelectedItems = selectedItems;
        this.mSourceCursor = (Value<ItemType>) cursor;
        
        ((SelectedTreePathsListValue) this.mSelectedItems).mTreeSelection = this;
        ((CursorValue) this.mCursor).mTreeSelection = this;
    }

    public ListValue<? extends ItemType> getSelectedSourceItems()
    {
        return this.mSourceSelectedItems;
    }

    @Override
    protected void setCursorItem(final TreePath item)
    {
        final ItemType sourceItem = this.convertTreePathToItem(item);
        this.mSourceCursor.setValue(sourceItem);
    }

    @Override
    public void addItemToSelection(final TreePath item)
    {
        final ItemType sourceItem = this.convertTreePathToItem(item);

        // A null path and the root path convert to no item, so adding them changes nothing.
        if (sourceItem != null) {
            this.addItemToSourceSelection(sourceItem);
        }
    }

    protected abstract void addItemToSourceSelection(ItemType sourceItem);

    @Override
    public void removeItemFromSelection(final TreePath item)
    {
        final ItemType sourceItem = this.convertTreePathToItem(item);
        assert GuiToolkitCoreProject.nick(sourceItem != null);

        if (sourceItem != null) {
            this.removeItemFromSourceSelection(sourceItem);
        }
    }

    protected abstract void removeItemFromSourceSelection(ItemType sourceItem);

    public ItemType convertTreePathToItem(final TreePath treePath)
    {
        // A path whose last element is X yields X, and both null and the root path yield null.
        return treePath == null || treePath.isRoot() ? null : (ItemType) treePath.getLastPathElement();
    }

    public abstract TreePath convertItemToTreePath(ItemType item);
}
