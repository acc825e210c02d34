/*
 * Base model object for a group with a title and an ordered one-to-many list of PinnableActions
 * that the group parents. The list is created on the first insert, and null means empty; clearing
 * sets it back to null. An insert calls aboutToInsertItem, adds the item, sets its parent, calls
 * descendantAdded, then tells listeners. A removal calls aboutToRemoveItem and tells listeners
 * before the item leaves the list, then clears its parent. List listeners live in a static map
 * keyed by the group. An entry is removed when its last listener goes or when the group is
 * disposed.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.iface.IPinnableAction;
import com.drarovan.widget.base.iface.IPinnableActionGroupBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Base class for the PinnableActionGroup class.
 *
 * @see PinnableActionGroup
 * @see PinnableActionGroupClass
 * @see PinnableActionGroupBase
 */
@SuppressWarnings({"unused", "DanglingJavadoc", "WeakerAccess", "UnusedAssignment"})
public abstract class PinnableActionGroupBase extends ModelObject implements IPinnableActionGroupBase {

    /**
     * Constructor allowed for sub classes only.
     */
    protected PinnableActionGroupBase() {
    }


    /**
     * Initialize properties of this class
     *
     * @param title Initial value for title.
     * @see PinnableActionGroup
     */
    protected final void initPinnableActionGroupProperties(final String title) {
        // Stored as given; if this is never called, the title stays the empty string.
        mTitle = title;
    }


    @Override
    public void dispose() {
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        // The static map holds strong references to its keys, so this entry must go or the
        // disposed group would stay reachable.
        if (gPinnableActionsListenersMap != null) {
            gPinnableActionsListenersMap.remove(this);
        }
        super.dispose();
    }


    /**
     * Creates an exact copy of this object.
     *
     * @return The created exact copy.
     */
    @Override
    public PinnableActionGroup clone() {
        // The cast needs the runtime object to be a PinnableActionGroup, otherwise
        // ClassCastException is thrown.
        return new ObjectCloner().cloneObject((PinnableActionGroup) this);
    }


    //Override from ModelObject
    @Override
    public PinnableActionGroupClass<? extends PinnableActionGroup> getDefinition() {
        return PinnableActionGroupClass.CLASS_DEFINITION;
    }


    /**
     * Gets the attribute that provides access to the value of title.
     *
     * @return The attribute.
     */
    @Override
    public StringAttribute getTitleAttribute() {
        assert checkIsObjectManagerThread();
        // A new wrapper is built on every call.
        return new StringAttribute(this, getDefinition().getTitleAttributeDefinition());
    }


    /**
     * @return The value of title.
     */
    @Override
    public String getTitle() {
        return mTitle;
    }


    protected String mTitle = "";
    // Shared by all groups; a group has an entry only while it has at least one list listener.
    private static HashMap<PinnableActionGroupBase, ListChangedListenerList<PinnableAction>> gPinnableActionsListenersMap;


    /**
     * @return An unmodifiable list containing all elements in the pinnableActions relationship.
     */
    @Override
    public List<? extends PinnableAction> getPinnableActions() {
        assert checkIsObjectManagerThread();
        // Never returns null, and the result cannot be modified. The view follows later inserts
        // and removals, but after a clear a view taken earlier still shows the old list.
        return mPinnableActions == null ? Collections.<PinnableAction>emptyList()
                                        : Collections.unmodifiableList(mPinnableActions);
    }


    /**
     * Returns the relationship object of the pinnableActions relationship.
     *
     * @return The relationship object.
     */
    @Override
    public OneToManyRelationship<? extends PinnableAction> getPinnableActionsRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToManyRelationship<>(this, getDefinition().getPinnableActionsRelationshipDefinition());
    }


    /**
     * @return Number of elements in the pinnableActions relationship.
     */
    @Override
    public int getPinnableActionCount() {
        assert checkIsObjectManagerThread();
        // A null list counts as 0, so an untouched group and a cleared group both report 0.
        return mPinnableActions == null ? 0 : mPinnableActions.size();
    }


    /**
     * Gets the element of the pinnableActions relationship at the specified index.
     *
     * @param index 0 based index of element to return
     * @return the element at the specified position in this list
     */
    @Override
    public PinnableAction getPinnableActionAt(final int index) {
        assert BaseWidgetsModule.check(index >= 0);
        assert BaseWidgetsModule.check(index < getPinnableActionCount());
        assert checkIsObjectManagerThread();
        // When mPinnableActions is null, no index passes the assertions above.
        return mPinnableActions.get(index);
    }


    /**
     * Returns the index in this list of the specified element, or -1 if this list does not contain this element. More
     * formally, returns the lowest value i such that (pinnableAction.equals(get(i))), or -1 if there is no such index.
     *
     * @param pinnableAction The element to search for.
     * @return the index in this list of the specified element, or -1 if this list does not contain this element
     */
    @Override
    public int getPinnableActionIndex(IPinnableAction pinnableAction) {
        assert BaseWidgetsModule.check(pinnableAction != null);
        assert BaseWidgetsModule.check(pinnableAction instanceof PinnableAction);
        assert checkIsObjectManagerThread();
        // Uses equals and returns the first match; it gives -1 when the item is absent or the list
        // was never created.
        return mPinnableActions == null ? -1 : mPinnableActions.indexOf(pinnableAction);
    }


    /**
     * Inserts the specified element at the specified position in the pinnableActions relationship.
     *
     * @param pinnableAction the element to be inserted
     * @param index          The index at which the element should be inserted
     */
    public void addPinnableAction(PinnableAction pinnableAction,
                                  int index) {
        assert checkIsObjectManagerThread();
        // All inserts go through doAddPinnableAction, which subclasses may override.
        doAddPinnableAction(pinnableAction, index);
    }


    /**
     * Appends the specified element at the end of the pinnableActions relationship.
     *
     * @param pinnableAction the element to be appended
     */
    public final void addPinnableAction(PinnableAction pinnableAction) {
        assert checkIsObjectManagerThread();
        // Appends by inserting at the current count; with 3 items the new one goes to index 3.
        addPinnableAction(pinnableAction, getPinnableActionCount());
    }


    /**
     * Removes all of the elements from the pinnableActions relationship. The list will be empty after this call
     * returns.
     */
    public void clearPinnableActions() {
        assert checkIsObjectManagerThread();
        doClearPinnableActions();
    }


    /**
     * Removes the element from the pinnableActions relationship.
     *
     * @param pinnableAction The element to be removed.
     */
    public void removePinnableAction(PinnableAction pinnableAction,
                                     boolean isDeleting) {
        assert checkIsObjectManagerThread();
        // The index comes from indexOf, so the first element equal to pinnableAction is the one
        // removed.
        doRemovePinnableAction(pinnableAction, mPinnableActions.indexOf(pinnableAction), isDeleting);
    }


    public void doAddPinnableAction(final PinnableAction pinnableAction,
                                    final int index) {
        // Null is rejected with an exception even when assertions are disabled.
        if (pinnableAction == null) {
            throw new IllegalArgumentException();
        }

        assert BaseWidgetsModule.check(mPinnableActions == null || !mPinnableActions.contains(pinnableAction));
        // The item must have no parent yet, so one PinnableAction can belong to at most one group
        // at a time.
        assert BaseWidgetsModule.check(pinnableAction.getParent() == null);
        assert BaseWidgetsModule.check(index >= 0 && index <= getPinnableActionCount());
        assert checkIsObjectManagerThread();

        if (mPinnableActions == null) {
            mPinnableActions = new ArrayList<>(10);
        }

        // Notified before the list changes, with the index the item will take.
        aboutToInsertItem(getDefinition().getPinnableActionsRelationshipDefinition(), this, pinnableAction, index);
        mPinnableActions.add(index, pinnableAction);
        // The parent is set after the insert; doRemovePinnableAction later asserts that getParent
        // returns this group.
        pinnableAction.setParentRelationship(getDefinition().getPinnableActionsRelationshipDefinition(), this);
        descendantAdded(pinnableAction);

        if (gPinnableActionsListenersMap != null) {
            ListChangedListenerList<PinnableAction> _listeners = gPinnableActionsListenersMap.get(this);
            if (_listeners != null) {
                OneToManyRelationship _relationship =
                    new OneToManyRelationship<>(this, getDefinition().getPinnableActionsRelationshipDefinition());
                // Listeners hear of exactly one inserted item at index, after the list already
                // holds it.
                _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }


    /**
     * Removes the element from the pinnableActions relationship.
     *
     * @param pinnableAction The element to be removed.
     * @param index          The index of the element.
     */
    protected void doRemovePinnableAction(final PinnableAction pinnableAction,
                                          final int index,
                                          boolean isDeleting) {
        assert BaseWidgetsModule.check(pinnableAction != null);
        assert BaseWidgetsModule.check(mPinnableActions != null);
        assert BaseWidgetsModule.check(mPinnableActions.contains(pinnableAction));
        assert BaseWidgetsModule.check(pinnableAction.getParent() == this);
        assert BaseWidgetsModule.check(index >= 0 && index < mPinnableActions.size());
        assert BaseWidgetsModule.check(mPinnableActions.get(index).equals(pinnableAction));
        assert checkIsObjectManagerThread();

        // aboutToRemoveItem and the listeners are told before the removal, while the item still
        // sits at index, so they can still read it.
        aboutToRemoveItem(getDefinition().getPinnableActionsRelationshipDefinition(), this, pinnableAction, index,
                          isDeleting);

        if (gPinnableActionsListenersMap != null) {
            ListChangedListenerList<PinnableAction> _listeners = gPinnableActionsListenersMap.get(this);
            if (_listeners != null) {
                OneToManyRelationship _relationship =
                    new OneToManyRelationship<>(this, getDefinition().getPinnableActionsRelationshipDefinition());
                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }

        mPinnableActions.remove(index);
        // Clearing the parent lets the item be added to another group, which the no-parent check
        // in doAddPinnableAction requires.
        pinnableAction.setParentRelationship(null, null);
    }


    /**
     * Removes all of the elements from the pinnableActions relationship. The list will be empty after this call
     * returns.
     */
    protected void doClearPinnableActions() {
        assert checkIsObjectManagerThread();
        // A null or empty list does nothing and fires no events.
        if (mPinnableActions != null && !mPinnableActions.isEmpty()) {

            if (gPinnableActionsListenersMap != null) {
                ListChangedListenerList<PinnableAction> _listeners = gPinnableActionsListenersMap.get(this);
                if (_listeners != null) {
                    OneToManyRelationship _relationship =
                        new OneToManyRelationship<>(this, getDefinition().getPinnableActionsRelationshipDefinition());
                    // One event covers all items; for 4 items it reports index 0 and count 4.
                    _listeners.fireAboutToRemoveItems(_relationship, 0, mPinnableActions.size());
                }
            }

            // Only parents are cleared here; unlike doRemovePinnableAction, no aboutToRemoveItem
            // call is made for each item.
            for (final PinnableAction _item : mPinnableActions) {
                _item.setParentRelationship(null, null);
            }
            // The list is dropped, not emptied, so the old list keeps its items for any view
            // returned earlier by getPinnableActions.
            mPinnableActions = null;
        }
    }


    /**
     * Adds a listener to the pinnableActions relationship.
     *
     * @param listener The listener to add.
     */
    public void addPinnableActionListener(final ListChangedListener<? super PinnableAction> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(!hasBeenDisposed());
        if (gPinnableActionsListenersMap == null) {
            gPinnableActionsListenersMap = new HashMap<>();
        }
        ListChangedListenerList<PinnableAction> _listeners = gPinnableActionsListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ListChangedListenerList<>();
            // The entry is created on first use, and the list is then shared by all later
            // registrations on this group.
            gPinnableActionsListenersMap.put(this, _listeners);
        }
        _listeners.addListChangedListener((ListValue<PinnableAction>) getPinnableActionsRelationship(), listener);
    }


    /**
     * Removes a listener from the pinnableActions relationship.
     *
     * @param listener The listener to remove.
     */
    public void removePinnableActionListener(final ListChangedListener<? super PinnableAction> listener) {
        assert BaseWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert BaseWidgetsModule.check(gPinnableActionsListenersMap != null);
        if (gPinnableActionsListenersMap != null) {
            ListChangedListenerList<PinnableAction> _listeners = gPinnableActionsListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListChangedListener((ListValue<PinnableAction>) getPinnableActionsRelationship(),
                                                     listener);
                // Removing the empty list keeps the rule that only groups with listeners have map
                // entries.
                if (!_listeners.hasListeners()) {
                    gPinnableActionsListenersMap.remove(this);
                }
            }
        }
    }


    // Null until the first insert and again after a clear; every reader checks for null before
    // using it.
    protected List<PinnableAction> mPinnableActions;
}
