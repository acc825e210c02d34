/*
 * Holds the shortcut settings for each shortcut kind. A settings object is created on demand for
 * any kind not yet present, and applyEdits saves the mappings of every edited settings object, in
 * list order, until one save reports failure.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutPreferences;

public class ShortcutPreferences extends ShortcutPreferencesBase implements IShortcutPreferences {
	/**
	 * Initialises the properties before afterConstruction, then asserts that the invariant holds.
	 * The class definition's newInstance builds objects through this method.
	 */
	public static ShortcutPreferences create() {
		final ShortcutPreferences object = new ShortcutPreferences();
		object.initShortcutPreferences();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected ShortcutPreferences() {
	}

	protected final void initShortcutPreferences() {
		initShortcutPreferencesProperties();
	}

	/**
	 * Scans the list and compares kinds by identity. On a miss, the new settings object is
	 * appended at the end, so a later call with the same kind finds it, as the assert checks.
	 */
	public ShortcutPreferencesSettings getShortcutPreferencesSettings(ShortcutKind shortcutKind) {
		for (final ShortcutPreferencesSettings shortcutPreferencesSettings : getShortcutPreferencesSettings())
			if (shortcutPreferencesSettings.getShortcutKind() == shortcutKind)
				return shortcutPreferencesSettings;

		final ShortcutPreferencesSettings shortcutPreferencesSettings = ShortcutPreferencesSettings
				.create(shortcutKind);

		addShortcutPreferencesSettings(shortcutPreferencesSettings);
		assert GuiToolkitCoreProject.nick(getShortcutPreferencesSettings(shortcutKind) == shortcutPreferencesSettings);

		return shortcutPreferencesSettings;
	}

	public void applyEdits() {
		for (final ShortcutPreferencesSettings shortcutPreferencesSettings : getShortcutPreferencesSettings())
			if (shortcutPreferencesSettings.getHaveShortcutMappingsBeenEdited()) {
				// A false result ends the whole loop, so any edited settings later in the list
				// stay unsaved.
				if (!shortcutPreferencesSettings.saveShortcutMappings(null))
					return;
			}
	}

}
