package com.drarovan.widget.prefs.iface;

/**
 * Interface of pinned_actions_preferences model objects.
 */
public interface IPinnedActionsPreferences extends IPinnedActionsPreferencesBase {
}
