/*
 * Decides which action entries are bound to one key-and-modifier combination. The constructor
 * scans every mapping once and keeps the action types whose shortcut matches that combination on
 * the given OS. accepts then dispatches on the kind of entry: a single action type matches by set
 * membership, while an array or a category matches when any of its action types is in the set. The
 * set is filled only in the constructor, so a change in the mappings or keys needs a new filter.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.util.Filter;
import com.drarovan.widget.base.ActionCategory;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ActionTypeArray;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.IndexedActionType;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.KeyAndModifiers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class KeyAndModifiersFilter implements Filter<Object> {
    public KeyAndModifiersFilter(
            final OSType osType, final KeyAndModifiers keyAndModifiers, final KeyboardShortcutMappings mappings) {
        for (final KeyboardShortcutMapping m : mappings.getShortcutMappings()) {
            if (m.hasShortcutForKeyAndModifiers(keyAndModifiers, osType)) {
                mActionTypes.add(m.getActionType());
            }
        }
    }

    public boolean accepts(final Object object) {
        if (object instanceof ActionType) {
            return acceptsActionType((ActionType) object);
        } else if (object instanceof ActionTypeArray) {
            return accetpsActionTypeArray((ActionTypeArray) object);
        } else {
            // Any object that is neither an action type nor an action type array is cast to and
            // treated as a category.
            return acceptsActionCategory((ActionCategory) object);
        }
    }

    private boolean accetpsActionTypeArray(final ActionTypeArray actionTypeArray) {
        for (final IndexedActionType actionType : actionTypeArray.getActionTypes()) {
            if (acceptsActionType(actionType)) {
                return true;
            }
        }
        return false;
    }

    private boolean acceptsActionCategory(final ActionCategory category) {
        // The category is expanded through the application instance, so a category with no action
        // types is never accepted.
        final List<ActionType> actionTypes = GUIApplication.getInstance().getActionTypesInCategory(category);
        for (final ActionType actionType : actionTypes) {
            if (acceptsActionType(actionType)) {
                return true;
            }
        }
        return false;
    }

    public boolean acceptsActionType(final ActionType actionType) {
        return mActionTypes.contains(actionType);
    }

    /**
     * Several mappings that name the same action type collapse to one entry, and lookup depends on
     * ActionType equality and hashing.
     */
    private final Set<ActionType> mActionTypes = new HashSet<>();
}
