/*
 * Keeps pinned-action states keyed by id and creates each one on first request.
 */
package com.drarovan.widget.prefs;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.StandardEditingActionTypes;
import com.drarovan.widget.prefs.iface.IPinnedActionsPreferences;

public class PinnedActionsPreferences extends PinnedActionsPreferencesBase implements IPinnedActionsPreferences {
	/**
	 * Objects are built through create, which runs property setup and afterConstruction before
	 * checking the invariant.
	 */
	public static PinnedActionsPreferences create() {
		final PinnedActionsPreferences object = new PinnedActionsPreferences();
		object.initPinnedActionsPreferences();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected PinnedActionsPreferences() {}

	protected final void initPinnedActionsPreferences() {
		initPinnedActionsPreferencesProperties();
	}

	/**
	 * A linear search returns the first state with an equal id; otherwise a new one with the given
	 * defaults is stored, so defaults count only on an id's first request.
	 */
	public PinnedActionsState getPinnedActionsState(final String id, final ActionType... defaultPinnedActions) {
		assert GuiToolkitCoreProject.nick(id != null);
		assert GuiToolkitCoreProject.nick(!id.isEmpty());
		for (final PinnedActionsState state : getPinnedActionsStates()) {
			if (state.getId().equals(id)) {
				return state;
			}
		}
		final PinnedActionsState result = PinnedActionsState.create(id, defaultPinnedActions);
		addPinnedActionsState(result);
		return result;
	}

	public PinnedActionsState getGlobalPinnedActionsState() {
		// The first call stores global pinned to undo, redo, duplicate and delete; later calls
		// return that same object.
		return getPinnedActionsState("global", StandardEditingActionTypes.UNDO, StandardEditingActionTypes.REDO, StandardEditingActionTypes.DUPLICATE, StandardEditingActionTypes.DELETE); //$NON-NLS-1$
	}
}
