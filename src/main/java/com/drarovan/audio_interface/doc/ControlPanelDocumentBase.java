/*
 * Keeps a document's ordered list of audio interfaces as a one-to-many relationship. Each change
 * also updates the item's parent link, the framework's change hooks and any per-document list
 * listeners. The public add, remove and clear methods assert the object-manager thread and hand
 * off to the do-methods, which the class definition also calls directly when the framework edits
 * the relationship by id. The backing list is created on first insert and set to null on clear, so
 * every reader treats null as empty. Listeners live in one static map keyed by document; an entry
 * appears with the first listener and goes when the last listener is removed or the document is
 * disposed.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.doc.iface.IControlPanelDocumentBase;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ControlPanelDocumentBase extends ModelObject implements IControlPanelDocumentBase {

    protected ControlPanelDocumentBase() {
    }

    protected final void initControlPanelDocumentProperties() {
    }

    @Override
    public void dispose() {
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());

        // The listener map is static, so without this removal it would keep holding the disposed
        // document and its listeners.
        if (gAudioInterfacesListenersMap != null){
            gAudioInterfacesListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public ControlPanelDocument clone() {
        // The cast assumes the runtime type is ControlPanelDocument; the copying itself is left to
        // ObjectCloner.
        return new ObjectCloner().cloneObject((ControlPanelDocument) (this));
    }

    @Override
    public ControlPanelDocumentClass<? extends ControlPanelDocument> getDefinition() {
        return ControlPanelDocumentClass.CLASS_DEFINITION;
    }

    @Override
    public List<? extends AudioInterface> getAudioInterfaces() {
        assert checkIsObjectManagerThread();
        // A read-only view keeps callers from editing the list past the insert and remove hooks; a
        // list never filled, or cleared to null, reads as empty.
        return mAudioInterfaces == null ? Collections.emptyList() : Collections.unmodifiableList(mAudioInterfaces);
    }

    @Override
    public OneToManyRelationship<? extends AudioInterface> getAudioInterfacesRelationship() {
        assert checkIsObjectManagerThread();
        // A fresh handle is built on each call, pairing this document with the shared relationship
        // definition.
        return new OneToManyRelationship<>(this, getDefinition().getAudioInterfacesRelationshipDefinition());
    }

    @Override
    public int getAudioInterfaceCount() {
        assert checkIsObjectManagerThread();
        return mAudioInterfaces == null ? 0 : mAudioInterfaces.size();
    }

    @Override
    public AudioInterface getAudioInterfaceAt(int index) {
        assert ControlPanelDocumentModule.check(index >= 0);
        assert ControlPanelDocumentModule.check(index < getAudioInterfaceCount());

        assert checkIsObjectManagerThread();
        // With assertions off and no list created yet, this throws NullPointerException instead of
        // an index error.
        return mAudioInterfaces.get(index);
    }

    @Override
    public int getAudioInterfaceIndex(IAudioInterface audioInterface) {
        assert ControlPanelDocumentModule.check(audioInterface != null);
        assert ControlPanelDocumentModule.check(audioInterface instanceof AudioInterface);

        assert checkIsObjectManagerThread();
        // Lookup goes through equals; -1 covers both an absent item and a list that was never
        // created.
        return mAudioInterfaces == null ? -1 : mAudioInterfaces.indexOf(audioInterface);
    }

    public void addAudioInterface(AudioInterface audioInterface, int index) {
        assert checkIsObjectManagerThread();
        doAddAudioInterface(audioInterface, index);
    }

    public final void addAudioInterface(AudioInterface audioInterface) {
        assert checkIsObjectManagerThread();
        // Appends: with 3 items the new one goes in at index 3, the current count.
        addAudioInterface(audioInterface, getAudioInterfaceCount());
    }

    public void clearAudioInterfaces() {
        assert checkIsObjectManagerThread();
        doClearAudioInterfaces();
    }

    public void removeAudioInterface(AudioInterface audioInterface, boolean isDeleting) {
        assert checkIsObjectManagerThread();
        // The index is looked up here, so an item that is not in the list gives -1, which the
        // removal assertions reject.
        doRemoveAudioInterface(audioInterface, mAudioInterfaces.indexOf(audioInterface), isDeleting);
    }

    /**
     * Order matters: the framework hook sees the list before the change, the parent link and
     * descendantAdded follow the insert, and listeners hear last, once the item is at its index.
     */
    public void doAddAudioInterface(AudioInterface audioInterface, int index) {
        // Null is refused even when assertions are disabled.
        if (audioInterface == null) {
            throw new IllegalArgumentException();
        }

        assert ControlPanelDocumentModule.check((mAudioInterfaces == null) || !mAudioInterfaces.contains(audioInterface));
        assert ControlPanelDocumentModule.check(audioInterface.getParent() == null);
        assert ControlPanelDocumentModule.check((index >= 0) && (index <= getAudioInterfaceCount()));

        assert checkIsObjectManagerThread();
        if (mAudioInterfaces == null) {
            // The list is made only on first insert, with room for 10 before it grows.
            final int initialSize = 10;
            mAudioInterfaces = new ArrayList<>(initialSize);
        }

        aboutToInsertItem(getDefinition().getAudioInterfacesRelationshipDefinition(), this, audioInterface, index);
        mAudioInterfaces.add(index, audioInterface);
        audioInterface.setParentRelationship(getDefinition().getAudioInterfacesRelationshipDefinition(), this);
        descendantAdded(audioInterface);

        if (gAudioInterfacesListenersMap != null) {
            final ListChangedListenerList<AudioInterface> _listeners = gAudioInterfacesListenersMap.get(this);
            if (_listeners != null) {
                final OneToManyRelationship<AudioInterface> _relationship = new OneToManyRelationship<>(this, getDefinition().getAudioInterfacesRelationshipDefinition());
                // Reports one inserted item at the insert position.
                _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }

    protected void doRemoveAudioInterface(AudioInterface audioInterface, int index, boolean isDeleting) {
        assert ControlPanelDocumentModule.check(audioInterface != null);
        assert ControlPanelDocumentModule.check(mAudioInterfaces != null);
        assert ControlPanelDocumentModule.check(mAudioInterfaces.contains(audioInterface));
        assert ControlPanelDocumentModule.check(audioInterface.getParent() == this);
        assert ControlPanelDocumentModule.check((index >= 0) && (index < mAudioInterfaces.size()));
        assert ControlPanelDocumentModule.check(mAudioInterfaces.get(index).equals(audioInterface));

        assert checkIsObjectManagerThread();
        // Removal runs in the reverse order to insertion: the hook and the listeners are told
        // before the list changes, so they can still read the item at its index.
        aboutToRemoveItem(getDefinition().getAudioInterfacesRelationshipDefinition(), this, audioInterface, index, isDeleting);

        if (gAudioInterfacesListenersMap != null) {
            final ListChangedListenerList<AudioInterface> _listeners = gAudioInterfacesListenersMap.get(this);
            if (_listeners != null) {
                final OneToManyRelationship<AudioInterface> _relationship = new OneToManyRelationship<>(this, getDefinition().getAudioInterfacesRelationshipDefinition());
                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }

        mAudioInterfaces.remove(index);

        // Clearing the parent lets the item be added again, since insertion asserts the parent is
        // null.
        audioInterface.setParentRelationship(null, null);
    }

    protected void doClearAudioInterfaces() {
        assert checkIsObjectManagerThread();
        // A null or empty list sends no notifications at all.
        if ((mAudioInterfaces != null) && !mAudioInterfaces.isEmpty()) {
            aboutToRemoveAllItems(getDefinition().getAudioInterfacesRelationshipDefinition(), this);

            if (gAudioInterfacesListenersMap != null) {
                final ListChangedListenerList<AudioInterface> _listeners = gAudioInterfacesListenersMap.get(this);
                if (_listeners != null) {
                    final OneToManyRelationship<AudioInterface> _relationship = new OneToManyRelationship<>(this, getDefinition().getAudioInterfacesRelationshipDefinition());
                    // One notice covers the whole range, e.g. 4 items are reported as start 0,
                    // count 4, rather than one notice per item.
                    _listeners.fireAboutToRemoveItems(_relationship, 0, mAudioInterfaces.size());
                }
            }

            for (AudioInterface _item : mAudioInterfaces) {
                _item.setParentRelationship(null, null);
            }

            // The list is dropped rather than emptied; the next insert builds a new one.
            mAudioInterfaces = null;
        }
    }

    public void addAudioInterfaceListener(ListChangedListener<? super AudioInterface> listener) {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gAudioInterfacesListenersMap == null) {
            gAudioInterfacesListenersMap = new HashMap<>();
        }

        ListChangedListenerList<AudioInterface> _listeners = gAudioInterfacesListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ListChangedListenerList<>();
            gAudioInterfacesListenersMap.put(this, _listeners);
        }

        // The relationship handle is passed as a ListValue, which the cast requires
        // OneToManyRelationship to be.
        _listeners.addListChangedListener((ListValue<AudioInterface>) getAudioInterfacesRelationship(), listener);
    }

    public void removeAudioInterfaceListener(ListChangedListener<? super AudioInterface> listener) {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gAudioInterfacesListenersMap != null);

        if (gAudioInterfacesListenersMap != null) {
            final ListChangedListenerList<AudioInterface> _listeners = gAudioInterfacesListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListChangedListener((ListValue<AudioInterface>) getAudioInterfacesRelationship(), listener);

                // Removing an empty entry keeps the static map from holding documents that no
                // longer have listeners.
                if (!_listeners.hasListeners()) {
                    gAudioInterfacesListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Null means no items; the class definition also assigns this field directly when it installs
     * a relationship value.
     */
    protected List<AudioInterface> mAudioInterfaces;

    /**
     * Shared by all documents; every method here that touches it, except dispose, asserts the
     * object-manager thread.
     */
    private static HashMap<ControlPanelDocumentBase, ListChangedListenerList<AudioInterface>> gAudioInterfacesListenersMap;
}
