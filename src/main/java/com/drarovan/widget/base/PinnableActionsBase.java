/*
 * Keeps a model object's pinned-actions state and two ordered lists, action groups and pinned
 * actions, and tells per-instance list listeners about each change. Public mutators assert the
 * object-manager thread and delegate to do* methods, which create the list on demand, update it
 * and fire listener events in a fixed order. Listener lists live in two static maps keyed by
 * instance and are dropped on dispose. Groups are parented to this object on insert and unparented
 * on removal or clear, while pinned actions get no parent link. initPinnableActionsProperties must
 * be called with a non-null state.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.base.iface.IPinnableAction;
import com.drarovan.widget.base.iface.IPinnableActionGroup;
import com.drarovan.widget.base.iface.IPinnableActionsBase;
import com.drarovan.widget.prefs.PinnedActionsState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class PinnableActionsBase extends ModelObject implements IPinnableActionsBase
{
    protected PinnableActionsBase()
    {
    }

    /**
     * Stores the state that getPinnedActionsState later returns; the non-null rule is only checked
     * by an assertion, so with assertions disabled a null is stored as given.
     */
    protected final void initPinnableActionsProperties(PinnedActionsState pinnedActionsState)
    {
        assert BaseWidgetsModule.check(pinnedActionsState != null);

        mPinnedActionsState = pinnedActionsState;
    }

    @Override
    public void dispose()
    {
        // Disposing an instance a second time is rejected by this assertion.
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        // Both static maps hold each registered instance as a key, so removing this instance here,
        // before super.dispose(), drops its listener lists and stops the maps from keeping a
        // disposed object reachable.
        if (gPinnableActionGroupsListenersMap != null)
        {
            gPinnableActionGroupsListenersMap.remove(this);
        }
        
        if (gPinnedActionsListenersMap != null)
        {
            gPinnedActionsListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public PinnableActions clone()
    {
        // The cast means cloning succeeds only when the runtime object is a PinnableActions; any
        // other subclass of this base would throw ClassCastException here.
        return new ObjectCloner().cloneObject((PinnableActions)this);
    }

    @Override
    public PinnableActionsClass<? extends PinnableActions> getDefinition()
    {
        return PinnableActionsClass.CLASS_DEFINITION;
    }

    @Override
    public PinnedActionsState getPinnedActionsState()
    {
        return mPinnedActionsState;
    }
    
    @Override
    public OneToOneRelationship<? extends PinnedActionsState> getPinnedActionsStateRelationship()
    {
        assert checkIsObjectManagerThread();

        // Each call builds a new wrapper that pairs this object with the relationship definition;
        // the wrapper does not hold the list itself.
        return new OneToOneRelationship<PinnedActionsState>(
            this, 
            getDefinition().getPinnedActionsStateRelationshipDefinition()
            );
    }
    
    @Override
    public List<? extends PinnableActionGroup> getPinnableActionGroups()
    {
        assert checkIsObjectManagerThread();

        // Before the first add, or after a clear, the list field is null and the shared empty list
        // is returned; otherwise callers get a read-only view, so later inserts and removals show
        // through it.
        return mPinnableActionGroups == null ? 
            Collections.<PinnableActionGroup>emptyList() : 
            Collections.<PinnableActionGroup>unmodifiableList(mPinnableActionGroups);
    }

    @Override
    public OneToManyRelationship<? extends PinnableActionGroup> getPinnableActionGroupsRelationship()
    {
        assert checkIsObjectManagerThread();

        return new OneToManyRelationship<PinnableActionGroup>(
            this, 
            getDefinition().getPinnableActionGroupsRelationshipDefinition()
            );
    }

    @Override
    public int getGroupCount()
    {
        assert checkIsObjectManagerThread();

        // A null list counts as zero groups, which also makes zero the append position for the
        // first add.
        return mPinnableActionGroups == null ? 0 : mPinnableActionGroups.size();
    }

    @Override
    public PinnableActionGroup getGroupAt(int index)
    {
        assert BaseWidgetsModule.check(index >= 0);
        assert BaseWidgetsModule.check(index < getGroupCount());
        assert checkIsObjectManagerThread();

        // The bounds are checked only by assertions; with them off, an out-of-range index throws
        // from the list, and a call made before any add fails on the null field.
        return mPinnableActionGroups.get(index);
    }

    @Override
    public int getGroupIndex(IPinnableActionGroup group)
    {
        assert BaseWidgetsModule.check(group != null);
        assert BaseWidgetsModule.check(group instanceof PinnableActionGroup);
        assert checkIsObjectManagerThread();

        // indexOf compares with equals and yields -1 both when the group is absent and when no
        // list has been created yet.
        return mPinnableActionGroups == null ? -1 : mPinnableActionGroups.indexOf(group);
    }

    /**
     * Overridable entry point for inserting at a position; the checks and notifications happen in
     * doAddGroup.
     */
    public void addGroup(PinnableActionGroup group, int index)
    {
        assert checkIsObjectManagerThread();

        doAddGroup(group, index);
    }

    public final void addGroup(PinnableActionGroup group)
    {
        assert checkIsObjectManagerThread();

        // Appends at the current count, e.g. with 3 groups the new one goes to index 3, the last
        // valid insert position.
        addGroup(group, getGroupCount());
    } 
    
    public void clearPinnableActionGroups()
    {
        assert checkIsObjectManagerThread();

        doClearPinnableActionGroups();
    }

    public void removeGroup(PinnableActionGroup group, boolean isDeleting)
    {
        assert checkIsObjectManagerThread();

        // The index is looked up here, so a group that is not held gives -1, which the assertions
        // in doRemoveGroup reject; calling this before any group was added fails on the null list.
        doRemoveGroup(group, mPinnableActionGroups.indexOf(group), isDeleting);
    }

    /**
     * A null group is refused with an exception even when assertions are off; the other rules (not
     * already held, no parent yet, index between 0 and the count inclusive) are only asserted.
     */
    public void doAddGroup(PinnableActionGroup group, int index)
    {
        if (group == null)
        {
            throw new IllegalArgumentException();
        }

        assert BaseWidgetsModule.check(mPinnableActionGroups == null || !mPinnableActionGroups.contains(group));
        assert BaseWidgetsModule.check(group.getParent() == null);
        assert BaseWidgetsModule.check(index >= 0 && index <= getGroupCount());
        assert checkIsObjectManagerThread();

        // The list is created on first insert; 10 is only its starting capacity, not a limit.
        if (mPinnableActionGroups == null)
        {
            final int initialSize = 10;

            mPinnableActionGroups = new ArrayList<PinnableActionGroup>(initialSize);
        }

        // The model is told before the list changes, so it sees the state as it was before the
        // insert, with the target index.
        aboutToInsertItem(
            getDefinition().getPinnableActionGroupsRelationshipDefinition(),
            this, 
            group, 
            index
            );

        mPinnableActionGroups.add(index, group);

        // The group is parented only after it is in the list, and descendantAdded runs after that,
        // so the new descendant already reports this object as its parent.
        group.setParentRelationship(
            getDefinition().getPinnableActionGroupsRelationshipDefinition(),
            this
            );

        descendantAdded(group);

        // Listeners hear of the insert after it is done, as one item at the insert index; with no
        // map or no entry for this instance, no relationship object is built.
        if (gPinnableActionGroupsListenersMap != null)
        {
            ListChangedListenerList<PinnableActionGroup> _listeners = gPinnableActionGroupsListenersMap.get(this);
    
            if (_listeners != null)
            {
                final OneToManyRelationship<PinnableActionGroup> _relationship = new OneToManyRelationship<PinnableActionGroup>(
                    this, 
                    getDefinition().getPinnableActionGroupsRelationshipDefinition()
                    );

                _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }

    /**
     * Order matters: the model and then the listeners are told while the group is still at the
     * index, then it is removed, then unparented; isDeleting is passed only to aboutToRemoveItem.
     */
    protected void doRemoveGroup(PinnableActionGroup group, int index, boolean isDeleting)
    {
        assert BaseWidgetsModule.check(group != null);
        assert BaseWidgetsModule.check(mPinnableActionGroups != null);
        assert BaseWidgetsModule.check(mPinnableActionGroups.contains(group));
        assert BaseWidgetsModule.check(group.getParent() == this);
        assert BaseWidgetsModule.check(index >= 0 && index < mPinnableActionGroups.size());
        assert BaseWidgetsModule.check(mPinnableActionGroups.get(index).equals(group));
        assert checkIsObjectManagerThread();

        aboutToRemoveItem(
            getDefinition().getPinnableActionGroupsRelationshipDefinition(), 
            this, 
            group, 
            index, 
            isDeleting
            );

        if (gPinnableActionGroupsListenersMap != null)
        {
            ListChangedListenerList<PinnableActionGroup> _listeners = gPinnableActionGroupsListenersMap.get(this);
    
            if (_listeners != null)
            {
                final OneToManyRelationship<PinnableActionGroup> _relationship = new OneToManyRelationship<PinnableActionGroup>(
                    this, 
                    getDefinition().getPinnableActionGroupsRelationshipDefinition()
                    );

                // Listeners are told before the removal, so they can still read the group at the
                // index.
                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }
        
        // Removing by index rather than by object takes exactly the entry the listeners were told
        // about.
        mPinnableActionGroups.remove(index);
        
        group.setParentRelationship(null, null);
    }

    protected void doClearPinnableActionGroups()
    {
        assert checkIsObjectManagerThread();

        // A null or empty list is left alone and no event fires.
        if (mPinnableActionGroups != null && !mPinnableActionGroups.isEmpty())
        {
            if (gPinnableActionGroupsListenersMap != null)
            {
                ListChangedListenerList<PinnableActionGroup> _listeners = gPinnableActionGroupsListenersMap.get(this);
        
                if (_listeners != null)
                {
                    final OneToManyRelationship<PinnableActionGroup> _relationship = new OneToManyRelationship<PinnableActionGroup>(
                        this, 
                        getDefinition().getPinnableActionGroupsRelationshipDefinition()
                        );

                    // One event covers the whole range, e.g. 4 groups give start 0 and count 4,
                    // instead of one event per group.
                    _listeners.fireAboutToRemoveItems(_relationship, 0, mPinnableActionGroups.size());
                }
            }
        
            // Each group is unparented, and then the list is set to null, so the count drops to 0
            // and the next add creates a new list.
            for (PinnableActionGroup _item : mPinnableActionGroups)
            {
                _item.setParentRelationship(null, null);
            }

            mPinnableActionGroups = null;
        }
    }            

    /**
     * Registering a listener creates the static map and this instance's entry on demand; the
     * listener is tied to a new relationship wrapper, which is cast to ListValue.
     */
    public void addGroupListener(ListChangedListener<? super PinnableActionGroup> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gPinnableActionGroupsListenersMap == null)
        {
            gPinnableActionGroupsListenersMap = new HashMap<PinnableActionsBase, ListChangedListenerList<PinnableActionGroup>>();
        }

        ListChangedListenerList<PinnableActionGroup> _listeners = gPinnableActionGroupsListenersMap.get(this);

        if (_listeners == null)
        {
            _listeners = new ListChangedListenerList<PinnableActionGroup>();

            gPinnableActionGroupsListenersMap.put(this, _listeners);
        }

        // The listener list takes the relationship along with the listener, so events can be fired
        // with a matching relationship later.
        _listeners.addListChangedListener((ListValue<PinnableActionGroup>)getPinnableActionGroupsRelationship(), listener);
    }

    public void removeGroupListener(ListChangedListener<? super PinnableActionGroup> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gPinnableActionGroupsListenersMap != null);

        // The map is checked again after the assertion, so with assertions off a removal before
        // any registration does nothing.
        if (gPinnableActionGroupsListenersMap != null)
        {
            ListChangedListenerList<PinnableActionGroup> _listeners = gPinnableActionGroupsListenersMap.get(this);
    
            if (_listeners != null)
            {
                _listeners.removeListChangedListener((ListValue<PinnableActionGroup>)getPinnableActionGroupsRelationship(), listener);
                
                // Once the last listener is gone the entry is dropped, so later changes find no
                // entry and skip building a relationship.
                if (!_listeners.hasListeners())
                {
                    gPinnableActionGroupsListenersMap.remove(this);
                }
            }
        }
    }
    
    @Override
    public List<? extends PinnableAction> getPinnedActions()
    {
        assert checkIsObjectManagerThread();

        // Same as for groups: the shared empty list while the field is null, otherwise a read-only
        // view of the live list.
        return mPinnedActions == null ? 
            Collections.<PinnableAction>emptyList() : 
            Collections.<PinnableAction>unmodifiableList(mPinnedActions);
    }

    @Override
    public OneToManyRelationship<? extends PinnableAction> getPinnedActionsRelationship()
    {
        assert checkIsObjectManagerThread();

        return new OneToManyRelationship<PinnableAction>(
            this, 
            getDefinition().getPinnedActionsRelationshipDefinition()
            );
    }

    @Override
    public int getPinnedActionCount()
    {
        assert checkIsObjectManagerThread();

        // A null list counts as zero, the append position for the first pinned action.
        return mPinnedActions == null ? 0 : mPinnedActions.size();
    }

    @Override
    public PinnableAction getPinnedActionAt(int index)
    {
        assert BaseWidgetsModule.check(index >= 0);
        assert BaseWidgetsModule.check(index < getPinnedActionCount());
        assert checkIsObjectManagerThread();

        // Bounds are asserted only; with them off, a bad index throws from the list.
        return mPinnedActions.get(index);
    }

    @Override
    public int getPinnedActionIndex(IPinnableAction pinnedAction)
    {
        assert BaseWidgetsModule.check(pinnedAction != null);
        assert BaseWidgetsModule.check(pinnedAction instanceof PinnableAction);
        assert checkIsObjectManagerThread();

        // Returns -1 when the action is absent or no list has been created.
        return mPinnedActions == null ? -1 : mPinnedActions.indexOf(pinnedAction);
    }

    public void addPinnedAction(PinnableAction pinnedAction, int index)
    {
        assert checkIsObjectManagerThread();

        doAddPinnedAction(pinnedAction, index);
    }

    public final void addPinnedAction(PinnableAction pinnedAction)
    {
        assert checkIsObjectManagerThread();

        // Appends after the last pinned action, e.g. at index 2 when 2 are pinned.
        addPinnedAction(pinnedAction, getPinnedActionCount());
    } 
    
    public void clearPinnedActions()
    {
        assert checkIsObjectManagerThread();

        doClearPinnedActions();
    }

    public void removePinnedAction(PinnableAction pinnedAction)
    {
        assert checkIsObjectManagerThread();

        // As with groups, an action that is not held gives index -1, which the assertions below
        // reject.
        doRemovePinnedAction(pinnedAction, mPinnedActions.indexOf(pinnedAction));
    }

    /**
     * Unlike a group insert, the list is changed without a parent link or any model notification;
     * only the registered listeners are told, after the insert.
     */
    public void doAddPinnedAction(PinnableAction pinnedAction, int index)
    {
        if (pinnedAction == null)
        {
            throw new IllegalArgumentException();
        }

        // Duplicates and the index range are asserted only; the null check above is the one rule
        // that holds with assertions off.
        assert BaseWidgetsModule.check(mPinnedActions == null || !mPinnedActions.contains(pinnedAction));
        assert BaseWidgetsModule.check(index >= 0 && index <= getPinnedActionCount());
        assert checkIsObjectManagerThread();

        if (mPinnedActions == null)
        {
            final int initialSize = 10;

            mPinnedActions = new ArrayList<PinnableAction>(initialSize);
        }

        mPinnedActions.add(index, pinnedAction);

        if (gPinnedActionsListenersMap != null)
        {
            ListChangedListenerList<PinnableAction> _listeners = gPinnedActionsListenersMap.get(this);
    
            if (_listeners != null)
            {
                final OneToManyRelationship<PinnableAction> _relationship = new OneToManyRelationship<PinnableAction>(
                    this, 
                    getDefinition().getPinnedActionsRelationshipDefinition()
                    );

                _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }

    /**
     * Listeners are told while the action is still in the list, then it is removed by index; no
     * model notification is made.
     */
    protected void doRemovePinnedAction(PinnableAction pinnedAction, int index)
    {
        assert BaseWidgetsModule.check(pinnedAction != null);
        assert BaseWidgetsModule.check(mPinnedActions != null);
        assert BaseWidgetsModule.check(mPinnedActions.contains(pinnedAction));
        assert BaseWidgetsModule.check(index >= 0 && index < mPinnedActions.size());
        assert BaseWidgetsModule.check(mPinnedActions.get(index).equals(pinnedAction));
        assert checkIsObjectManagerThread();

        if (gPinnedActionsListenersMap != null)
        {
            ListChangedListenerList<PinnableAction> _listeners = gPinnedActionsListenersMap.get(this);
    
            if (_listeners != null)
            {
                final OneToManyRelationship<PinnableAction> _relationship = new OneToManyRelationship<PinnableAction>(
                    this, 
                    getDefinition().getPinnedActionsRelationshipDefinition()
                    );

                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }

        mPinnedActions.remove(index);
    }

    protected void doClearPinnedActions()
    {
        assert checkIsObjectManagerThread();

        // A null or empty list is left alone, with no event.
        if (mPinnedActions != null && !mPinnedActions.isEmpty())
        {
            if (gPinnedActionsListenersMap != null)
            {
                ListChangedListenerList<PinnableAction> _listeners = gPinnedActionsListenersMap.get(this);
    
                if (_listeners != null)
                {
                    final OneToManyRelationship<PinnableAction> _relationship = new OneToManyRelationship<PinnableAction>(
                        this, 
                        getDefinition().getPinnedActionsRelationshipDefinition()
                        );

                    // One event spans every pinned action, start 0 and count equal to the size,
                    // before the list is discarded.
                    _listeners.fireAboutToRemoveItems(_relationship, 0, mPinnedActions.size());
                }
            }

            // Setting the field to null rather than emptying the list makes the count 0 and leaves
            // the next add to create a new list.
            mPinnedActions = null;
        }
    }            

    /**
     * Registration creates the map and this instance's entry on demand and ties the listener to a
     * new relationship wrapper cast to ListValue.
     */
    public void addPinnedActionListener(ListChangedListener<? super PinnableAction> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());

        if (gPinnedActionsListenersMap == null)
        {
            gPinnedActionsListenersMap = new HashMap<PinnableActionsBase, ListChangedListenerList<PinnableAction>>();
        }

        ListChangedListenerList<PinnableAction> _listeners = gPinnedActionsListenersMap.get(this);

        if (_listeners == null)
        {
            _listeners = new ListChangedListenerList<PinnableAction>();

            gPinnedActionsListenersMap.put(this, _listeners);
        }

        _listeners.addListChangedListener((ListValue<PinnableAction>)getPinnedActionsRelationship(), listener);
    }

    public void removePinnedActionListener(ListChangedListener<? super PinnableAction> listener)
    {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gPinnedActionsListenersMap != null);

        // Guarded again, since the assertion above may be disabled.
        if (gPinnedActionsListenersMap != null)
        {
            ListChangedListenerList<PinnableAction> _listeners = gPinnedActionsListenersMap.get(this);
    
            if (_listeners != null)
            {
                _listeners.removeListChangedListener((ListValue<PinnableAction>)getPinnedActionsRelationship(), listener);

                // Removing the empty entry keeps the map from holding instances that have no
                // listeners left.
                if (!_listeners.hasListeners())
                {
                    gPinnedActionsListenersMap.remove(this);
                }
            }
        }
    }

    // Listener lists per instance, created lazily on first registration.
    private static HashMap<PinnableActionsBase, ListChangedListenerList<PinnableActionGroup>> gPinnableActionGroupsListenersMap;
    /**
     * Both maps are static and shared by every instance; they are reached only through methods
     * that assert the object-manager thread.
     */
    private static HashMap<PinnableActionsBase, ListChangedListenerList<PinnableAction>> gPinnedActionsListenersMap;

    /**
     * Set by initPinnableActionsProperties and returned as is by getPinnedActionsState.
     */
    protected PinnedActionsState                             mPinnedActionsState              ;
    /**
     * Null until the first group is added and again after a clear; readers treat null as empty.
     */
    protected List<PinnableActionGroup>                      mPinnableActionGroups            ;
    /**
     * Null until the first pinned action is added and again after a clear; readers treat null as
     * empty.
     */
    protected List<PinnableAction>                           mPinnedActions                   ;
}
