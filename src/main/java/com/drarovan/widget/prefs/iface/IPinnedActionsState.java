package com.drarovan.widget.prefs.iface;

/**
 * Interface of pinned_actions_state model objects.
 */
public interface IPinnedActionsState extends IPinnedActionsStateBase {
}
