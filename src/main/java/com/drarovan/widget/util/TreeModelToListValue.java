/*
 * Flattens a tree model into a read-only list that grows and shrinks as the tree's child lists
 * change. It starts with the root, if requested, and listens on the root's children when they are
 * a ListValue. Each inserted item is appended and its own child list is listened to in turn, and
 * each removed item takes its listed descendants with it. Changes are announced again to this
 * object's own list listeners, with indices in the flat list. Only list-change listening is
 * supported, not whole-value listeners.
 */
package com.drarovan.widget.util;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.tree.TreeModel;
import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TreeModelToListValue<ItemType> extends ListChangedListenerList<ItemType> implements ListValue<ItemType> {

    @Override
    public List<ItemType> getValue() {
        return Collections.unmodifiableList(mItemList);
    }

    @Override
    public boolean isSettable() {
        return false;
    }

    /**
     * The value is not settable: the assertion fails when assertions are enabled, and otherwise
     * the call does nothing.
     */
    @Override
    public void setValue(List<ItemType> value) {
        assert GuiToolkitCoreProject.nick(false);
    }

    @Override
    public boolean isObservable() {
        return false;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public long getLongCount() {
        return getCount();
    }

    @Override
    public ItemType getItemAt(final int index) {
        return mItemList.get(index);
    }

    @Override
    public ItemType getItemAt(long index) {
        // The index is narrowed to int before the lookup, since the backing list is int-indexed.
        return getItemAt((int) index);
    }

    @Override
    public int getItemIndex(final ItemType item) {
        return mItemList.indexOf(item);
    }

    @Override
    public boolean isListObservable() {
        return true;
    }

    /**
     * Value listeners follow the same pattern as setValue and are never registered.
     */
    @Override
    public void addListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener) {
        assert GuiToolkitCoreProject.nick(false);
    }

    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<List<ItemType>>> listener) {
        assert GuiToolkitCoreProject.nick(false);
    }

    @Override
    public void addListChangedListener(ListChangedListener<? super ItemType> listener) {

        // Registers through the inherited listener list, with this object as the event source.
        addListChangedListener(this, listener);
    }

    @Override
    public void removeListChangedListener(ListChangedListener<? super ItemType> listener) {

        removeListChangedListener(this, listener);
    }

    public TreeModelToListValue(TreeModel<ItemType> treeModel, boolean includeRoot) {

        assert GuiToolkitCoreProject.nick(treeModel != null);
        mTreeModel = treeModel;
        mIncludeRoot = includeRoot;
        initWithTreeModel();
    }

    private void initWithTreeModel() {

        // This guards against a second run, which would replace the existing item list.
        assert GuiToolkitCoreProject.nick(mItemList == null);
        mItemList = new ArrayList<>();
        ItemType root = mTreeModel.getRoot();
        if (mIncludeRoot) {
            mItemList.add(root);
        }
        if (!mTreeModel.isLeaf(root)) {
            ListModel<? extends ItemType> children = mTreeModel.getChildren(root);
            // Only children exposed as a ListValue get the listener; other ListModels are not
            // tracked.
            if (children instanceof ListValue) {
                ((ListValue<? extends ItemType>) children).addListChangedListener(mListener);
            }
        }
    }

    /**
     * Detaches from every observed child list and clears the list. No removal events are fired.
     */
    public void dispose() {

        ItemType root = mTreeModel.getRoot();
        if (!mTreeModel.isLeaf(root)) {
            ListModel<? extends ItemType> children = mTreeModel.getChildren(root);
            if (children instanceof ListValue) {
                ((ListValue<? extends ItemType>) children).removeListChangedListener(mListener);
            }
        }
        // The root's children were handled above, so the loop skips the root when it sits at index
        // 0.
        for (int i = mIncludeRoot ? 1 : 0; i < mItemList.size(); i++) {
            ItemType item = mItemList.get(i);
            if (!mTreeModel.isLeaf(item)) {
                ListModel<? extends ItemType> children = mTreeModel.getChildren(item);
                if (children instanceof ListValue) {
                    ((ListValue<? extends ItemType>) children).removeListChangedListener(mListener);
                }
            }
        }
        mItemList.clear();
    }

    /**
     * The removal is announced with this list's index, not the source index, while the item is
     * still present. Before that, listening on the item's own children stops and its listed
     * descendants are removed.
     */
    protected void aboutToRemoveItem(ListValue<? extends ItemType> source, ItemType item,
            int index) {

        assert GuiToolkitCoreProject.nick(mItemList.contains(item));
        if (!mTreeModel.isLeaf(item)) {
            ListModel<? extends ItemType> children = mTreeModel.getChildren(item);
            if (children instanceof ListValue) {
                ListValue<? extends ItemType> childList = (ListValue<? extends ItemType>) children;
                childList.removeListChangedListener(mListener);
                // Descendants are removed first, depth first, so each removal event refers to an
                // item still present in the flat list.
                for (int i = 0; i < childList.getCount(); i++) {
                    ItemType child = childList.getItemAt(i);
                    if (mItemList.contains(child)) {
                        aboutToRemoveItem(childList, child, i);
                    }
                }
            }
        }
        // Example: with the flat list [root, A, B, C], removing B fires index 2, count 1, and then
        // B is dropped.
        fireAboutToRemoveItems(this, mItemList.indexOf(item), 1);
        // Removes the first equal element, which matches the indexOf used above.
        mItemList.remove(item);
    }

    protected void insertedItem(ListValue<? extends ItemType> source, ItemType item, int index) {

        // New items always go to the end of the flat list, whatever their index in the source
        // list.
        mItemList.add(item);
        if (!mTreeModel.isLeaf(item)) {
            ListModel<? extends ItemType> children = mTreeModel.getChildren(item);
            if (children instanceof ListValue) {
                ((ListValue<? extends ItemType>) children).addListChangedListener(mListener);
            }
        }
        // Fired after the item and its listener are in place, using the last index.
        fireInsertedItems(this, mItemList.size() - 1, 1);
    }

    /**
     * A single shared listener instance, so the removals in dispose and aboutToRemoveItem detach
     * exactly what was attached.
     */
    private final ListChangedListener<ItemType> mListener = new AbstractListChangedListener<ItemType>() {
        @Override
        protected void insertedItem(ListValue<? extends ItemType> source, ItemType item, int index) {

            TreeModelToListValue.this.insertedItem(source, item, index);
        }

        @Override
        public void aboutToRemoveItem(ListValue<? extends ItemType> source, ItemType item, int index) {

            TreeModelToListValue.this.aboutToRemoveItem(source, item, index);
        }
    };
    private TreeModel<ItemType> mTreeModel;
    private final boolean mIncludeRoot;
    /**
     * Null until initWithTreeModel runs; when the root is included, it is held first.
     */
    private List<ItemType> mItemList;
}
