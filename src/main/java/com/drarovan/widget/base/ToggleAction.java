/*
 * An action that toggles its selected state when invoked without a runnable. It shows one of two
 * menu item texts depending on that state. Creation runs the constructor, then initToggleAction,
 * then afterConstruction, and then checks the invariant. Changes to the selection or to either
 * text call updateMenuItemText, which sets the shown text.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.projects.GuiToolkitCoreProject;

/**
 * The unqualified IToggleAction resolves to this package, so the class implements two distinct
 * interfaces of the same simple name.
 */
public class ToggleAction extends ToggleActionBase implements com.drarovan.widget.base.iface.IToggleAction, IToggleAction {

	public static ToggleAction create(final ActionType actionType) {
		final ToggleAction object = new ToggleAction();
		object.initToggleAction(actionType);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	public static ToggleAction create(final ActionType actionType, final BooleanValue isSelected) {
		final ToggleAction toggleAction = create(actionType);
		// Built exactly like the one-argument form, then the is-selected attribute and the given
		// value are handed to automate.
		automate(toggleAction.getIsSelectedAttribute(), isSelected);
		return toggleAction;
	}

	protected ToggleAction() {
		super();
	}
	
	protected final void initToggleAction(final ActionType type) {
		super.initAction(type);
		// Both texts start empty, so the following call returns early until both have been set.
		initToggleActionProperties("", "");
		updateMenuItemText();
	}

	@Override
	public void invoke() {
		// Only a runnable-less action flips its state, and it does so before super.invoke runs, so
		// that call sees the new value.
		if (getRunnable() == null) {
			setIsSelected(!mIsSelected);
		}
		super.invoke();
	}
	
	@Override
	protected void isSelectedChanged(final boolean oldValue) {
		super.isSelectedChanged(oldValue);
		updateMenuItemText();
	}

	@Override
	protected void unselectedMenuItemTextChanged(final String oldValue) {
		super.unselectedMenuItemTextChanged(oldValue);
		updateMenuItemText();
	}

	@Override
	protected void selectedMenuItemTextChanged(final String oldValue) {
		super.selectedMenuItemTextChanged(oldValue);
		updateMenuItemText();
	}

	/**
	 * Does nothing unless both texts are non-null and non-empty; with selected "Hide" and
	 * unselected "", the menu item text stays unchanged.
	 */
	private void updateMenuItemText() {
		if (mSelectedMenuItemText == null || mUnselectedMenuItemText == null
			|| mSelectedMenuItemText.isEmpty() || mUnselectedMenuItemText.isEmpty()) {
			return;
		}
		if (mIsSelected) {
			doSetMenuItemText(mSelectedMenuItemText);
		}
		else {
			doSetMenuItemText(mUnselectedMenuItemText);
		}
	}

}
