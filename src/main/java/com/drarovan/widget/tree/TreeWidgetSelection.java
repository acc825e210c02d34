/*
 * Selection of tree paths whose ordering and navigation come from the bound tree widget: first and
 * last items, the neighbours of the cursor, ranges and selectability are all asked of it.
 * Subclasses decide how the cursor is stored through setCursorItem.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.selection.AbstractListSelection;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeWidgetSelection extends AbstractListSelection<TreePath> implements TreeSelection {

	private TreeWidget mTreeWidget;

	public TreeWidgetSelection(final ListValue<TreePath> pSelectedItems, final Value<TreePath> pCursor) {
		super(pSelectedItems, pCursor);
	}

	public TreeWidget getTreeWidget() {
		return mTreeWidget;
	}

	@Override
	public void setTreeWidget(final TreeWidget pTreeWidget) {
		// Allows only binding when unbound or unbinding when bound, never replacing one widget
		// with another.
		assert GuiToolkitCoreProject.nick((pTreeWidget != null) != (mTreeWidget != null));
		mTreeWidget = pTreeWidget;
	}

	@Override
	public TreePath getFirstItem() {
		assert GuiToolkitCoreProject.nick(mTreeWidget != null);
		return mTreeWidget.getFirstPath();
	}

	@Override
	public TreePath getLastItem() {
		assert GuiToolkitCoreProject.nick(mTreeWidget != null);
		return mTreeWidget.getLastPath();
	}

	@Override
	public TreePath getItemAfterCursor() {
		final TreePath itemAtCursor = getItemAtCursor();
		if (itemAtCursor != null) {
			return mTreeWidget.getPathAfter(itemAtCursor);
		}
		// With no cursor, moving forward starts at the first path, and moving back below starts at
		// the last.
		return getFirstItem();
	}

	@Override
	public TreePath getItemBeforeCursor() {
		final TreePath itemAtCursor = getItemAtCursor();
		if (itemAtCursor != null) {
			return mTreeWidget.getPathBefore(itemAtCursor);
		}
		return getLastItem();
	}

	@Override
	protected List<TreePath> getItemsBetween(final TreePath pFirstItem, final TreePath pLastItem) {
		return mTreeWidget.getPathsBetweenPaths(pFirstItem, pLastItem);
	}

	@Override
	public void moveCursorTo(final TreePath pItem) {
		// Revealing is skipped while the widget is not shown; the cursor still moves, and null
		// clears it.
		if (pItem != null && mTreeWidget.isShown()) {
			mTreeWidget.makePathVisible(pItem);
		}
		setCursorItem(pItem);
	}

	@Override
	public boolean isItemSelectable(final TreePath pItem) {
		// Only paths whose rows are revealed can be selected.
		return mTreeWidget.isPathRevealed(pItem);
	}

	protected abstract void setCursorItem(final TreePath pItem);

	@Override
	public void unselectItemsBelowPath(final TreePath pPath) {
		final ListValue<TreePath> selectedItems = getSelectedItems();
		List<TreePath> itemsToUnselect = null;
		// Paths are collected first and removed afterwards, since removing inside this indexed
		// loop would shift later items and skip some.
		for (int i = 0; i < selectedItems.getCount(); i++) {
			final TreePath selectedPath = selectedItems.getItemAt(i);
			// The path itself stays selected; for [a], selected [a], [a, b], [a, b, c] and [x]
			// lose only [a, b] and [a, b, c].
			if (!pPath.equals(selectedPath) && pPath.isAncestorOf(selectedPath)) {
				if (itemsToUnselect == null) itemsToUnselect = new ArrayList<>(20);
				itemsToUnselect.add(selectedPath);
			}
		}
		if (itemsToUnselect != null) {
			for (final TreePath itemToUnselect : itemsToUnselect) {
				removeItemFromSelection(itemToUnselect);
			}
		}
	}
}
