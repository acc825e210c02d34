package com.drarovan.widget.tree;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.tree.iface.ITreeColumnHeaderBarWidgetBase;
import com.drarovan.widget.tree.iface.ITreeColumnHeaderWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** 
* @file TreeColumnHeaderBarWidgetBase.java
* Contains definition of abstract @ref com::drarovan::widget::tree::TreeColumnHeaderBarWidgetBase class.
*/ 

public abstract class TreeColumnHeaderBarWidgetBase extends Widget implements ITreeColumnHeaderBarWidgetBase { 

 // constructor
 // --------------------------------------------------------------------------

 protected TreeColumnHeaderBarWidgetBase() { 
 }

 protected final void initTreeColumnHeaderBarWidgetProperties() {
 }
  
 
 // base methods
 // --------------------------------------------------------------------------

 /**
  * Implementation of IModelObject::clone().
  * 
  * @see IModelObject#clone()
  */
 @Override
 public TreeColumnHeaderBarWidget clone() {
  // Cloning is delegated to ObjectCloner. The cast only succeeds when this object is a
  // TreeColumnHeaderBarWidget; any other subclass fails with ClassCastException.
  final ObjectCloner objectCloner = new ObjectCloner();
  return objectCloner.cloneObject((TreeColumnHeaderBarWidget)this);
 }
 
 /**
  * Reflection method.
  * 
  * @see com.drarovan.ramona.model_interface.IModelObject#getModelClass()
  */
 @Override
 public TreeColumnHeaderBarWidgetClass<? extends TreeColumnHeaderBarWidget> getDefinition()
 { 
  return TreeColumnHeaderBarWidgetClass.CLASS_DEFINITION;
 }
 
 @Override
 public void dispose() {
  // Disposing twice trips this assertion, so dispose must run exactly once.
  assert TreeWidgetModule.check(!hasBeenDisposed());

  // Drops this bar's entry from the static listener map in one step. Otherwise the shared map
  // would keep the disposed bar and its listeners reachable.
  if (com.drarovan.widget.tree.TreeColumnHeaderBarWidgetBase.gTreeColumnHeadersListenersMap != null) {
   com.drarovan.widget.tree.TreeColumnHeaderBarWidgetBase.gTreeColumnHeadersListenersMap.remove(this);
  }

  super.dispose();
 }
 
 // one-to-many relationship: treeColumnHeaders
 // --------------------------------------------------------------------------

 /**
  * Getter for one-to-many relationship 'treeColumnHeaders'.
  * 
  * @return the related items.
  */
 @Override
 public List<? extends TreeColumnHeaderWidget> getTreeColumnHeaders() {
  assert checkIsObjectManagerThread();
  // A null list is the never-populated state and reads as empty. Callers get a read-only view, not
  // a copy, so it reflects later adds and removes.
  return (mTreeColumnHeaders == null) ? Collections.emptyList() : Collections.unmodifiableList(mTreeColumnHeaders);
 }

 /**
  * Getter for one-to-many relationship 'treeColumnHeaders'. (alternative)
  * 
  * @return the related items.
  */
 @Override
 public OneToManyRelationship<? extends TreeColumnHeaderWidget> getTreeColumnHeadersRelationship() {
  assert checkIsObjectManagerThread();
  return new OneToManyRelationship<>(this,
                                     getDefinition().getTreeColumnHeadersRelationshipDefinition());
 }
 
 /**
  * Size of field 'treeColumnHeaders'.
  * @return Size of field 'treeColumnHeaders'.
  */
 @Override
 public int getTreeColumnHeaderCount() {
  assert checkIsObjectManagerThread();
  // A null list counts as zero headers.
  return (mTreeColumnHeaders==null) ? 0 : mTreeColumnHeaders.size();
 }

 /**
  * Getter for one-to-many relationship 'treeColumnHeaders'.
  * 
  * @param the_index index of the item within the list.
  * 
  * @return ModelObject referenced by field 'treeColumnHeaders'.
  */
 @Override
 public TreeColumnHeaderWidget getTreeColumnHeaderAt(final int the_index) {
  // The valid range is 0 to count minus one. With no headers, every index fails this check.
  assert TreeWidgetModule.check(the_index >= 0);
  assert TreeWidgetModule.check(the_index < getTreeColumnHeaderCount());
  assert checkIsObjectManagerThread();
  return mTreeColumnHeaders.get(the_index);
 }
 
 /**
  * Gets the index of the provided item in relationship 'treeColumnHeaders'.
  * 
  * @param theItem the item for which the index is requested.
  * @return The index corresponding to the item or -1 if the item is not part of the relationship.
  */
 @Override
 public int getTreeColumnHeaderIndex(final ITreeColumnHeaderWidget theItem) {
  assert TreeWidgetModule.check(theItem != null);
  assert TreeWidgetModule.check(theItem instanceof TreeColumnHeaderWidget);
  assert checkIsObjectManagerThread();
  // Returns -1 both when the list was never created and when the item is absent. The lookup uses
  // equals.
  return (mTreeColumnHeaders == null) ? -1 : mTreeColumnHeaders.indexOf(theItem);
 }
 
 /**
  * Adds a new item to one-to-many relationship 'treeColumnHeaders'.
  * @param theItem item to add.
  * @param index index 
  */
 public void addTreeColumnHeader(final TreeColumnHeaderWidget theItem, int index) {
  assert checkIsObjectManagerThread();
  doAddTreeColumnHeader(theItem, index);
 }
 
 /**
  * Helper method to add new item to one-to-many relationship 'treeColumnHeaders'.
  * @param theItem item to add.
  */
 public final void addTreeColumnHeader(final TreeColumnHeaderWidget theItem) {
  assert checkIsObjectManagerThread();
  // Passing the current count as the index appends at the end.
  addTreeColumnHeader(theItem, getTreeColumnHeaderCount());
 }
 
 /**
  * Clears of one-to-many relationship 'treeColumnHeaders'.
  */
 public void clearTreeColumnHeaders() {
  assert checkIsObjectManagerThread();
  doClearTreeColumnHeaders();
 }
 
 /**
  * Removes an existing item from one-to-many relationship 'treeColumnHeaders'.
  * 
  * @param theItem ModelObject to remove.
  */
 public void removeTreeColumnHeader(final TreeColumnHeaderWidget theItem) {
  assert checkIsObjectManagerThread();
  doRemoveTreeColumnHeader(theItem, mTreeColumnHeaders.indexOf(theItem));
 }
 
 /**
  * Adds a given TreeColumnHeaderWidget to field 'treeColumnHeaders'.
  * 
  * @param theItem ModelObject to add.
  * @param theIndex index 
  */
 public void doAddTreeColumnHeader(final TreeColumnHeaderWidget theItem, int theIndex) {
  // Null is rejected with an exception even when assertions are disabled.
  if (theItem == null) {
   throw new IllegalArgumentException();
  }

  // The same header may not be added twice, but this is checked only when assertions are enabled.
  assert TreeWidgetModule.check(mTreeColumnHeaders == null || !mTreeColumnHeaders.contains(theItem));
  // An index equal to the count is allowed and means append. For example, with 3 headers the valid
  // indices are 0 to 3.
  assert TreeWidgetModule.check(theIndex >= 0 && theIndex <= getTreeColumnHeaderCount());
  assert checkIsObjectManagerThread();
  if (mTreeColumnHeaders == null) {
   // The list is created lazily on the first add, so an empty bar holds no list.
   mTreeColumnHeaders = new ArrayList<TreeColumnHeaderWidget>(10);
  }
  mTreeColumnHeaders.add(theIndex, theItem);
  // Listeners are notified after the insert, so the new item is already at theIndex when they run.
  // Each call reports exactly one item.
  if (gTreeColumnHeadersListenersMap != null) {
   ListChangedListenerList<TreeColumnHeaderWidget> _listeners = gTreeColumnHeadersListenersMap.get(this);
   if (_listeners != null) {
    OneToManyRelationship _relationship =
        new OneToManyRelationship<>(this, getDefinition().getTreeColumnHeadersRelationshipDefinition());
    _listeners.fireInsertedItems(_relationship, theIndex, 1);
   }
  }
 }
 
 /**
 * Removes item from field 'treeColumnHeaders'.
 * 
 * @param theItem the
 * @param theIndex to remove.
 */
 protected void doRemoveTreeColumnHeader(final TreeColumnHeaderWidget theItem, int theIndex) {
  assert TreeWidgetModule.check(theItem != null);
  assert TreeWidgetModule.check(mTreeColumnHeaders != null);
  assert TreeWidgetModule.check(mTreeColumnHeaders.contains(theItem));
  assert TreeWidgetModule.check(theIndex >= 0 && theIndex < mTreeColumnHeaders.size());
  // The item and the index must refer to the same entry. The index alone decides what is removed.
  assert TreeWidgetModule.check(mTreeColumnHeaders.get(theIndex).equals(theItem));

  assert checkIsObjectManagerThread();
  // The about-to-remove event fires before the removal. Listeners can therefore still read the
  // item at theIndex; moving the removal above this would break that.
  if (gTreeColumnHeadersListenersMap != null) {
   ListChangedListenerList<TreeColumnHeaderWidget> _listeners = gTreeColumnHeadersListenersMap.get(this);
   if (_listeners != null) {
    OneToManyRelationship _relationship =
        new OneToManyRelationship<>(this, getDefinition().getTreeColumnHeadersRelationshipDefinition());
    _listeners.fireAboutToRemoveItems(_relationship, theIndex, 1);
   }
  }
  mTreeColumnHeaders.remove(theIndex);
 }
 
 /**
  * Clears all items from mTreeColumnHeaders.
  */
 protected void doClearTreeColumnHeaders() {
  assert checkIsObjectManagerThread();
  // A null or empty list produces no event.
  if (mTreeColumnHeaders != null && !mTreeColumnHeaders.isEmpty()) {
   if (gTreeColumnHeadersListenersMap != null) {
    ListChangedListenerList<TreeColumnHeaderWidget> _listeners = gTreeColumnHeadersListenersMap.get(this);
    if (_listeners != null) {
     OneToManyRelationship _relationship =
         new OneToManyRelationship<>(this, getDefinition().getTreeColumnHeadersRelationshipDefinition());
     // A single event covers the whole range. For example, with 4 headers it reports indices 0 to
     // 3 in one call.
     _listeners.fireAboutToRemoveItems(_relationship, 0, mTreeColumnHeaders.size());
    }
   }
   // The list is set back to null rather than emptied, returning to the never-populated state that
   // the getters treat as empty.
   mTreeColumnHeaders = null;
  }
 }
 
 /**
  * Adds a listener to one-to-many 'treeColumnHeaders' relationship.
  * 
  * @param theListener listener which will be added.
  */
 public void addTreeColumnHeaderListener(ListChangedListener<? super TreeColumnHeaderWidget> theListener) {
  assert TreeWidgetModule.check(theListener != null);
  assert checkIsObjectManagerThread();
  assert TreeWidgetModule.check(!hasBeenDisposed());
  // The listener map is static and shared by all bars, keyed by bar instance. It is a plain
  // HashMap, created on the first listener registration.
  if (gTreeColumnHeadersListenersMap == null) {
   gTreeColumnHeadersListenersMap = new HashMap<TreeColumnHeaderBarWidgetBase, ListChangedListenerList<TreeColumnHeaderWidget>>();
  }
  ListChangedListenerList<TreeColumnHeaderWidget> _listeners = gTreeColumnHeadersListenersMap.get(this);
  // Each bar gets its own listener list the first time a listener is added for it.
  if (_listeners == null) {
   _listeners = new ListChangedListenerList<TreeColumnHeaderWidget>();
   gTreeColumnHeadersListenersMap.put(this, _listeners);
  }
  _listeners.addListChangedListener((ListValue<TreeColumnHeaderWidget>)getTreeColumnHeadersRelationship(), theListener);
 }
 
 /**
  * Removes a listener from one-to-many 'treeColumnHeaders' relationship.
  * 
  * @param theListener listener which will be removed.
  */
 public void removeTreeColumnHeaderListener(ListChangedListener<? super TreeColumnHeaderWidget> theListener) {
  assert TreeWidgetModule.check(theListener != null);
  assert checkIsObjectManagerThread();
  assert TreeWidgetModule.check(gTreeColumnHeadersListenersMap != null);
  if (gTreeColumnHeadersListenersMap != null) {
   ListChangedListenerList<TreeColumnHeaderWidget> _listeners = gTreeColumnHeadersListenersMap.get(this);
   if (_listeners != null) {
    _listeners.removeListChangedListener((ListValue<TreeColumnHeaderWidget>)getTreeColumnHeadersRelationship(), theListener);
    // The bar's entry is removed once its last listener goes, so the shared map does not keep the
    // bar reachable.
    if (!_listeners.hasListeners()) {
     gTreeColumnHeadersListenersMap.remove(this);
    }
   }
  }
 }

 
 // static variables
 // --------------------------------------------------------------------------

 private static java.util.HashMap<TreeColumnHeaderBarWidgetBase, com.drarovan.base.values.ListChangedListenerList<TreeColumnHeaderWidget>> gTreeColumnHeadersListenersMap = null;
 

 // members
 // --------------------------------------------------------------------------

 /** 
 * Value for field 'treeColumnHeaders'.
 */  
 protected List<TreeColumnHeaderWidget> mTreeColumnHeaders; 

 /**
  * Checks the consistency of this ModelObject.
  * 
  * @throws InvariantFailedException Thrown if an invariant check fails.
  */
 @Override
 public void checkInvariant() throws InvariantFailedException
 {
  super.checkInvariant();
 }
      
  
}
