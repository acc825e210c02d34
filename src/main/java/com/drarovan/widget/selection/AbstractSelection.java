/*
 * Base class for item selections that turns a set of capability flags into the widget actions a
 * selection offers. Each operation pairs a supportsX() check that returns false here with an X()
 * method that throws IllegalStateException here, so a subclass overrides both to enable it, and
 * getCanXValue() to supply the BooleanValue given to the action. installActions builds the list
 * through createActions, which calls createActionsImpl (basic actions, then navigation actions),
 * stamps every action with this selection, and then adds each one to the widget. uninstallActions
 * later removes and disposes only the actions that carry this selection, so creation must go
 * through createActions.
 */
package com.drarovan.widget.selection;

import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.constant.ConstantBooleanValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.base.StandardEditingActionTypes;
import com.drarovan.widget.base.StandardFileActionTypes;
import com.drarovan.widget.base.StandardHelpActionTypes;
import com.drarovan.widget.base.StandardItemSelectionActionTypes;
import com.drarovan.widget.base.StandardNavigationActionTypes;
import com.drarovan.widget.base.Widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractSelection<ItemType> implements Selection<ItemType> {

	/**
	 * The asserted condition is that the action is already bound to this selection, which
	 * createActions does, so actions must be created there before being installed.
	 */
	protected void installAction(final Widget pWidget, final Action pAction) {
		assert GuiToolkitCoreProject.nick(pAction.getSelection() == this);
		pWidget.addAction(pAction);
	}

	@Override
	public void uninstallActions(final Widget pWidget) {
		// Create a copy of the list to avoid concurrent modifications since removeAction() modifies the list
		final ArrayList<Action> actions = new ArrayList<>(pWidget.getActions());
		for (final Action a : actions) {
			// Matching is by identity, so actions that another selection installed on the same
			// widget stay in place.
			if (a.getSelection() == this) {
				pWidget.removeAction(a);
				// The action is removed from the widget before it is disposed.
				a.dispose();
			}
		}
	}

	//
	// ------ Selection utility methods ------
	//

	public boolean supportsCopyAndCut() {
		// With this default, createBasicActions adds no cut, copy, paste or duplicate actions,
		// because supportsPaste and supportsDuplicate both derive from this flag.
		return false;
	}

	public boolean supportsPaste() {
		// Paste support follows copy/cut support, so a subclass that only overrides
		// supportsCopyAndCut must also override copy() and paste(). Otherwise the paste and
		// duplicate actions throw when they are run.
		return supportsCopyAndCut();
	}

	/**
	 * Cuts selection. Equivalent to calling <code>{@link #copy()}</code> followed by <code>{@link #delete()}</code>.
	 *
	 * @see com.drarovan.widget.base.StandardEditingActionTypes#CUT
	 */
	protected void cut() {
		// Copy runs first. If it throws, delete is never reached and the selection is left intact.
		copy();
		delete();
	}

	/**
	 * @see com.drarovan.widget.base.StandardEditingActionTypes#COPY
	 */
	protected void copy() {
		// This is reached only when a subclass reports copy support without overriding copy().
		throw new IllegalStateException(
				getClass().getName()
						+ " should have ovverridden copy() if it supports copy/paste");
	}

	/**
	 * @see com.drarovan.widget.base.StandardEditingActionTypes#PASTE
	 */
	protected void paste() {
		throw new IllegalStateException(
				getClass().getName()
						+ " should have ovverridden paste() if it supports copy/paste");
	}

	public boolean supportsSave() {
		return false;
	}

	public StringValue getSaveName() {
		// The default of null means there is no save name.
		return null;
	}

	public void save() {
		// The assertion records that callers reach save only when supportsSave() is true. The base
		// method still throws, because there is nothing here to save.
		assert GuiToolkitCoreProject.nick(supportsSave());
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden the save method");
	}

	/**
	 * Whether the Selection supports delete. If a Selection supports delete then the delete() method must be overridden
	 * to perform the actual deletion.
	 *
	 * @see com.drarovan.widget.base.StandardEditingActionTypes#DELETE
	 */
	public boolean supportsDelete() {
		return false;
	}

	public void delete() {
		assert GuiToolkitCoreProject.nick(supportsDelete());
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden the delete method");
	}

	public boolean supportsAlternateDelete() {
		// The alternate (special) operations are all off by default. When a subclass enables one,
		// createBasicActions uses the matching getAlternateXName() as the action's menu text, and
		// those names default to an empty string.
		return false;
	}

	public boolean supportsAlternateCopyAndCut() {
		return false;
	}

	public boolean supportsAlternatePaste() {
		// Alternate paste and alternate duplicate follow alternate copy/cut, the same way the
		// regular operations do.
		return supportsAlternateCopyAndCut();
	}

	public boolean supportsAlternateDuplicate() {
		return supportsAlternateCopyAndCut();
	}

	public String getAlternateDeleteName() {
		return "";
	}

	public String getAlternateCutName() {
		return "";
	}

	public String getAlternateCopyName() {
		return "";
	}

	public String getAlternatePasteName() {
		return "";
	}

	public String getAlternateDuplicateName() {
		return "";
	}

	protected void alternateDelete() {
		throw new IllegalStateException(
				getClass().getName() + " should have ovverridden alternateDelete() if it supports alternate delete");
	}

	protected void alternateCut() {
		// This has the same ordering as cut(): alternate copy first, then alternate delete.
		alternateCopy();
		alternateDelete();
	}

	protected void alternateCopy() {
		throw new IllegalStateException(
				getClass().getName() + " should have ovverridden alternateCopy() if it supports alternate copy/paste");
	}

	protected void alternatePaste() {
		throw new IllegalStateException(
				getClass().getName() + " should have ovverridden alternatePaste() if it supports alternate copy/paste");
	}

	protected void alternateDuplicate() {
		throw new IllegalStateException(
				getClass().getName() + " should have ovverridden alternateDuplicate() if it supports alternate duplicate");
	}

	/**
	 * Whether the Selection supports grouping. If a Selection supports grouping then the group() method must be
	 * overridden to perform the actual grouping.
	 *
	 * @see com.drarovan.widget.base.StandardEditingActionTypes#GROUP
	 */
	public boolean supportsGroup() {
		return false;
	}

	protected void group(final MakeItemVisibleCallback<ItemType> makeItemVisibleCallback) {
		// By default the visibility callback is ignored and the call goes to group(). A subclass
		// can override either overload.
		group();
	}

	protected void group() {
		assert GuiToolkitCoreProject.nick(supportsGroup());
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden group() if it supports grouping");
	}

	/**
	 * Whether the Selection supports ungrouping. If a Selection supports grouping then the ungroup() method must be
	 * overridden to perform the actual ungrouping.
	 *
	 * @see com.drarovan.widget.base.StandardEditingActionTypes#UNGROUP
	 */
	public boolean supportsUngroup() {
		return false;
	}

	/*
	 * @see com.drarovan.widget.base.StandardEditingActionTypes#UNGROUP
	 */
	protected void ungroup(final MakeItemVisibleCallback<ItemType> makeItemVisibleCallback) {
		// The callback is dropped here as well, so subclasses that need to reveal items after
		// ungrouping override this overload.
		assert GuiToolkitCoreProject.nick(supportsUngroup());
		ungroup();
	}

	protected void ungroup() {
		assert GuiToolkitCoreProject.nick(supportsGroup());
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden ungroup() if it supports grouping");
	}

	/**
	 * Whether the Selection supports enterGroup. If a Selection supports enterGroup then the enterGroup() method must
	 * be overridden to perform the actual enterGroup.
	 *
	 * @see com.drarovan.widget.base.StandardNavigationActionTypes#ENTER_GROUP
	 */
	public boolean supportsEnterGroup() {
		return false;
	}

	protected void enterGroup() {
		assert GuiToolkitCoreProject.nick(supportsEnterGroup());
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden enterGroup() if it supports grouping");
	}

	/**
	 * Whether the Selection supports exitGroup. If a Selection supports exitGroup then the exitGroup() method must be
	 * overridden to perform the actual exitGroup.
	 *
	 * @see com.drarovan.widget.base.StandardNavigationActionTypes#EXIT_GROUP
	 */
	public boolean supportsExitGroup() {
		return false;
	}

	protected void exitGroup() {
		assert GuiToolkitCoreProject.nick(supportsExitGroup());
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden exitGroup() if it supports grouping");
	}

	/**
	 * @return True if the selection is duplicatable, which is the case when it supports copy/paste.
	 *
	 * @see com.drarovan.widget.base.StandardEditingActionTypes#DUPLICATE
	 */
	public boolean supportsDuplicate() {
		// A selection that supports copy/cut is duplicatable by default.
		return supportsCopyAndCut();
	}

	protected void duplicate() {
		// We should never call it if you don't support it
		assert GuiToolkitCoreProject.nick(supportsDuplicate());
		// Duplicate is carried out as copy followed by paste, so it needs both of them overridden.
		copy();
		paste();
	}

	/**
	 * @return True if we support toggling activation
	 */
	public boolean supportsToggleActive() {
		return false;
	}

	/**
	 * Toggles activation
	 */
	protected void toggleActivate() {
		throw new IllegalStateException(
				getClass().getName()
						+ " should have overridden activate() and deactivate() if it supports it");
	}

	/**
	 * @return True if we support activating widget items.
	 */
	public boolean supportsActivate() {
		return false;
	}

	/**
	 * Activates the selection
	 */
	protected void activate() {
		throw new IllegalStateException(getClass().getName() + " should have overridden activate() if it supports it");
	}

	/**
	 * @return True if we support deactivating widget items.
	 */
	public boolean supportsDeactivate() {
		return false;
	}

	/**
	 * Deactivates the selection
	 */
	protected void deactivate() {
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden deactivate() if it supports it");
	}

	/**
	 * @return True if we support toggling on/off status of widget items.
	 */
	public boolean supportsToggleOnOff() {
		return false;
	}

	/**
	 * Toggles on/off status
	 */
	public void toggleOnOff() {
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden toggleOnOff() if it supports it");
	}

	/**
	 * Turns on
	 */
	public void turnOn() {
		throw new IllegalStateException(
				getClass().getName()
						+ " should have overridden turnOn() and deactivate() if it supports it");
	}

	/**
	 * Turns off
	 */
	public void turnOff() {
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden turnOff() and deactivate() if it supports it");
	}

	/**
	 * @return True if we support showing help
	 */
	public boolean supportsShowHelp() {
		return false;
	}

	/**
	 * Show help
	 */
	public void showHelp() {
		assert GuiToolkitCoreProject.claes(supportsShowHelp());
		throw new IllegalStateException(getClass().getName()
				+ " should have overridden showHelp() if it supports it");
	}

	protected void moveAndShowCursor(final ItemType pItem, final MakeItemVisibleCallback<ItemType> makeItemVisibleCallback) {
		// The cursor is moved before the item is revealed. A null callback only moves the cursor.
		moveCursorTo(pItem);
		if (makeItemVisibleCallback != null) {
			makeItemVisibleCallback.makeItemVisible(pItem);
		}
	}

	/**
	 * @see com.drarovan.widget.selection.Selection#installActions(Widget, MakeItemVisibleCallback)
	 */
	@Override
	public void installActions(final Widget pWidget, final MakeItemVisibleCallback<ItemType> pVisibleCallback) {
		final List<Action> actions = new ArrayList<>();
		// No time-visibility callback is passed, so the time callback reaching
		// createNavigationActions is null when actions are installed this way.
		createActions(pWidget, pVisibleCallback, null, actions);
		for (final Action a : actions) {
			installAction(pWidget, a);
		}
	}

	public final void createActions(
			final Widget pWidget,
			final MakeItemVisibleCallback<ItemType> pVisibleCallback,
			final MakeItemVisibleCallback<Double> pTimeVisibilityCallback,
			final Collection<? super Action> pActions) {
		createActionsImpl(pWidget, pVisibleCallback, pTimeVisibilityCallback, pActions);
		// When assertions are enabled, this checks that no two collected actions share an
		// ActionType.
		assert GuiToolkitCoreProject.nick(checkDoesNotContainDuplicateActions((Collection) pActions));
		// The raw casts let a Collection<? super Action> be iterated as actions, which assumes
		// every element is an Action. Each one is stamped with this selection, which is what
		// uninstallActions matches on later.
		for (final Action a : (Collection<Action>) (Collection) pActions) {
			a.setSelection(this);
		}
	}

	private static boolean checkDoesNotContainDuplicateActions(final Collection<? extends Action> pActions) {
		// Example: if both a DELETE and a second DELETE action were collected, the inner assertion
		// fails on the second one, because its type is already in the set.
		final Set<ActionType> actionTypes = new HashSet<>(pActions.size());
		for (final Action action : pActions) {
			assert GuiToolkitCoreProject.nick(!actionTypes.contains(action.getActionType()));
			actionTypes.add(action.getActionType());
		}
		// This always returns true. Duplicates are reported only by the inner assertion.
		return true;
	}

	protected void createActionsImpl(
			final Widget pWidget,
			final MakeItemVisibleCallback<ItemType> pVisibleCallback,
			final MakeItemVisibleCallback<Double> pTimeSelectionCallback,
			final Collection<? super Action> pActions) {
		// Basic actions are collected before navigation actions, so they come first in the list.
		createBasicActions(pVisibleCallback, pActions);
		createNavigationActions(pWidget, pVisibleCallback, pTimeSelectionCallback, pActions);
	}

	/**
	 * This default contributes no navigation actions.
	 */
	protected void createNavigationActions(
			final Widget pWidget,
			final MakeItemVisibleCallback<ItemType> pVisibleCallback,
			final MakeItemVisibleCallback<Double> pTimeSelectionCallback,
			final Collection<? super Action> pActions) {
		// Nothing. To be overridden by descendents.
	}

	protected void createBasicActions(
			final MakeItemVisibleCallback<ItemType> pVisibleCallback,
			final Collection<? super Action> pActions) {
		// Each capability adds its action only when its supports flag is true. The action is
		// created with its operation and the matching getCanXValue(), then passed through
		// initAction to bind its menu text.
		if (supportsSave()) {
			final Action saveAction = Action.create(StandardFileActionTypes.ADD_TO_LIBRARY, this::save, getCanSaveValue());
			initAction(saveAction);
			pActions.add(saveAction);
		}
		if (supportsDelete()) {
			final Action delete = Action.create(StandardEditingActionTypes.DELETE, this::delete, getCanDeleteValue());
			initAction(delete);
			pActions.add(delete);
		}
		if (supportsAlternateDelete()) {
			final Action delete = Action.create(
					StandardEditingActionTypes.DELETE_SPECIAL,
					this::alternateDelete,
					getCanAlternateDeleteValue());
			// The alternate name is set before initAction runs. If getActionTextStringValue
			// returns a value for DELETE_SPECIAL, initAction then binds that value to the same
			// menu-text attribute.
			delete.setMenuItemText(getAlternateDeleteName());
			initAction(delete);
			pActions.add(delete);
		}
		if (supportsCopyAndCut()) {
			// Cut and copy are always added together, under a single flag.
			final Action cut = Action.create(StandardEditingActionTypes.CUT, this::cut, getCanCutValue());
			initAction(cut);
			pActions.add(cut);
			final Action copy = Action.create(StandardEditingActionTypes.COPY, this::copy, getCanCopyValue());
			initAction(copy);
			pActions.add(copy);
		}
		if (supportsAlternateCopyAndCut()) {
			final Action cut = Action.create(
					StandardEditingActionTypes.CUT_SPECIAL,
					this::alternateCut,
					getCanAlternateCutValue());
			cut.setMenuItemText(getAlternateCutName());
			initAction(cut);
			pActions.add(cut);
			final Action copy = Action.create(
					StandardEditingActionTypes.COPY_SPECIAL,
					this::alternateCopy,
					getCanAlternateCopyValue());
			copy.setMenuItemText(getAlternateCopyName());
			initAction(copy);
			pActions.add(copy);
		}
		if (supportsPaste()) {
			// Unlike most actions, paste is added without initAction, so its menu text is not
			// bound through getActionTextStringValue.
			pActions.add(Action.create(StandardEditingActionTypes.PASTE, this::paste, getCanPasteValue()));
		}
		if (supportsAlternatePaste()) {
			final Action paste = Action.create(
					StandardEditingActionTypes.PASTE_SPECIAL,
					this::alternatePaste,
					getCanAlternatePasteValue());
			paste.setMenuItemText(getAlternatePasteName());
			pActions.add(paste);
		}
		if (supportsDuplicate()) {
			final Action duplicate = Action.create(StandardEditingActionTypes.DUPLICATE, this::duplicate, getCanDuplicateValue());
			initAction(duplicate);
			pActions.add(duplicate);
		}
		if (supportsAlternateDuplicate()) {
			final Action duplicate = Action.create(
					StandardEditingActionTypes.DUPLICATE_SPECIAL,
					this::alternateDuplicate,
					getCanAlternateDuplicateValue());
			duplicate.setMenuItemText(getAlternateDuplicateName());
			initAction(duplicate);
			pActions.add(duplicate);
		}
		if (supportsToggleActive()) {
			final Action toggleActive = Action.create(StandardEditingActionTypes.TOGGLE_ACTIVE,
					this::toggleActivate,
					getCanToggleActivateValue());
			initAction(toggleActive);
			pActions.add(toggleActive);
		}
		if (supportsActivate()) {
			final Action activateAction = Action.create(StandardEditingActionTypes.ACTIVATE, this::activate, getCanActivateValue());
			initAction(activateAction);
			pActions.add(activateAction);
		}
		if (supportsDeactivate()) {
			final Action deactivateAction = Action.create(
					StandardEditingActionTypes.DEACTIVATE,
					this::deactivate,
					getCanDeactivateValue());
			initAction(deactivateAction);
			pActions.add(deactivateAction);
		}
		if (supportsToggleOnOff()) {
			// The three on/off actions are created without a BooleanValue and without initAction.
			pActions.add(Action.create(StandardEditingActionTypes.TOGGLE_ON_OFF, this::toggleOnOff));
			pActions.add(Action.create(StandardEditingActionTypes.TURN_ON, this::turnOn));
			pActions.add(Action.create(StandardEditingActionTypes.TURN_OFF, this::turnOff));

		}
		// Select all, deselect all and toggle-at-cursor are added for every selection, whatever
		// its flags.
		pActions.add(Action.create(StandardItemSelectionActionTypes.SELECT_ALL, this::selectAll));
		final Action deselectALl = Action.create(StandardItemSelectionActionTypes.UNSELECT_ALL, this::clearSelection);
		// The applicable attribute of deselect all is automated from getCanDeselectAllValue()
		// rather than passed to create.
		Action.automate(deselectALl.getIsApplicableAttribute(), getCanDeselectAllValue());
		pActions.add(deselectALl);
		pActions.add(Action.create(StandardItemSelectionActionTypes.TOGGLE_SELECTION_OF_ITEM_AT_CURSOR, this::toggleItemAtCursor));
		if (supportsGroup()) {
			final Action group = Action.create(
					StandardEditingActionTypes.GROUP,
					() -> group(pVisibleCallback),
					getCanGroupValue());
			initAction(group);
			pActions.add(group);
		}
		if (supportsUngroup()) {
			final Action ungroup = Action.create(
					StandardEditingActionTypes.UNGROUP,
					() -> ungroup(pVisibleCallback),
					getCanUngroupValue());
			initAction(ungroup);
			pActions.add(ungroup);
		}
		if (supportsEnterGroup()) {
			final Action enterGroup = Action.create(
					StandardNavigationActionTypes.ENTER_GROUP,
					this::enterGroup,
					getCanEnterGroupValue());
			initAction(enterGroup);
			pActions.add(enterGroup);
		}
		if (supportsExitGroup()) {
			final Action exitGroup = Action.create(
					StandardNavigationActionTypes.EXIT_GROUP,
					this::exitGroup,
					getCanExitGroupValue());
			initAction(exitGroup);
			pActions.add(exitGroup);
		}

		if (supportsShowHelp()) {
			final Action helpAction = Action.create(StandardHelpActionTypes.SHOW_HELP, this::showHelp, getCanShowHelpValue());
			initAction(helpAction);
			pActions.add(helpAction);
		}
	}

	public BooleanValue getCanCutValue() {
		// Each getCanXValue() defaults to ConstantBooleanValue.TRUE. A subclass overrides the ones
		// whose availability changes over time.
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanCopyValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanPasteValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanSaveValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanDeleteValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanDuplicateValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanToggleActivateValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanActivateValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanDeactivateValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanAlternateCutValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanAlternateCopyValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanAlternatePasteValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanAlternateDeleteValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanAlternateDuplicateValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanGroupValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanUngroupValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanEnterGroupValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanExitGroupValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanDeselectAllValue() {
		return ConstantBooleanValue.TRUE;
	}

	public BooleanValue getCanShowHelpValue() {
		return ConstantBooleanValue.TRUE;
	}

	/**
	 * Binds the action's menu item text to the value from {@link #getActionTextStringValue}, if there is one.
	 *
	 * @param pAction
	 */
	protected void initAction(final Action pAction) {
		// The lookup uses the action's type and the MENU_ITEM_TEXT field. A null result leaves the
		// menu text as it already is.
		final StringValue menuItemName = getActionTextStringValue(pAction.getActionType(), DescriptionField.MENU_ITEM_TEXT);
		if (menuItemName != null) {
			Automatable.automate(pAction.getMenuItemTextAttribute(), menuItemName);
		}

	}

	/**
	 * Provides the text for the given field of an action. Returns null by default; widget implementors should override
	 * this so that it provides the strings needed by the actions.
	 *
	 * @param pActionType
	 * @param pDescriptionField
	 */
	protected StringValue getActionTextStringValue(final ActionType pActionType, final DescriptionField pDescriptionField) {
		// With this default, initAction binds no menu text at all.
		return null;
	}

	/**
	 * @return A value describing the selected item(s), or null by default.
	 */
	protected StringValue getSelectedItemsDescription() {
		// The default is null, meaning no description.
		return null;
	}
}
