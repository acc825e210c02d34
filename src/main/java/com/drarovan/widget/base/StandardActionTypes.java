/*
 * Holds action-type constants that widgets share, here Preferences and the Enter key.
 */
package com.drarovan.widget.base;

/**
 * Standard action-types.
 */
public final class StandardActionTypes {
	public static final ActionType PREFERENCES = new ActionType(
		"Preferences", "action/setup.svg", false);

	/**
	 * Enter-key.
	 */
	public static final ActionType ENTER = new ActionType("Enter");
}
