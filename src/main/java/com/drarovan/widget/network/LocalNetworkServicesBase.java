/*
 * Keeps an ordered list of RemoteServices children for a ModelObject, with add, remove, clear and
 * lookup operations. Each change goes through a public method, which asserts the object-manager
 * thread, and then a do-method. The do-method tells the model hooks, updates the list and the
 * child's parent link, and fires change events. Listeners are kept in one static map keyed by
 * instance, so an instance has an entry only while it has listeners. Dispose drops that entry.
 */
package com.drarovan.widget.network;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.network.iface.ILocalNetworkServicesBase;
import com.drarovan.widget.network.iface.IRemoteServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

//
//  This class provides API access for global network services.
//
public abstract class LocalNetworkServicesBase extends ModelObject implements ILocalNetworkServicesBase
{
  protected LocalNetworkServicesBase()
  {
    super();
  }

  //
  //  Constructor helper for inherited properties.
  //
  protected final void initLocalNetworkServicesProperties()
  {
  }

  // @see ModelObject#dispose()
  @Override
  public void dispose()
  {
    // Disposing twice trips this assertion. Removing the map entry first means the static map
    // stops holding on to this disposed object.
    assert NetworkWidgetsModule.check(!hasBeenDisposed());
    if (gMachinesWithServicesListenersMap != null)
      gMachinesWithServicesListenersMap.remove(this);
    super.dispose();
  }

  @Override
  public LocalNetworkServices clone()
  {
    // The cast lets the cloner return the concrete LocalNetworkServices type that the override
    // promises.
    return new ObjectCloner().cloneObject((LocalNetworkServices)this);
  }

  @Override
  public LocalNetworkServicesClass<? extends LocalNetworkServices> getDefinition()
  {
    return LocalNetworkServicesClass.CLASS_DEFINITION;
  }

  @Override
  public List<? extends RemoteServices> getMachinesWithServices()
  {
    assert checkIsObjectManagerThread();
    // Returns an empty list when nothing was ever added or after a clear. Otherwise it returns a
    // read-only view over the live list.
    return mMachinesWithServices == null ? Collections.<RemoteServices>emptyList() : Collections.unmodifiableList(mMachinesWithServices);
  }

  @Override
  public OneToManyRelationship<? extends RemoteServices> getMachinesWithServicesRelationship()
  {
    assert checkIsObjectManagerThread();
    // Builds a new relationship wrapper on every call.
    return new OneToManyRelationship<>(this, getDefinition().getMachinesWithServicesRelationshipDefinition());
  }

  @Override
  public int getMachineWithServicesCount()
  {
    assert checkIsObjectManagerThread();
    return mMachinesWithServices == null ? 0 : mMachinesWithServices.size();
  }

  @Override
  public RemoteServices getMachineWithServicesAt(final int index)
  {
    assert NetworkWidgetsModule.check(index >= 0);
    assert NetworkWidgetsModule.check(index < getMachineWithServicesCount());
    assert checkIsObjectManagerThread();
    // Callers must keep the index in the range 0 to count-1. With an empty, null list and
    // assertions off, this line would dereference null.
    return mMachinesWithServices.get(index);
  }

  @Override
  public int getMachineWithServicesIndex(final IRemoteServices machineWithServices)
  {
    assert NetworkWidgetsModule.check(machineWithServices != null);
    assert NetworkWidgetsModule.check(machineWithServices instanceof RemoteServices);
    assert checkIsObjectManagerThread();
    // Returns -1 when the list is null or the object is not found. Lookup uses equals through
    // indexOf.
    return mMachinesWithServices == null ? -1 : mMachinesWithServices.indexOf(machineWithServices);
  }

  public void addMachineWithServices(final RemoteServices machineWithServices, final int idx)
  {
    assert checkIsObjectManagerThread();
    doAddMachineWithServices(machineWithServices, idx);
  }

  /**
   * Appends by passing the current count as the index, for example index 3 when three entries
   * exist.
   */
  public final void addMachineWithServices(final RemoteServices machineWithServices)
  {
    assert checkIsObjectManagerThread();
    addMachineWithServices(machineWithServices, getMachineWithServicesCount());
  }

  public void clearMachinesWithServices()
  {
    assert checkIsObjectManagerThread();
    doClearMachinesWithServices();
  }

  public void removeMachineWithServices(final RemoteServices machineWithServices, final boolean isDeleting)
  {
    assert checkIsObjectManagerThread();
    // The index is found here by equals. The object must already be a child, or the assertions in
    // doRemoveMachineWithServices fail.
    doRemoveMachineWithServices(machineWithServices, mMachinesWithServices.indexOf(machineWithServices), isDeleting);
  }

  public void doAddMachineWithServices(final RemoteServices machineWithServices, final int idx)
  {
    // A null argument is rejected even with assertions off. The other preconditions (not already
    // present, no parent, index within 0 to count) are checked only by assertions.
    if (machineWithServices == null)
      throw new IllegalArgumentException();
    assert NetworkWidgetsModule.check(mMachinesWithServices == null || !mMachinesWithServices.contains(machineWithServices));
    assert NetworkWidgetsModule.check(machineWithServices.getParent() == null);
    assert NetworkWidgetsModule.check(idx >= 0 && idx <= getMachineWithServicesCount());
    assert checkIsObjectManagerThread();
    // The list is created only on the first add, with room for 10 entries before it grows.
    if (mMachinesWithServices == null)
      mMachinesWithServices = new ArrayList<RemoteServices>(10);

    // The model hook runs before the list changes. Listeners are told after the insert, with the
    // new index and a count of 1.
    aboutToInsertItem(getDefinition().getMachinesWithServicesRelationshipDefinition(), this, machineWithServices, idx);
    mMachinesWithServices.add(idx, machineWithServices);
    // The parent link is set only after the entry is in the list, so the parent and the list agree
    // when descendantAdded runs.
    machineWithServices.setParentRelationship(getDefinition().getMachinesWithServicesRelationshipDefinition(), this);
    descendantAdded(machineWithServices);

    if (gMachinesWithServicesListenersMap != null)
    {
      final ListChangedListenerList<RemoteServices> _listeners = gMachinesWithServicesListenersMap.get(this);
      if (_listeners != null)
      {
        final OneToManyRelationship _relationship = new OneToManyRelationship<>(this,
                    getDefinition().getMachinesWithServicesRelationshipDefinition());
        _listeners.fireInsertedItems(_relationship, idx, 1);
      }
    }
  }

  protected void doRemoveMachineWithServices(final RemoteServices machineWithServices, final int idx, final boolean isDeleting)
  {
    assert NetworkWidgetsModule.check(machineWithServices != null );
    assert NetworkWidgetsModule.check(mMachinesWithServices != null);
    assert NetworkWidgetsModule.check(mMachinesWithServices.contains(machineWithServices));
    assert NetworkWidgetsModule.check(machineWithServices.getParent() == this);
    assert NetworkWidgetsModule.check(idx >= 0 && idx < mMachinesWithServices.size());
    assert NetworkWidgetsModule.check(mMachinesWithServices.get(idx).equals(machineWithServices));
    assert checkIsObjectManagerThread();

    // Both the model hook and the listeners are notified before the removal, so they still see the
    // item at idx.
    aboutToRemoveItem(getDefinition().getMachinesWithServicesRelationshipDefinition(), this, machineWithServices, idx, isDeleting);

    if (gMachinesWithServicesListenersMap != null)
    {
      final ListChangedListenerList<RemoteServices> _listeners = gMachinesWithServicesListenersMap.get(this);
      if (_listeners != null)
      {
        final OneToManyRelationship _relationship = new OneToManyRelationship<>(this,
                        getDefinition().getMachinesWithServicesRelationshipDefinition());
        _listeners.fireAboutToRemoveItems(_relationship, idx, 1);
      }
    }
    mMachinesWithServices.remove(idx);

    // The child's parent is cleared last, which lets it be added to a parent again later.
    machineWithServices.setParentRelationship(null, null);
  }

  protected void doClearMachinesWithServices()
  {
    assert checkIsObjectManagerThread();
    if (mMachinesWithServices != null && !mMachinesWithServices.isEmpty())
    {
      if (gMachinesWithServicesListenersMap != null)
      {
        final ListChangedListenerList<RemoteServices> _listeners = gMachinesWithServicesListenersMap.get(this);
        if (_listeners != null)
        {
          final OneToManyRelationship _relationship = new OneToManyRelationship<>(this,
                      getDefinition().getMachinesWithServicesRelationshipDefinition());
          // One event covers the whole range: for five entries it reports start 0, count 5, fired
          // before anything changes.
          _listeners.fireAboutToRemoveItems(_relationship, 0, mMachinesWithServices.size());
        }
      }
      for (final RemoteServices _item : mMachinesWithServices)
        _item.setParentRelationship(null, null);
      // The list is set to null rather than emptied, so the count goes back to 0 and the next add
      // allocates a fresh list.
      mMachinesWithServices = null;
    }
  }

  /**
   * Null until the first add and again after a clear; every reader handles the null case.
   */
  protected List<RemoteServices> mMachinesWithServices;

  public void addMachineWithServicesListener(final ListChangedListener<? super RemoteServices> listener)
  {
    assert NetworkWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert NetworkWidgetsModule.check(!hasBeenDisposed());
    // The shared map and this instance's listener list are both created only when a first listener
    // is added.
    if (gMachinesWithServicesListenersMap == null)
      gMachinesWithServicesListenersMap = new HashMap<LocalNetworkServicesBase, ListChangedListenerList<RemoteServices>>();
    ListChangedListenerList<RemoteServices> _listeners = gMachinesWithServicesListenersMap.get(this);
    if (_listeners == null)
    {
      _listeners = new ListChangedListenerList<RemoteServices>();
      gMachinesWithServicesListenersMap.put(this, _listeners);
    }
    // Each listener is registered against this instance's relationship.
    _listeners.addListChangedListener((ListValue<RemoteServices>)getMachinesWithServicesRelationship(), listener);
  }

  public void removeMachineWithServicesListener(final ListChangedListener<? super RemoteServices> listener)
  {
    assert NetworkWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert NetworkWidgetsModule.check(gMachinesWithServicesListenersMap != null);
    if (gMachinesWithServicesListenersMap != null)
    {
      final ListChangedListenerList<RemoteServices> _listeners = gMachinesWithServicesListenersMap.get(this);
      if (_listeners != null)
      {
        _listeners.removeListChangedListener((ListValue<RemoteServices>)getMachinesWithServicesRelationship(), listener);
        // Dropping the empty entry keeps the map holding only instances that still have listeners.
        if (!_listeners.hasListeners())
          gMachinesWithServicesListenersMap.remove(this);
      }
    }
  }

  /**
   * Class-wide and keyed by instance, so an instance only takes up space here while it has
   * listeners. Entries leave when the last listener is removed or on dispose.
   */
  private static HashMap<LocalNetworkServicesBase, ListChangedListenerList<RemoteServices>> gMachinesWithServicesListenersMap;

}
