/*
 * Holds a model object's String target attribute and its ordered, owned list of
 * FirmwareUpdateFragment children, with change notification for both. Public mutators delegate to
 * protected do* backends, which first tell the ramona core through aboutTo... calls, then update
 * the field, then notify listeners; for removals listeners are told before the item leaves the
 * list. Listeners live not on the instance but in two lazily created static HashMaps keyed by the
 * object, whose entries are dropped when the last listener goes or on dispose. Most accessors and
 * mutators assert they run on the object-manager thread.
 */
package com.drarovan.audio_interface.doc.firmware_update;

import com.drarovan.audio_interface.doc.ControlPanelDocumentModule;
import com.drarovan.audio_interface.doc.iface.firmware_update.IFirmwareUpdateBase;
import com.drarovan.audio_interface.doc.iface.firmware_update.IFirmwareUpdateFragment;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * This class represents the base class of the object-oriented view of an object of class <em>FirmwareUpdate</em>.
 * @see com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdateClass
 * @see com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdate
 */
public abstract class FirmwareUpdateBase extends ModelObject implements IFirmwareUpdateBase {
    /**
     * Leaves all state at field defaults; FirmwareUpdate sets the target afterwards through
     * initFirmwareUpdateProperties.
     */
    protected FirmwareUpdateBase() {
        // intentionally do nothing
    }

    /**
     * Writes the field directly instead of through doSetTarget, so no core notification or
     * listener event happens; FirmwareUpdate.create calls it before afterConstruction, while the
     * new object has no listener entries.
     */
    protected final void initFirmwareUpdateProperties(String target) {
        mTarget = target;
    }

    @Override
    public void dispose() {
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        // The static listener maps hold this object as a key, so its entries must be removed here
        // or the disposed object and its listeners stay reachable for the life of the class.
        if (gTargetListenersMap != null) {
            gTargetListenersMap.remove(this);
        }
        if (gFragmentsListenersMap != null) {
            gFragmentsListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public FirmwareUpdate clone() {
        // The cast succeeds only when the runtime object is a FirmwareUpdate or a subclass of it;
        // any other subclass of this base gets a ClassCastException.
        return new ObjectCloner().cloneObject((FirmwareUpdate) this);
    }

    /**
     * Returns the FirmwareUpdate class definition.
     */
    @Override
    public FirmwareUpdateClass<? extends FirmwareUpdate> getDefinition() {
        return FirmwareUpdateClass.CLASS_DEFINITION;
    }

    @Override
    public StringAttribute getTargetAttribute() {
        assert checkIsObjectManagerThread();
        // A new StringAttribute wrapper is built on each call, pairing this object with the target
        // attribute definition.
        return new StringAttribute(this, getDefinition().getTargetAttributeDefinition());
    }

    @Override
    public String getTarget() {
        assert checkIsObjectManagerThread();
        return mTarget;
    }

    @Override
    public void setTarget(String value) {
        assert checkIsObjectManagerThread();
        doSetTarget(value);
    }

    /**
     * This method is a backend method to be used by subclasses when overriding any superclass behaviour.
     * @see #setTarget
     */
    protected void doSetTarget(String value) {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(value != null);
        // A null value must not get here: with assertions off, value.equals throws
        // NullPointerException. Setting an equal value, such as "beta" when mTarget is already
        // "beta", returns without notifying the core, the hook or listeners.
        if (!value.equals(mTarget)) {
            // The core is told while mTarget still holds the old value and is given the new one.
            aboutToChangeAttributeValue(getDefinition().getTargetAttributeDefinition(), this, value);
            String _oldValue = mTarget;
            mTarget = value;
            // The subclass hook sees the new field value and gets the old one before any listener
            // runs.
            targetChanged(_oldValue);
            if (gTargetListenersMap != null) {
                ValueChangedEventListenerList<String> _listeners = gTargetListenersMap.get(this);
                if (_listeners != null) {
                    StringAttribute _attribute = getTargetAttribute();
                    // Listeners receive the new value first, then the old one.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * This is called after the value of the target property has been changed, but before any listeners are notified of the property change.
     * Note that subclasses may override this method to provide custom handling of this property change.
     */
    protected void targetChanged(String oldValue) {
        assert checkIsObjectManagerThread();
        // do nothing by default
    }

    /**
     * Adds the given value-changed listener to the target property value.
     * <br>The listener will be registered for the lifetime of this object, but can be unregistered at any time via {@link #removeTargetListener}.
     */
    @Override
    public void addTargetListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        // One map serves every instance, created on the first registration by any object.
        if (gTargetListenersMap == null) {
            gTargetListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<String> _listeners = gTargetListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gTargetListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * This method removes a listener previously added via {@link #addTargetListener}.
     */
    @Override
    public void removeTargetListener(EventListener<? super ValueChangedEvent<String>> listener) {
        assert checkIsObjectManagerThread();
        // Removing before any listener was ever registered trips this assertion; with assertions
        // off it does nothing.
        assert ControlPanelDocumentModule.check(gTargetListenersMap != null);
        if (gTargetListenersMap != null) {
            ValueChangedEventListenerList<String> _listeners = gTargetListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Dropping the emptied entry keeps the static map from holding this object once
                // nobody listens.
                if (_listeners.getListenerCount() == 0) {
                    gTargetListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Static map of per-object target listeners; null until the first addTargetListener call on
     * any instance.
     */
    private static HashMap<FirmwareUpdateBase, ValueChangedEventListenerList<String>> gTargetListenersMap;

    protected String mTarget = "";
    @Override
    public List<? extends FirmwareUpdateFragment> getFragments() {
        assert checkIsObjectManagerThread();
        // A null list stands for no fragments. The returned view is read-only and follows later
        // inserts and removals, but clearFragments replaces mFragments with null, so a view taken
        // before a clear keeps showing the old items.
        return  (mFragments == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(mFragments));
    }
    @Override
    public OneToManyRelationship<? extends FirmwareUpdateFragment> getFragmentsRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToManyRelationship(this, getDefinition().getFragmentsRelationshipDefinition());
    }
    @Override
    public int getFragmentCount() {
        assert checkIsObjectManagerThread();
        return (mFragments == null ? 0 : mFragments.size());
    }
    @Override
    public FirmwareUpdateFragment getFragmentAt(int index) {
        assert ControlPanelDocumentModule.check(index >= 0);
        assert ControlPanelDocumentModule.check(index < getFragmentCount());
        assert checkIsObjectManagerThread();
        // With assertions off, an out-of-range index throws IndexOutOfBoundsException from the
        // list, or NullPointerException when no fragment was ever added.
        return mFragments.get(index);
    }
    @Override
    public int getFragmentIndex(IFirmwareUpdateFragment fragment) {
        assert ControlPanelDocumentModule.check(fragment != null);
        assert ControlPanelDocumentModule.check(fragment instanceof FirmwareUpdateFragment);
        assert checkIsObjectManagerThread();
        // Returns -1 both when the list was never created and when the fragment is absent; indexOf
        // compares with equals.
        return (mFragments == null ? -1 : mFragments.indexOf(fragment));
    }
    /**
     * This method adds the given item at the given index in this relationship.
     */
    public void addFragment(FirmwareUpdateFragment fragment, int index) {
        assert checkIsObjectManagerThread();
        doAddFragment(fragment, index);
    }
    /**
     * This method is a convenience method that will add the given item as last item in this relationship.
     */
    public final void addFragment(FirmwareUpdateFragment fragment) {
        assert checkIsObjectManagerThread();
        // Appends by inserting at the current count, e.g. with three fragments the new one goes to
        // index 3.
        addFragment(fragment, getFragmentCount());
    }
    public void clearFragments() {
        assert checkIsObjectManagerThread();
        doClearFragments();
    }
    public void removeFragment(FirmwareUpdateFragment fragment, boolean isDeleting) {
        assert checkIsObjectManagerThread();
        // The index comes from indexOf; for a fragment not in the list it is -1, and with
        // assertions off the later list removal throws IndexOutOfBoundsException.
        doRemoveFragment(fragment, mFragments.indexOf(fragment), isDeleting);
    }
    /**
     * Note that subclasses may override this method to provide custom handling of this relationship change.
    */
    public void doAddFragment(FirmwareUpdateFragment fragment, int index) {
        // Unlike the asserted preconditions below, a null fragment is rejected even with
        // assertions disabled.
        if (fragment == null) {
            throw new IllegalArgumentException();
        }
        assert ControlPanelDocumentModule.check(mFragments == null || !mFragments.contains(fragment));
        // A fragment can belong to only one parent, so moving one means removing it from its old
        // parent first.
        assert ControlPanelDocumentModule.check(fragment.getParent() == null);
        assert ControlPanelDocumentModule.check(index >= 0 && index <= getFragmentCount());
        assert checkIsObjectManagerThread();
        // The list is created on first insertion and stays null while the relationship has never
        // held items or after a clear.
        if (mFragments == null) {
            int initialSize = 10;
            mFragments = new ArrayList<FirmwareUpdateFragment>(10);
        }
        // Order matters: the core is notified before the insert, then the parent back-link is set,
        // then descendantAdded runs, and listeners come last, each seeing the fragment already in
        // place.
        aboutToInsertItem(getDefinition().getFragmentsRelationshipDefinition(), this, fragment, index);
        mFragments.add(index, fragment);
        fragment.setParentRelationship(getDefinition().getFragmentsRelationshipDefinition(), this);
        descendantAdded(fragment);
        if (gFragmentsListenersMap != null) {
        ListChangedListenerList<FirmwareUpdateFragment> _listeners = gFragmentsListenersMap.get(this);
            if (_listeners != null) {
            OneToManyRelationship<FirmwareUpdateFragment> _relationship = new OneToManyRelationship<FirmwareUpdateFragment>(this, getDefinition().getFragmentsRelationshipDefinition());
            // One event reports a single inserted item at the insertion index.
            _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }
    /**
     * The result of this method is undefined if the given item is not part of this relationship.
     * This method is a backend method to be used by subclasses when overriding any superclass behaviour.
     */
    protected void doRemoveFragment(FirmwareUpdateFragment fragment, int index, boolean isDeleting) {
        assert ControlPanelDocumentModule.check(fragment != null);
        assert ControlPanelDocumentModule.check(mFragments != null);
        assert ControlPanelDocumentModule.check(mFragments.contains(fragment));
        assert ControlPanelDocumentModule.check(fragment.getParent() == this);
        assert ControlPanelDocumentModule.check(index >= 0 && index < mFragments.size());
        assert ControlPanelDocumentModule.check(mFragments.get(index).equals(fragment));
        assert checkIsObjectManagerThread();
        // Core and listeners are both told before the item leaves the list, so they can still read
        // it at index; no event follows the actual removal.
        aboutToRemoveItem(getDefinition().getFragmentsRelationshipDefinition(), this, fragment, index, isDeleting);
        if (gFragmentsListenersMap != null) {
            ListChangedListenerList<FirmwareUpdateFragment> _listeners = gFragmentsListenersMap.get(this);
            if (_listeners != null) {
                OneToManyRelationship<FirmwareUpdateFragment> _relationship = new OneToManyRelationship<FirmwareUpdateFragment>(this, getDefinition().getFragmentsRelationshipDefinition());
                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }
        // Removes by position through the int overload, matching the index checked above.
        mFragments.remove(index);
        fragment.setParentRelationship(null, null);
    }
    /**
     * This method is a backend method to be used by subclasses when overriding any superclass behaviour.
     */
    protected void doClearFragments() {
        assert checkIsObjectManagerThread();
        // Clearing an empty or never-used relationship sends no notifications.
        if (mFragments != null && !mFragments.isEmpty()) {
            aboutToRemoveAllItems(getDefinition().getFragmentsRelationshipDefinition(), this);
            if (gFragmentsListenersMap != null) {
                ListChangedListenerList<FirmwareUpdateFragment> _listeners = gFragmentsListenersMap.get(this);
                if (_listeners != null) {
                    OneToManyRelationship<FirmwareUpdateFragment> _relationship = new OneToManyRelationship<FirmwareUpdateFragment>(this, getDefinition().getFragmentsRelationshipDefinition());
                    // One event covers the whole range, e.g. start 0 and count 4 for four
                    // fragments.
                    _listeners.fireAboutToRemoveItems(_relationship, 0, mFragments.size());
                }
            }
            for (FirmwareUpdateFragment _item : mFragments) {
                _item.setParentRelationship(null, null);
            }
            // Drops the list rather than emptying it, after every former child has lost its parent
            // link, so the relationship reads as empty.
            mFragments = null;
        }
    }
    public void addFragmentListener(ListChangedListener<? super FirmwareUpdateFragment> listener) {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gFragmentsListenersMap == null) {
            gFragmentsListenersMap = new HashMap<FirmwareUpdateBase, ListChangedListenerList<FirmwareUpdateFragment>>();
        }
        ListChangedListenerList<FirmwareUpdateFragment> _listeners = gFragmentsListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ListChangedListenerList<FirmwareUpdateFragment>();
            gFragmentsListenersMap.put(this, _listeners);
        }
        // Listeners are registered together with a freshly built relationship object, cast to
        // ListValue.
        _listeners.addListChangedListener((ListValue<FirmwareUpdateFragment>)getFragmentsRelationship(), listener);
    }
    /**
     * This method removes a listener previously added via {@link #addFragmentListener}.
     */
    public void removeFragmentListener(ListChangedListener<? super FirmwareUpdateFragment> listener) {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gFragmentsListenersMap != null);
        if (gFragmentsListenersMap != null) {
            ListChangedListenerList<FirmwareUpdateFragment> _listeners = gFragmentsListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListChangedListener((ListValue<FirmwareUpdateFragment>)getFragmentsRelationship(), listener);
                if (!_listeners.hasListeners()) {
                    gFragmentsListenersMap.remove(this);
                }
            }
        }
    }
    /**
     * Static map of per-object fragment listeners, shared by all instances and created lazily in
     * addFragmentListener.
     */
    private static HashMap<FirmwareUpdateBase, ListChangedListenerList<FirmwareUpdateFragment>> gFragmentsListenersMap;
    protected List<FirmwareUpdateFragment> mFragments;
}
