package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IPinnableAction;

/**
 * Wraps an action so that it can be pinned.
 */
public class PinnableAction extends PinnableActionBase implements IPinnableAction {
    //-----------------------------------------------------------------------------
    // Create
    //-----------------------------------------------------------------------------

    /**
     * Factory for the PinnableAction class.
     */
    public static PinnableAction create(final Action value) {
        // The order here matters. The action is stored before afterConstruction runs, and the
        // invariant check sees the finished object, though only when assertions are enabled.
        final PinnableAction object = new PinnableAction();
        object.initPinnableAction(value);
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    /**
     * Constructor for the PinnableAction class.
     */
    protected PinnableAction() {
    }

    /**
     * Inits the properties for the PinnableAction class.
     */
    protected final void initPinnableAction(final Action action) {
        // A null action is rejected only when assertions are enabled.
        assert GuiToolkitCoreProject.nick(action != null);

        // Automatable state is set up before the pinnable properties that hold the action are
        // initialized.
        super.initAutomatable();
        initPinnableActionProperties(action);
    }

    //-----------------------------------------------------------------------------
    // Accessors
    //-----------------------------------------------------------------------------
    public PinnableActionGroup getPinnableActionGroup() {
        // This assumes the parent is a PinnableActionGroup. A parent of any other type throws
        // ClassCastException, and a null parent yields null.
        return (PinnableActionGroup)getParent();
    }

    public PinnableActions getPinnableActions() {
        // The result may be null, and isPinnedChanged checks for that before notifying.
        return getAncestorOfType(PinnableActions.class);
    }

    //-----------------------------------------------------------------------------
    // Automatables
    //-----------------------------------------------------------------------------
    @Override
    protected void isPinnedChanged(final boolean oldValue) {
        // Superclass handling runs first. The notification then reads the new state from mIsPinned
        // rather than oldValue, and nothing is notified when no PinnableActions ancestor exists.
        super.isPinnedChanged(oldValue);

        final PinnableActions actions = getPinnableActions();
        if (actions != null) {
            if (mIsPinned) {
                actions.actionPinned(this);
            } else {
                actions.actionUnpinned(this);
            }
        }
    }

    //-----------------------------------------------------------------------------
    // Internal
    //-----------------------------------------------------------------------------
    /**
     * Returns the index of this action in the flattened list.
     */
    int getFlattenedListIndex() {
        return mFlattenedListIndex;
    }

    /**
     * Sets the index of this action in the flattened list.
     */
    void setFlattenedListIndex(final int flattenedListIndex) {
        // Any int is stored as given, with no range check. The value -1, set by the field
        // initializer, means no index has been assigned.
        mFlattenedListIndex = flattenedListIndex;
    }

    /**
     * Index in the flattened list, -1 if not set
     */
    private int mFlattenedListIndex = -1;
}
