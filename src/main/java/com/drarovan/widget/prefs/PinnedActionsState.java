/*
 * Tracks which action types are pinned, keeping their ids in a HashSet and mirroring the set as
 * the inherited comma-separated string mPinnedActionIds. create fills both from default action
 * types, and afterRead rebuilds the set by splitting the stored string. setIsActionTypePinned
 * changes the set and rewrites the string through setPinnedActionIds only when membership really
 * changed. Ids appear in the string in HashSet iteration order, not in the order they were pinned.
 */
package com.drarovan.widget.prefs;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.prefs.iface.IPinnedActionsState;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class PinnedActionsState extends PinnedActionsStateBase implements IPinnedActionsState {
    /**
     * Null means nothing is pinned; created on the first pin, or from non-empty defaults or a
     * non-empty stored string.
     */
    private Set<String> mPinnedActionIdSet;

    /**
     * Creates a new <code>pinned actions state</code> with default settings.
     *
     * @param defaultPinnedActions default pinned action types
     * @param id                   id
     * @return pinned actions state
     */
    public static PinnedActionsState create(String id, ActionType... defaultPinnedActions) {
        final PinnedActionsState object = new PinnedActionsState();
        // Id and pinned ids are set before afterConstruction and the invariant check run.
        object.initPinnedActionsState(id, defaultPinnedActions);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Constructor.
     */
    protected PinnedActionsState() {
    }

    /**
     * Initializes all attributes specific to <code>PinnedActionsState</code>.
     *
     * @param id                   id
     * @param defaultPinnedActions default pinned action types
     * @see #create
     */
    protected final void initPinnedActionsState(String id, ActionType[] defaultPinnedActions) {
        initPinnedActionsStateProperties(id);

        // Null or empty defaults leave the set null and do not touch the string here.
        if (defaultPinnedActions != null && defaultPinnedActions.length > 0) {
            mPinnedActionIdSet = new HashSet<String>(defaultPinnedActions.length);
            for (ActionType defaultPinnedAction : defaultPinnedActions) {
                mPinnedActionIdSet.add(defaultPinnedAction.getId());
            }

            // Writes the inherited field directly instead of calling setPinnedActionIds; for ids
            // "a" and "b" it becomes "a,b" or "b,a".
            super.mPinnedActionIds = calculatePinnedActionIds();
        }
    }

    @Override
    public void afterRead(ReadOptions options) throws IOException, SerializationException {
        super.afterRead(options);
        // Expects a fresh object whose set has not been built yet.
        assert GuiToolkitCoreProject.nick(mPinnedActionIdSet == null);

        // An empty string keeps the set null; "x,y,x" yields the set {x, y}, sized max(5, 3) = 5.
        if (!mPinnedActionIds.isEmpty()) {
            final String[] pinnedActionIds = StringUtilities.separateString(mPinnedActionIds, ",");
            mPinnedActionIdSet = new HashSet<String>(Math.max(5, pinnedActionIds.length));
            for (String actionId : pinnedActionIds) {
                mPinnedActionIdSet.add(actionId);
            }
        }
    }

    public boolean isActionTypePinned(ActionType actionType) {
        assert GuiToolkitCoreProject.nick(actionType != null);

        if (mPinnedActionIdSet == null) {
            return false;
        }

        return mPinnedActionIdSet.contains(actionType.getId());
    }

    public void setIsActionTypePinned(ActionType actionType, boolean isPinned) {
        assert GuiToolkitCoreProject.nick(actionType != null);

        if (isPinned) {
            if (mPinnedActionIdSet == null) {
                mPinnedActionIdSet = new HashSet<String>(5);
            }

            // add returns false for an id already present, so pinning twice leaves the string as
            // it is.
            if (mPinnedActionIdSet.add(actionType.getId())) {
                actionTypePinned(actionType);
            }
        } else {
            // Unpinning when nothing was ever pinned does nothing.
            if (mPinnedActionIdSet != null) {
                if (mPinnedActionIdSet.remove(actionType.getId())) {
                    actionTypeUnpinned(actionType);
                }
            }
        }

        assert GuiToolkitCoreProject.nick(isActionTypePinned(actionType) == isPinned);
    }

    private void actionTypePinned(ActionType actionType) {
        assert GuiToolkitCoreProject.nick(actionType != null);
        updatePinnedActionIds();
    }

    private void actionTypeUnpinned(ActionType actionType) {
        assert GuiToolkitCoreProject.nick(actionType != null);
        updatePinnedActionIds();
    }

    private void updatePinnedActionIds() {
        setPinnedActionIds(calculatePinnedActionIds());
    }

    /**
     * Returns "" when the set is null, and also when every id has been unpinned, since the loop
     * then appends nothing.
     */
    private String calculatePinnedActionIds() {
        if (mPinnedActionIdSet == null) {
            return "";
        }

        final StringBuilder s = new StringBuilder();
        for (String pinnedActionId : mPinnedActionIdSet) {
            if (s.length() > 0) {
                s.append(',');
            }

            s.append(pinnedActionId);
        }

        return s.toString();
    }
}
