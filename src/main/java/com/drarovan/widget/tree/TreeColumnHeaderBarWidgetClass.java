package com.drarovan.widget.tree;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/** 
* @file TreeColumnHeaderBarWidgetClass.java
* Contains definition of @ref com::drarovan::widget::tree::TreeColumnHeaderBarWidgetClass class.
*/ 

public class TreeColumnHeaderBarWidgetClass <T extends TreeColumnHeaderBarWidget> extends WidgetClass<T> { 

 // constants
 // --------------------------------------------------------------------------
 
 /**
 * Class name of a TreeColumnHeaderBarWidget.
 */
 public static final String CLASS_NAME = "tree_column_header_bar_widget";

 /**
 * Full class name of a TreeColumnHeaderBarWidget.
 */
 public static final String FULL_CLASS_NAME = "tree_widget.tree_column_header_bar_widget";

 /**
 * Id of model class tree_widget::tree_column_header_bar_widget.
 */
 public static final int CLASS_ID = 2358;

 /**
 * A single instance of class TreeColumnHeaderBarWidget.
 */
 public static final TreeColumnHeaderBarWidgetClass<TreeColumnHeaderBarWidget> CLASS_DEFINITION =
    new TreeColumnHeaderBarWidgetClass<TreeColumnHeaderBarWidget>();

 
 // constructor
 // ---------------------------------------------------------------------------

 /**
 * Class only instantiated through CLASS_DEFINITION.
 * @see CLASS_DEFINITION
 */
 private TreeColumnHeaderBarWidgetClass() {
  // Used only for the singleton CLASS_DEFINITION, with this class's fixed name and id.
  super(CLASS_NAME, CLASS_ID);
 }

 /**
  * Lets subclasses register under their own name and id.
  */
 protected TreeColumnHeaderBarWidgetClass(final String theName, final int theId) {
  super(theName, theId);
 }
 
 /**
  * Initializes parent class.
  */
 @Override
 public void initParentClass() {
  // The parent definition is WidgetClass, matching the Java superclass Widget.
  setParentClass(com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION );
 }

 /**
  * Initializes members.
  */
  @Override
  protected void doAddMembers(final List<MemberDefinition> allOwn) { 
  // Inherited members are added first, then this class's own relationship.
  super.doAddMembers(allOwn); 
  
  addMember(getTreeColumnHeadersRelationshipDefinition(), allOwn);
  
 }
  
 /**
  * Initializes invariants.
  */
 @Override
 public void addInvariants() {
  super.addInvariants();
 }

 /**
  * Returns the java class.
  */
 @Override
 public Class<? extends TreeColumnHeaderBarWidget> getJavaClass() {
  return TreeColumnHeaderBarWidget.class;
 }
 
 /**
  * Returns a new instance of TreeColumnHeaderBarWidget.
  */
 @Override
 protected TreeColumnHeaderBarWidget allocate() { 
  return new TreeColumnHeaderBarWidget();
 }
 
 /**
  * returns whether the class is abstract or not.
  */
 @Override
 public boolean isAbstract() {
  // Concrete, so allocate can create instances.
  return false;
 }


 // one-to-many relationship: treeColumnHeaders
 // --------------------------------------------------------------------------
  

 /** 
 * Name of relationship 'treeColumnHeaders'.
 */
 public static final String TREE_COLUMN_HEADERS_RELATIONSHIP_NAME = "tree_column_headers";

 /**
  * Id of relationship 'treeColumnHeaders'.
 */
 public static final int TREE_COLUMN_HEADERS_RELATIONSHIP_ID = 8402;
   
 /**
  * Relationship definition of 'treeColumnHeaders'.
  */
 private static OneToManyRelationshipDefinition<? extends TreeColumnHeaderWidget> TREE_COLUMN_HEADERS_DEFINITION = null;
 
 /**
  * Getter for relationship 'treeColumnHeaders'.
  * @return Definition of relationship 'treeColumnHeaders'.
  */
 public OneToManyRelationshipDefinition<? extends TreeColumnHeaderWidget> getTreeColumnHeadersRelationshipDefinition() {
  // The definition is built lazily on first call and then shared through a static field by this
  // class and any subclass. There is no synchronization, so a first call from two threads at once
  // may build it twice.
  if (TREE_COLUMN_HEADERS_DEFINITION == null) {
   TREE_COLUMN_HEADERS_DEFINITION =
    new OneToManyRelationshipDefinition<>(TREE_COLUMN_HEADERS_RELATIONSHIP_NAME,
                                          TREE_COLUMN_HEADERS_RELATIONSHIP_ID,
                                          CLASS_DEFINITION,
                                          TreeColumnHeaderWidgetClass.CLASS_DEFINITION,
                                          Ownership.SHARED,
                                          "tree_column_header",
                                          0,
                                          null,
                                          392);
  }
  assert TreeWidgetModule.check(TREE_COLUMN_HEADERS_DEFINITION != null);
  return TREE_COLUMN_HEADERS_DEFINITION;
 }

 /**
 * Sets value of one-to-many relationship with id 'relationshipId' for given object.
 * @param theObject object whose one-to-many relationship will be set.
 * @param theRelationshipId relationship id.
 * @param theFlatList flattened data of relationship.
 */
 @Override
 protected void initOneToManyRelationshipValue(final T theObject,
                                               final int theRelationshipId,
                                               final List<? extends ModelObject> theFlatList) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  switch (theRelationshipId) {
  
   case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
    // The given list is adopted as the backing list without copying. Later adds and removes on the
    // bar change that same list, and element types are not checked here.
    theObject.mTreeColumnHeaders = (List<TreeColumnHeaderWidget>)theFlatList;
    return;
  
   default:
    // Ids not handled here are passed to WidgetClass.
    super.initOneToManyRelationshipValue(theObject, theRelationshipId, theFlatList);
    return;
  }
 }

 /**
 * Gets value of one-to-many relationship with id 'relationshipId' for given object.
 * @param theObject object whose one-to-many relationship will be set.
 * @param theRelationshipId relationship id.
 * @return flattened data of relationship.
 */
 @Override
 public List<? extends ModelObject> getOneToManyRelationshipValue(final T theObject,
                                                                  final int theRelationshipId) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  switch (theRelationshipId) {
  
   // The child widgets are answered through the inherited accessors.
   case CHILD_WIDGETS_RELATIONSHIP_ID:
    return theObject.getChildWidgets();
    
   case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
    // Returns the read-only view, or an empty list when the bar has no headers.
    return theObject.getTreeColumnHeaders();
  
   default:
    return super.getOneToManyRelationshipValue(theObject, theRelationshipId);
  }
 }

 /**
 * Gets amount of elements for one-to-many relationship with id 'relationshipId'.
 * @param theObject object for which the relationship size will be computed.
 * @param theRelationshipId relationship id.
 * @return size of relationship.
 */
 @Override
 public int getOneToManyRelationshipCount(final T theObject,
                                          final int theRelationshipId) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  switch (theRelationshipId) {
  
  case CHILD_WIDGETS_RELATIONSHIP_ID:
   return theObject.getChildWidgetCount();
   
   case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
    return theObject.getTreeColumnHeaderCount();
  
   default:
    return super.getOneToManyRelationshipCount(theObject, theRelationshipId);
  }
 }

 /**
 * Gets element at 'theIndex' for one-to-many relationship with id 'relationshipId'.
 * @param theObject object for which the item will be obtained.
 * @param theRelationshipId relationship id.
 * @param theIndex index in relationship.
 * @return item corresponding to given index.
 */
 @Override
 public ModelObject getOneToManyRelationshipItemAt(final T theObject,
                                                   final int theRelationshipId,
                                                   final int theIndex) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  // Only the lower bound is checked here; the upper bound is asserted inside
  // getTreeColumnHeaderAt.
  assert TreeWidgetModule.check(theIndex >= 0);
  switch (theRelationshipId) {
  
   case CHILD_WIDGETS_RELATIONSHIP_ID:
    return theObject.getChildWidgetAt(theIndex);
  
   case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
    return theObject.getTreeColumnHeaderAt(theIndex);
  
   default:
    return super.getOneToManyRelationshipItemAt(theObject, theRelationshipId, theIndex);
  }
 }

 /**
 * Gets index of 'theItem' for one-to-many relationship with id 'relationshipId'.
 * @param theObject object for which the index will be obtained.
 * @param theRelationshipId relationship id.
 * @param theItem item whose index will be obtained.
 * @return index of theItem in relationship.
 */
 @Override
 public int getOneToManyRelationshipItemIndex(final T theObject,
                                              final int theRelationshipId,
                                              final ModelObject theItem) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  assert TreeWidgetModule.check(theItem != null);
  switch (theRelationshipId) {
  
   case CHILD_WIDGETS_RELATIONSHIP_ID:
    return theObject.getChildWidgetIndex((Widget)theItem);
  
   case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
    // The cast throws ClassCastException if an item of another type is passed for this id.
    return theObject.getTreeColumnHeaderIndex((TreeColumnHeaderWidget)theItem);
  
   default:
    return super.getOneToManyRelationshipItemIndex(theObject, theRelationshipId, theItem);
  }
 }

 /**
 * Adds value of one-to-many relationship with id 'relationshipId' for given object.
 * @param theObject object whose one-to-many relationship will be changed.
 * @param theRelationshipId relationship id.
 * @param theItemToInsert item to be added.
 * @param theInsertionIndex index where element will be inserted.
 */
 @Override
 protected void doAddOneToManyRelationshipItem(final T theObject,
                                               final int theRelationshipId,
                                               final ModelObject theItemToInsert,
                                               final int theInsertionIndex) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  assert TreeWidgetModule.check(theItemToInsert != null);
  assert TreeWidgetModule.check(theInsertionIndex >= 0);
  switch (theRelationshipId) {
  
  case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
   // Calls the do-variant directly, which still rejects null and still notifies listeners.
   theObject.doAddTreeColumnHeader((TreeColumnHeaderWidget)theItemToInsert, theInsertionIndex);
   return;
  
   default:
    super.doAddOneToManyRelationshipItem(theObject, theRelationshipId, theItemToInsert, theInsertionIndex);
    return;
  }
 }

 /**
 * Removes value of one-to-many relationship with id 'relationshipId' for given object.
 * @param theObject object whose one-to-many relationship will be changed.
 * @param theRelationshipId relationship id.
 * @param theItem item to be removed.
 * @param theRemovalIndex index where element will be removed.
 * @param theDeleteOwnedObject whether the item is being deleted.
 */
 @Override
 protected void doRemoveOneToManyRelationshipItem(final T theObject,
                                                  final int theRelationshipId,
                                                  final ModelObject theItem,
                                                  final int theRemovalIndex,
                                                  final boolean theDeleteOwnedObject) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  assert TreeWidgetModule.check(theItem != null);
  assert TreeWidgetModule.check(theRemovalIndex >= 0);
  switch (theRelationshipId) {
  
  case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
   // For headers the delete flag is not passed on; the item is only unlinked from this bar.
   theObject.doRemoveTreeColumnHeader((TreeColumnHeaderWidget)theItem, theRemovalIndex);
   return;
  
   default:
    super.doRemoveOneToManyRelationshipItem(theObject, theRelationshipId, theItem, theRemovalIndex, theDeleteOwnedObject);
    return;
  }
 }

 /**
 * Removes all items from one-to-many relationship with id 'relationshipId' for given object.
 * @param theObject object whose one-to-many relationship will be cleared.
 * @param theRelationshipId relationship id.
 */
 @Override
 protected void doRemoveAllItems(final T theObject,
                                 final int theRelationshipId) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  switch (theRelationshipId) {
  
   case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
    // Clearing sets the list back to null and fires no event when it was already empty.
    theObject.doClearTreeColumnHeaders();
    return;
  
   default:
    super.doRemoveAllItems(theObject, theRelationshipId);
    return;
  }
 }

 /**
 * Adds listener for one-to-many relationship with id 'relationshipId' for given object.
 * @param theObject object whose one-to-many relationship will be updated.
 * @param theRelationshipId relationship id.
 * @param theListener listener to be added.
 */
 @Override
 protected void addOneToManyRelationshipListener(final T theObject,
                                                 final int theRelationshipId,
                                                 final ListChangedListener<? extends ModelObject> theListener) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  assert TreeWidgetModule.check(theListener != null);
  switch (theRelationshipId) {
  
  case CHILD_WIDGETS_RELATIONSHIP_ID:
   theObject.addChildWidgetListener((ListChangedListener<Widget>)theListener);
   return;
  
  case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
   // An unchecked cast; the listener must accept TreeColumnHeaderWidget items.
   theObject.addTreeColumnHeaderListener((ListChangedListener<TreeColumnHeaderWidget>)theListener);
   return;
  
   default:
    super.addOneToManyRelationshipListener(theObject, theRelationshipId, theListener);
    return;
  }
 }

 /**
 * Removes listener for one-to-many relationship with id 'relationshipId' for given object.
 * @param theObject object whose one-to-many relationship will be updated.
 * @param theRelationshipId relationship id.
 * @param theListener listener to be removed.
 */
 @Override
 protected void removeOneToManyRelationshipListener(final T theObject,
                                                    final int theRelationshipId,
                                                    final ListChangedListener<? extends ModelObject> theListener) {
  assert TreeWidgetModule.check(theObject != null);
  assert TreeWidgetModule.check(theRelationshipId != 0);
  assert TreeWidgetModule.check(theListener != null);
  switch (theRelationshipId) {
  
  case CHILD_WIDGETS_RELATIONSHIP_ID:
   theObject.removeChildWidgetListener((ListChangedListener<Widget>)theListener);
   return;
  
  case TREE_COLUMN_HEADERS_RELATIONSHIP_ID:
   theObject.removeTreeColumnHeaderListener((ListChangedListener<TreeColumnHeaderWidget>)theListener);
   return;
  
   default:
    super.removeOneToManyRelationshipListener(theObject, theRelationshipId, theListener);
    return;
  }
 }

 
}
