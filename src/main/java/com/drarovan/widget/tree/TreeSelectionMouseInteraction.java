/*
 * Adapts list-selection mouse handling to a tree widget: hit tests resolve to tree paths, and
 * dragging is offered to the widget's drag handler together with the currently selected paths.
 */
package com.drarovan.widget.tree;

import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.selection.ListSelectionMouseInteraction;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

public class TreeSelectionMouseInteraction extends ListSelectionMouseInteraction<TreePath> {

	private final TreeWidget mTreeWidget;

	public TreeSelectionMouseInteraction(final TreeWidget pTreeWidget) {
		super(pTreeWidget.getSelection(), true);
		mTreeWidget = pTreeWidget;
	}

	@Override
	protected TreePath getItemAt(final double pLocalX, final double pLocalY) {
		return mTreeWidget.getPathAtLocation(pLocalX, pLocalY);
	}

	@Override
	protected boolean canBeginDragAndDrop(final MouseMovedEvent pMouseMovedEvent) {
		final TreeDragHandler dragHandler = mTreeWidget.getDragHandler();
		// The null test comes first so canDragSelection is never called on a missing handler, and
		// the superclass gets the final say.
		return dragHandler != null && dragHandler.canDragSelection(mTreeWidget.getSelection().getSelectedItems()
				.getValue()) && super.canBeginDragAndDrop(pMouseMovedEvent);
	}

	@Override
	protected void addDragData(final LocalClipboardContents pClipboardContents) {
		final TreeDragHandler dragHandler = mTreeWidget.getDragHandler();
		dragHandler.addDragData(mTreeWidget.getSelection().getSelectedItems().getValue(), pClipboardContents);
	}
}
