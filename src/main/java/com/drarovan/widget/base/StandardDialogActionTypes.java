/*
 * Defines one dialog action category and four dialog action types in it, which
 * StandardDialogWidget binds to its close handlers.
 */
package com.drarovan.widget.base;

public final class StandardDialogActionTypes {
	/**
	 * Each of the four constants below is created with this same category instance.
	 */
	public static final ActionCategory DIALOG_CATEGORY = new ActionCategory("dialog");
	/** Cancel action. */
	public static final ActionType CANCEL = new ActionType("Cancel Dialog", DIALOG_CATEGORY, false);

	/** Yes action. */
	public static final ActionType YES = new ActionType("Dialog: Yes", DIALOG_CATEGORY, false);

	/** No action. */
	public static final ActionType NO = new ActionType("Dialog: No", DIALOG_CATEGORY, false);

	/** Accept action. */
	public static final ActionType OK = new ActionType("Dialog: OK", DIALOG_CATEGORY, false);
}
