package com.drarovan.widget.prefs;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.prefs.iface.IPinnedActionsPreferencesBase;
import com.drarovan.widget.prefs.iface.IPinnedActionsState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Owns an ordered list of PinnedActionsState (the relationship is declared with strong ownership).
 * The list stays null until the first add and goes back to null on clear, so every reader treats
 * null as empty. Listeners are kept in a static map keyed by owner, so instances with no listeners
 * carry no listener storage.
 */
public abstract class PinnedActionsPreferencesBase extends ModelObject implements IPinnedActionsPreferencesBase {
    /**
     * Shared by all instances. An entry is created on the first listener add and removed when its
     * last listener is removed or the owner is disposed; until then the map keeps the owner
     * reachable.
     */
    private static HashMap<PinnedActionsPreferencesBase, ListChangedListenerList<PinnedActionsState>> gPinnedActionsStatesListenersMap;

    protected List<PinnedActionsState> mPinnedActionsStates;

    /**
     * Constructor.
     */
    protected PinnedActionsPreferencesBase() {
    }

    /**
     * Initializes all attributes specific to <code>PinnedActionsPreferencesBase</code>.
     */
    protected final void initPinnedActionsPreferencesProperties() {
    }

    /**
     * Disposes this model object.
     *
     * @see ModelObject#dispose
     */
    @Override
    public void dispose() {
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        if (gPinnedActionsStatesListenersMap != null) {
            // Drops this owner's listener entry so the static map no longer references a disposed
            // object.
            gPinnedActionsStatesListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PinnedActionsPreferences clone() {
        // The cast assumes this instance is a PinnedActionsPreferences; any other subclass would
        // throw ClassCastException here.
        return new ObjectCloner().cloneObject((PinnedActionsPreferences) this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PinnedActionsPreferencesClass<? extends PinnedActionsPreferences> getDefinition() {
        return PinnedActionsPreferencesClass.CLASS_DEFINITION;
    }

    /**
     * Returns the <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>.
     *
     * @return pinned actions states
     * @see IPinnedActionsPreferencesBase#getPinnedActionsStates
     */
    @Override
    public List<? extends PinnedActionsState> getPinnedActionsStates() {
        assert checkIsObjectManagerThread();
        // Read-only view, so changes must go through the add/remove methods that send
        // notifications.
        return mPinnedActionsStates == null ? Collections.<PinnedActionsState>emptyList() : Collections.unmodifiableList(mPinnedActionsStates);
    }

    /**
     * Returns the <code>pinned actions states</code> relationship owned by this <code>pinned actions preferences</code>.
     *
     * @return pinned actions states list
     * @see IPinnedActionsPreferencesBase#getPinnedActionsStatesRelationship
     */
    @Override
    public OneToManyRelationship<? extends PinnedActionsState> getPinnedActionsStatesRelationship() {
        assert checkIsObjectManagerThread();
        // A new wrapper is built on every call; nothing is cached.
        return new OneToManyRelationship<>(this, getDefinition().getPinnedActionsStatesRelationshipDefinition());
    }

    /**
     * Returns the number of <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>.
     *
     * @return number of pinned actions states
     * @see IPinnedActionsPreferencesBase#getPinnedActionsStateCount
     */
    @Override
    public int getPinnedActionsStateCount() {
        assert checkIsObjectManagerThread();
        return mPinnedActionsStates == null ? 0 : mPinnedActionsStates.size();
    }

    /**
     * Returns the <code>pinned actions state</code> at the specified <code>index</code> inside the <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>.
     *
     * @param index index of a value between <code>0</code> and <code>{@link #getPinnedActionsStateCount getPinnedActionsStateCount()}</code>
     *              (<code>getPinnedActionsStateCount()</code> is not included)
     * @return pinned actions state
     * @see IPinnedActionsPreferencesBase#getPinnedActionsStateAt
     */
    @Override
    public PinnedActionsState getPinnedActionsStateAt(int index) {
        assert GuiPreferencesModule.check(index >= 0);
        assert GuiPreferencesModule.check(index < getPinnedActionsStateCount());
        assert checkIsObjectManagerThread();
        // No null check is needed: the precondition index < count already implies the list exists,
        // because the count is 0 while it is null.
        return mPinnedActionsStates.get(index);
    }

    /**
     * Returns the index of the specified <code>pinnedActionsState</code> inside the <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>.
     *
     * @param pinnedActionsState pinned actions state
     * @return zero based index of the pinned actions state or <code>-1</code> if the pinned actions state is not
     * owned by pinned actions preferences
     * @see IPinnedActionsPreferencesBase#getPinnedActionsStateIndex
     */
    @Override
    public int getPinnedActionsStateIndex(IPinnedActionsState pinnedActionsState) {
        assert GuiPreferencesModule.check(pinnedActionsState != null);
        assert GuiPreferencesModule.check(pinnedActionsState instanceof PinnedActionsState);
        assert checkIsObjectManagerThread();
        // Returns -1 both when the list was never created and when it was cleared.
        return mPinnedActionsStates == null ? -1 : mPinnedActionsStates.indexOf(pinnedActionsState);
    }

    /**
     * Adds the specified <code>pinnedActionsState</code>, at the specified <code>index</code>, to the <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>.
     *
     * @param pinnedActionsState pinned actions state (not null)
     * @param index              zero based index inside the pinned actions states
     */
    public void addPinnedActionsState(PinnedActionsState pinnedActionsState, int index) {
        assert checkIsObjectManagerThread();
        doAddPinnedActionsState(pinnedActionsState, index);
    }

    /**
     * Adds the specified <code>pinnedActionsState</code>, at the end of the <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>.
     *
     * @param pinnedActionsState pinned actions state (not null)
     */
    public final void addPinnedActionsState(PinnedActionsState pinnedActionsState) {
        assert checkIsObjectManagerThread();
        // Appending is inserting at the current count.
        addPinnedActionsState(pinnedActionsState, getPinnedActionsStateCount());
    }

    /**
     * Removes all the <code>pinned actions states</code> from the <code>pinned actions preferences</code>.
     */
    public void clearPinnedActionsStates() {
        assert checkIsObjectManagerThread();
        doClearPinnedActionsStates();
    }

    /**
     * Removes the specified <code>pinnedActionsState</code> from the <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>.
     *
     * @param pinnedActionsState pinned actions state
     * @param isDeleting         specify <code>true</code> to request deletion of the removed <code>pinnedActionsState</code>
     */
    public void removePinnedActionsState(PinnedActionsState pinnedActionsState, boolean isDeleting) {
        assert checkIsObjectManagerThread();
        // The state must be owned here: indexOf returns -1 otherwise, which fails the index
        // precondition in doRemovePinnedActionsState.
        doRemovePinnedActionsState(pinnedActionsState, mPinnedActionsStates.indexOf(pinnedActionsState), isDeleting);
    }

    /**
     * Adds <code>pinnedActionsState</code> to the <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>, inserted at <code>index</code>.
     *
     * @param pinnedActionsState pinned actions state (not null)
     * @param index              index in this list of pinned actions states
     */
    public void doAddPinnedActionsState(PinnedActionsState pinnedActionsState, int index) {
        // Null is rejected even with assertions disabled, unlike the other preconditions.
        if (pinnedActionsState == null) {
            throw new IllegalArgumentException();
        }
        // The item must have no parent, so it has to be removed from its previous owner first.
        assert GuiPreferencesModule.check(mPinnedActionsStates == null || !mPinnedActionsStates.contains(pinnedActionsState));
        assert GuiPreferencesModule.check(pinnedActionsState.getParent() == null);
        assert GuiPreferencesModule.check(index >= 0 && index <= getPinnedActionsStateCount());
        assert checkIsObjectManagerThread();
        if (mPinnedActionsStates == null) {
            mPinnedActionsStates = new ArrayList<PinnedActionsState>(10);
        }
        // Order matters. aboutToInsertItem runs before the list changes; the parent link and
        // descendantAdded follow the insert; listeners fire last, so they see the item already in
        // place and parented.
        aboutToInsertItem(getDefinition().getPinnedActionsStatesRelationshipDefinition(), this, pinnedActionsState, index);
        mPinnedActionsStates.add(index, pinnedActionsState);
        pinnedActionsState.setParentRelationship(getDefinition().getPinnedActionsStatesRelationshipDefinition(), this);
        descendantAdded(pinnedActionsState);
        if (gPinnedActionsStatesListenersMap != null) {
            ListChangedListenerList<PinnedActionsState> _listeners = gPinnedActionsStatesListenersMap.get(this);
            if (_listeners != null) {
                OneToManyRelationship _relationship = new OneToManyRelationship<>(this, getDefinition().getPinnedActionsStatesRelationshipDefinition());
                _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }

    /**
     * Removes <code>pinnedActionsState</code> from the <code>pinned actions states</code> owned by this <code>pinned actions preferences.
     * </code>
     *
     * @param pinnedActionsState pinned actions state (not null)
     * @param index              index in this list of pinned actions states
     * @param isDeleting         specify <code>true</code> to request deletion of the removed
     *                           <code>pinnedActionsState</code>
     */
    protected void doRemovePinnedActionsState(PinnedActionsState pinnedActionsState, int index, boolean isDeleting) {
        assert GuiPreferencesModule.check(pinnedActionsState != null);
        assert GuiPreferencesModule.check(mPinnedActionsStates != null);
        assert GuiPreferencesModule.check(mPinnedActionsStates.contains(pinnedActionsState));
        assert GuiPreferencesModule.check(pinnedActionsState.getParent() == this);
        assert GuiPreferencesModule.check(index >= 0 && index < mPinnedActionsStates.size());
        assert GuiPreferencesModule.check(mPinnedActionsStates.get(index).equals(pinnedActionsState));
        assert checkIsObjectManagerThread();
        // Both notifications go out before the removal, so receivers can still read the item at
        // index. The parent link is cleared only after the item leaves the list. isDeleting is
        // only passed on; this method does not delete anything.
        aboutToRemoveItem(getDefinition().getPinnedActionsStatesRelationshipDefinition(), this, pinnedActionsState, index, isDeleting);
        if (gPinnedActionsStatesListenersMap != null) {
            ListChangedListenerList<PinnedActionsState> _listeners = gPinnedActionsStatesListenersMap.get(this);
            if (_listeners != null) {
                OneToManyRelationship _relationship = new OneToManyRelationship<>(this, getDefinition().getPinnedActionsStatesRelationshipDefinition());
                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }
        mPinnedActionsStates.remove(index);
        pinnedActionsState.setParentRelationship(null, null);
    }

    /**
     * Removes all items from the <code>pinned actions states</code> owned by this <code>pinned actions preferences</code>.
     */
    protected void doClearPinnedActionsStates() {
        assert checkIsObjectManagerThread();
        // A null or empty list is a no-op and sends no notifications.
        if (mPinnedActionsStates != null && !mPinnedActionsStates.isEmpty()) {
            aboutToRemoveAllItems(getDefinition().getPinnedActionsStatesRelationshipDefinition(), this);
            if (gPinnedActionsStatesListenersMap != null) {
                ListChangedListenerList<PinnedActionsState> _listeners = gPinnedActionsStatesListenersMap.get(this);
                if (_listeners != null) {
                    OneToManyRelationship _relationship = new OneToManyRelationship<>(this, getDefinition().getPinnedActionsStatesRelationshipDefinition());
                    // The whole list is announced as one range, 0 to size.
                    _listeners.fireAboutToRemoveItems(_relationship, 0, mPinnedActionsStates.size());
                }
            }
            for (PinnedActionsState _item : mPinnedActionsStates) {
                _item.setParentRelationship(null, null);
            }
            // Returns to the never-populated state rather than keeping an empty list.
            mPinnedActionsStates = null;
        }
    }

    /**
     * Listener invoked when the <code>pinned actions preferences</code>'s <code>pinned actions states</code> list is changed.
     *
     * @param listener list listener
     * @see ListChangedListener
     */
    public void addPinnedActionsStateListener(ListChangedListener<? super PinnedActionsState> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        if (gPinnedActionsStatesListenersMap == null) {
            gPinnedActionsStatesListenersMap = new HashMap<PinnedActionsPreferencesBase, ListChangedListenerList<PinnedActionsState>>();
        }
        ListChangedListenerList<PinnedActionsState> _listeners = gPinnedActionsStatesListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ListChangedListenerList<PinnedActionsState>();
            gPinnedActionsStatesListenersMap.put(this, _listeners);
        }
        _listeners.addListChangedListener((ListValue<PinnedActionsState>) getPinnedActionsStatesRelationship(), listener);
    }

    /**
     * Removes list listener listening to <code>pinned actions preferences</code>'s <code>pinned actions states</code> list changes.
     *
     * @param listener list listener
     * @see ListChangedListener
     */
    public void removePinnedActionsStateListener(ListChangedListener<? super PinnedActionsState> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Without assertions, a missing map makes this a no-op.
        assert GuiPreferencesModule.check(gPinnedActionsStatesListenersMap != null);
        if (gPinnedActionsStatesListenersMap != null) {
            ListChangedListenerList<PinnedActionsState> _listeners = gPinnedActionsStatesListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListChangedListener((ListValue<PinnedActionsState>) getPinnedActionsStatesRelationship(), listener);
                if (!_listeners.hasListeners()) {
                    // Drops the entry once the last listener is gone, so the static map stops
                    // holding this owner.
                    gPinnedActionsStatesListenersMap.remove(this);
                }
            }
        }
    }
}
