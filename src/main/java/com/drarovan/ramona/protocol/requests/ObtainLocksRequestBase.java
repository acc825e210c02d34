/*
 * Holds the lock request's id and its ordered, owned list of LockId children, and keeps each
 * child's parent link in step with the list. Public add, remove and clear methods assert the
 * object manager thread and delegate to the do methods. Those methods notify the framework before
 * inserting or removing and update the parent relationship afterwards. A null list means empty:
 * the readers return an empty list, count 0 or index -1, and the first add creates the list.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.protocol.RamonaProtocolModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Request to lock the given objects for a particular client.
 */
public abstract class ObtainLocksRequestBase extends ServerSideRequest implements IObtainLocksRequestBase {
  protected ObtainLocksRequestBase() {
  }
  
  @SuppressWarnings("hiding")
  protected final void initObtainLocksRequestProperties(final int obtainLocksRequestId, final List<? extends LockId> locksToObtain) {
    mObtainLocksRequestId = obtainLocksRequestId;
    mLocksToObtain = new ArrayList<LockId>(locksToObtain);
    
    for (final LockId _locks_to_obtain : locksToObtain) {
      _locks_to_obtain.setParentRelationship(getDefinition().getLocksToObtainRelationshipDefinition(), this);
    }
  }
  
  public ObtainLocksRequest clone() {
    return new ObjectCloner().cloneObject(((ObtainLocksRequest) this));
  }
  
  public ObtainLocksRequestClass<? extends ObtainLocksRequest> getDefinition() {
    return ObtainLocksRequestClass.CLASS_DEFINITION;
  }
  
  protected Int32Attribute getObtainLocksRequestIdAttribute() {
    assert checkIsObjectManagerThread();
  
    return new Int32Attribute(this, getDefinition().getObtainLocksRequestIdAttributeDefinition());
  }
  
  public int getObtainLocksRequestId() {
    return mObtainLocksRequestId;
  }
  
  protected int mObtainLocksRequestId = 0;
  
  protected List<LockId> mLocksToObtain;
  
  /**
   * Callers get a read-only view, or the shared empty list when no list exists, so changes must go
   * through the add and remove methods.
   */
  public List<? extends LockId> getLocksToObtain() {
    assert checkIsObjectManagerThread();
    return mLocksToObtain == null ?
        (List<LockId>) Collections.EMPTY_LIST :
          Collections.unmodifiableList(mLocksToObtain);
  }
  
  protected OneToManyRelationship<? extends LockId> getLocksToObtainRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToManyRelationship<>(this, 
        getDefinition().getLocksToObtainRelationshipDefinition());
  }
  
  public int getLocksToObtainCount() {
    assert checkIsObjectManagerThread();
    return mLocksToObtain == null ? 0 : mLocksToObtain.size();
  }
  
  public LockId getLocksToObtainAt(final int index) {
    assert RamonaProtocolModule.check(index >= 0);
    assert RamonaProtocolModule.check(index < getLocksToObtainCount());
    assert checkIsObjectManagerThread();
    
    return mLocksToObtain.get(index);
  }
  
  public int getLocksToObtainIndex(final ILockId locksToObtain) {
    assert RamonaProtocolModule.check(locksToObtain != null);
    assert RamonaProtocolModule.check(locksToObtain instanceof LockId);
    assert checkIsObjectManagerThread();
    
    return mLocksToObtain == null ? -1 : mLocksToObtain.indexOf(locksToObtain);
  }
  
  public void addLocksToObtain(final LockId locksToObtain, final int index) {
    assert checkIsObjectManagerThread();
    
    doAddLocksToObtain(locksToObtain, index);
  }
  
  /**
   * Appends at the end, because the index is the current count, for example 0 for the first item.
   */
  public final void addLocksToObtain(final LockId locksToObtain) {
    assert checkIsObjectManagerThread();
    
    addLocksToObtain(locksToObtain, getLocksToObtainCount());
  }
  
  
  public void clearLocksToObtain() {
    assert checkIsObjectManagerThread();
    doClearLocksToObtain();
  }
  
  /**
   * The position is found by indexOf, so the item must already be in the list.
   */
  public void removeLocksToObtain(final LockId locksToObtain, final boolean isDeleting) {
    assert checkIsObjectManagerThread();
    doRemoveLocksToObtain(locksToObtain, mLocksToObtain.indexOf(locksToObtain), isDeleting);
  }
  
  /**
   * A null item throws even with assertions off. The other checks require the item not to be
   * listed yet, to have no parent, and an index from 0 to the count inclusive.
   */
  public void doAddLocksToObtain(final LockId locksToObtain, final int index) {
    if (locksToObtain == null) {
      throw new IllegalArgumentException();
    }
    
    assert RamonaProtocolModule.check(mLocksToObtain == null || !mLocksToObtain.contains(locksToObtain));
    assert RamonaProtocolModule.check(locksToObtain.getParent() == null);
    assert RamonaProtocolModule.check(index >= 0 && index <= getLocksToObtainCount());
    assert checkIsObjectManagerThread();
    
    if (mLocksToObtain == null) {
      final int initialSize = 10;
      mLocksToObtain = new ArrayList<LockId>(initialSize);
    }
        
    // Listeners are notified before the list changes, so the index still refers to the insertion
    // point in the old list. The parent link is set afterwards, and descendantAdded runs last.
    aboutToInsertItem(getDefinition().getLocksToObtainRelationshipDefinition(), this, locksToObtain, index);
    mLocksToObtain.add(index, locksToObtain);
    locksToObtain.setParentRelationship(getDefinition().getLocksToObtainRelationshipDefinition(), this);
    
    descendantAdded(locksToObtain);
  }
  
  protected void doRemoveLocksToObtain(final LockId locksToObtain, final int index, final boolean isDeleting) {
    assert RamonaProtocolModule.check(locksToObtain != null);
    assert RamonaProtocolModule.check(mLocksToObtain != null);
    assert RamonaProtocolModule.check(mLocksToObtain.contains(locksToObtain));
    assert RamonaProtocolModule.check(locksToObtain.getParent() == this);
    assert RamonaProtocolModule.check(index >= 0 && index < mLocksToObtain.size());
    assert RamonaProtocolModule.check(mLocksToObtain.get(index).equals(locksToObtain));
    assert checkIsObjectManagerThread();
    
    // Listeners are told before removal, while index still points at the item. The item is then
    // dropped and its parent link cleared.
    aboutToRemoveItem(getDefinition().getLocksToObtainRelationshipDefinition(), this, 
        locksToObtain, index, isDeleting);
    mLocksToObtain.remove(index);
    locksToObtain.setParentRelationship(null, null);
  }
  
  protected void doClearLocksToObtain() {
    assert checkIsObjectManagerThread();
    if (mLocksToObtain == null || mLocksToObtain.isEmpty()) {
      return;
    }
    
    // Each child is detached before the list is dropped. Setting the field to null, rather than
    // emptying it, makes the readers report an empty relationship.
    for (final LockId _item : mLocksToObtain) {
    	_item.setParentRelationship(null, null);
    }
    
    mLocksToObtain = null;
  }
}
