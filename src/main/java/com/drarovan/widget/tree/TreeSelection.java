/*
 * Selection of tree paths that binds to a tree widget and can unselect paths below a given path.
 */
package com.drarovan.widget.tree;

import com.drarovan.widget.selection.ListSelection;

public interface TreeSelection extends ListSelection<TreePath> {

	void setTreeWidget(TreeWidget pTreeWidget);

	void unselectItemsBelowPath(TreePath pPath);

	default boolean doesSelectionEnsureItemsNotInModelAreNotSelected() {
		return false;
	};
}
