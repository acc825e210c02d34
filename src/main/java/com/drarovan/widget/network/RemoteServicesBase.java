/*
 * Holds a host, a port and an ordered list of RemoteService children, and announces list changes
 * to registered listeners. Each public mutator asserts that it runs on the object manager thread
 * and delegates to a do method. The do method calls the model's aboutTo hook, changes the list,
 * sets or clears the child's parent link and fires listener events. Both mServices and
 * mServicesListeners stay null until first needed, and clearing sets mServices back to null, so
 * every read treats null as an empty list.
 */
package com.drarovan.widget.network;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.network.iface.IRemoteService;
import com.drarovan.widget.network.iface.IRemoteServicesBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RemoteServicesBase extends ModelObject implements IRemoteServicesBase {
    
    protected RemoteServicesBase() {
    }
    
    protected final void initRemoteServicesProperties(final String host, final int port) {
        this.mHost = host;
        this.mPort = port;
    }
    
    /**
     * The cast requires the runtime object to be a RemoteServices; any other subclass gets a
     * ClassCastException.
     */
    @Override
    public RemoteServices clone() {
        return new ObjectCloner().cloneObject((RemoteServices) this);
    }
    
    @Override
    public RemoteServicesClass<? extends RemoteServices> getDefinition() {
        return RemoteServicesClass.CLASS_DEFINITION;
    }
    
    /**
     * Returns a new wrapper on each call, bound to this object and the host attribute definition.
     */
    @Override
    public StringAttribute getHostAttribute() {
        assert this.checkIsObjectManagerThread();
        return new StringAttribute(this, this.getDefinition().getHostAttributeDefinition());
    }
    
    @Override
    public String getHost() {
        return this.mHost;
    }
    
    /**
     * Stays an empty string, and mPort stays 0, until initRemoteServicesProperties sets them.
     */
    protected String mHost = "";
    
    @Override
    public Int32Attribute getPortAttribute() {
        assert this.checkIsObjectManagerThread();
        return new Int32Attribute(this, this.getDefinition().getPortAttributeDefinition());
    }
    
    @Override
    public int getPort() {
        return this.mPort;
    }
    
    protected int mPort = 0;
    
    protected ListChangedListenerList<RemoteService> mServicesListeners;
    
    protected List<RemoteService> mServices;
    
    /**
     * Returns a read-only view of the current list. Clearing replaces mServices with null instead
     * of emptying it, so a view taken before a clear keeps showing the old entries.
     */
    @Override
    public List<? extends RemoteService> getServices() {
        assert this.checkIsObjectManagerThread();
        return this.mServices == null ? Collections.emptyList() : Collections.unmodifiableList(this.mServices);
    }
    
    @Override
    public OneToManyRelationship<? extends RemoteService> getServicesRelationship() {
        assert this.checkIsObjectManagerThread();
        return new OneToManyRelationship<RemoteService>(this, this.getDefinition().getServicesRelationshipDefinition());
    }
    
    @Override
    public int getServiceCount() {
        assert this.checkIsObjectManagerThread();
        return this.mServices == null ? 0 : this.mServices.size();
    }
    
    /**
     * The bounds are checked only by assertions; valid indexes run from 0 to getServiceCount()
     * minus 1.
     */
    @Override
    public RemoteService getServiceAt(final int index) {
        assert NetworkWidgetsModule.check(index >= 0);
        assert NetworkWidgetsModule.check(index < this.getServiceCount());
        assert this.checkIsObjectManagerThread();
        return this.mServices.get(index);
    }
    
    /**
     * indexOf compares with equals and returns -1 when the child is absent or no list exists.
     */
    @Override
    public int getServiceIndex(final IRemoteService child) {
        assert NetworkWidgetsModule.check(child != null);
        assert NetworkWidgetsModule.check(child instanceof RemoteService);
        assert this.checkIsObjectManagerThread();
        return this.mServices == null ? -1 : this.mServices.indexOf(child);
    }
    
    public void addService(final RemoteService child, final int index) {
        assert this.checkIsObjectManagerThread();
        this.doAddService(child, index);
    }
    
    /**
     * Uses the current count as the index, so with three services the new one goes to index 3.
     */
    public final void addService(final RemoteService child) {
        assert this.checkIsObjectManagerThread();
        this.addService(child, this.getServiceCount());
    }
    
    public void clearServices() {
        assert this.checkIsObjectManagerThread();
        this.doClearServices();
    }
    
    /**
     * Finds the index with indexOf, so the child must already be in the list; isDeleting is passed
     * on to the aboutToRemoveItem hook.
     */
    public void removeService(final RemoteService child, final boolean isDeleting) {
        assert this.checkIsObjectManagerThread();
        this.doRemoveService(child, this.mServices.indexOf(child), isDeleting);
    }
    
    /**
     * A null child throws IllegalArgumentException even when assertions are disabled. The asserted
     * rules are that the child is not in the list yet, has no parent, and that the index lies
     * between 0 and the count inclusive. The hook runs before the insert; the parent link,
     * descendantAdded and a single insert event at newIndex follow it.
     */
    public void doAddService(final RemoteService child, final int newIndex) {
        if (child == null) {
            throw new IllegalArgumentException();
        }
        assert NetworkWidgetsModule.check((this.mServices == null) || !this.mServices.contains(child));
        assert NetworkWidgetsModule.check(child.getParent() == null);
        assert NetworkWidgetsModule.check((newIndex >= 0) && (newIndex <= this.getServiceCount()));
        assert this.checkIsObjectManagerThread();
        // The list is created on the first insert, with an initial capacity of 10.
        if (this.mServices == null) {
            this.mServices = new ArrayList<RemoteService>(10);
        }
        this.aboutToInsertItem(this.getDefinition().getServicesRelationshipDefinition(), this, child, newIndex);
        this.mServices.add(newIndex, child);
        child.setParentRelationship(this.getDefinition().getServicesRelationshipDefinition(), this);
        this.descendantAdded(child);
        if ((this.mServicesListeners != null) && this.mServicesListeners.hasListeners()) {
            final OneToManyRelationship<RemoteService> relationship =
                    new OneToManyRelationship<RemoteService>(this, this.getDefinition().getServicesRelationshipDefinition());
            this.mServicesListeners.fireInsertedItems(relationship, newIndex, 1);
        }
    }
    
    protected void doRemoveService(final RemoteService child, final int index, final boolean isDeleting) {
        assert NetworkWidgetsModule.check(child != null);
        assert NetworkWidgetsModule.check(this.mServices != null);
        assert NetworkWidgetsModule.check(this.mServices.contains(child));
        assert NetworkWidgetsModule.check(child.getParent() == this);
        assert NetworkWidgetsModule.check((index >= 0) && (index < this.mServices.size()));
        assert NetworkWidgetsModule.check(this.mServices.get(index).equals(child));
        assert this.checkIsObjectManagerThread();
        // The hook and the about-to-remove event fire before the removal, so receivers still find
        // the child at its index. The parent link is cleared last.
        this.aboutToRemoveItem(this.getDefinition().getServicesRelationshipDefinition(), this, child, index, isDeleting);
        if ((this.mServicesListeners != null) && this.mServicesListeners.hasListeners()) {
            final OneToManyRelationship<RemoteService> relationship =
                    new OneToManyRelationship<RemoteService>(this, this.getDefinition().getServicesRelationshipDefinition());
            this.mServicesListeners.fireAboutToRemoveItems(relationship, index, 1);
        }
        this.mServices.remove(index);
        child.setParentRelationship(null, null);
    }
    
    /**
     * With no list or an empty list, nothing happens and no event fires. Otherwise one event
     * covers the whole range; four services, for example, give
     * fireAboutToRemoveItems(relationship, 0, 4). Then every child loses its parent and the list
     * is dropped.
     */
    protected void doClearServices() {
        assert this.checkIsObjectManagerThread();
        if ((this.mServices != null) && !this.mServices.isEmpty()) {
            if ((this.mServicesListeners != null) && this.mServicesListeners.hasListeners()) {
                final OneToManyRelationship<RemoteService> relationship =
                        new OneToManyRelationship<RemoteService>(this, this.getDefinition().getServicesRelationshipDefinition());
                this.mServicesListeners.fireAboutToRemoveItems(relationship, 0, this.mServices.size());
            }
            for (final RemoteService item : this.mServices) {
                item.setParentRelationship(null, null);
            }
            this.mServices = null;
        }
    }
    
    /**
     * The listener list is created on the first registration. The asserted preconditions are a
     * non-null listener, the object manager thread and an object that has not been disposed. Each
     * registration passes a newly built relationship object, cast to ListValue.
     */
    public void addServiceListener(final ListChangedListener<? super RemoteService> listener) {
        assert NetworkWidgetsModule.check(listener != null);
        assert this.checkIsObjectManagerThread();
        assert NetworkWidgetsModule.check(!this.hasBeenDisposed());
        if (this.mServicesListeners == null) {
            this.mServicesListeners = new ListChangedListenerList<RemoteService>();
        }
        this.mServicesListeners.addListChangedListener((ListValue<RemoteService>) this.getServicesRelationship(), listener);
    }
    
    /**
     * Does nothing when no listener has ever been registered.
     */
    public void removeServiceListener(final ListChangedListener<? super RemoteService> listener) {
        assert NetworkWidgetsModule.check(listener != null);
        assert this.checkIsObjectManagerThread();
        if (this.mServicesListeners != null) {
            this.mServicesListeners.removeListChangedListener((ListValue<RemoteService>) this.getServicesRelationship(), listener);
        }
    }
    
}
