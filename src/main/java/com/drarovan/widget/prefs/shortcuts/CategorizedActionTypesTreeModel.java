/*
 * Presents the application's action types as a tree with a lazily created single instance. The
 * model object itself is the root and its children are the action categories. A category's
 * children are the action types or action-type arrays in that category, and an array's children
 * are its action types. Only ActionType objects count as leaves.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.tree.TreeModel;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ActionCategory;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ActionTypeArray;
import com.drarovan.widget.base.GUIApplication;

public class CategorizedActionTypesTreeModel implements TreeModel<Object> {
	
	public static CategorizedActionTypesTreeModel getInstance() {
		// Asserts the event dispatch thread and creates the instance on the first call, without
		// any locking.
		assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
		if (INSTANCE == null) INSTANCE = new CategorizedActionTypesTreeModel();
		return INSTANCE;
	}

	@Override public ListModel<? extends Object> getChildren(Object object) {
		// The category list is captured once at construction, while category and array children
		// are rebuilt as a new list on every call.
		if (object == this) return mActionCategories;
		if (object instanceof ActionCategory) {
			final ActionCategory category = (ActionCategory)object;
			return new ConstantListValue<Object>(GUIApplication.getInstance().getActionTypeOrActionTypeArraysInCategory(category));
		} else {
			// Any object that is neither the root nor a category is cast to ActionTypeArray, so
			// asking for the children of an ActionType leaf throws a ClassCastException.
			final ActionTypeArray actionTypeArray = (ActionTypeArray)object;
			return new ConstantListValue<Object>(actionTypeArray.getActionTypes());
		}
	}

	@Override public boolean isLeaf(Object object) {
		return object instanceof ActionType;
	}
	@Override public boolean canContainOnlyLeafs(Object object) { return false; }

	@Override public Object getRoot() { return this; }
	
	private final ConstantListValue<ActionCategory> mActionCategories = new ConstantListValue<ActionCategory>(GUIApplication.getInstance().getActionCategories());	
	
	private static CategorizedActionTypesTreeModel INSTANCE;
	
}
