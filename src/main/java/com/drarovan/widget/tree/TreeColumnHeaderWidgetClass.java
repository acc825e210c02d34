package com.drarovan.widget.tree;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/** 
* @file TreeColumnHeaderWidgetClass.java
* Contains definition of @ref com::drarovan::widget::tree::TreeColumnHeaderWidgetClass class.
*/ 

public class TreeColumnHeaderWidgetClass <T extends TreeColumnHeaderWidget> extends WidgetClass<T> { 

 // constants
 // --------------------------------------------------------------------------
 
 /**
 * Class name of a TreeColumnHeaderWidget.
 */
 public static final String CLASS_NAME = "tree_column_header_widget";

 /**
 * Full class name of a TreeColumnHeaderWidget.
 */
 public static final String FULL_CLASS_NAME = "tree_widget.tree_column_header_widget";

 /**
 * Id of model class tree_widget::tree_column_header_widget.
 */
 public static final int CLASS_ID = 2356;

 /**
 * A single instance of class TreeColumnHeaderWidget.
 */
 public static final TreeColumnHeaderWidgetClass<TreeColumnHeaderWidget> CLASS_DEFINITION =
    new TreeColumnHeaderWidgetClass<TreeColumnHeaderWidget>();

 
 // constructor
 // ---------------------------------------------------------------------------

 /**
 * Class only instantiated through CLASS_DEFINITION.
 * @see CLASS_DEFINITION
 */
 private TreeColumnHeaderWidgetClass() {
  // Used only for the singleton CLASS_DEFINITION, with this class's fixed name and id.
  super(CLASS_NAME, CLASS_ID);
 }

 /**
  * Lets subclasses register under their own name and id.
  */
 protected TreeColumnHeaderWidgetClass(final String theName, final int theId) {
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
  // No members of its own; only inherited ones are registered.
  super.doAddMembers(allOwn); 
  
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
 public Class<? extends TreeColumnHeaderWidget> getJavaClass() {
  return TreeColumnHeaderWidget.class;
 }
 
 /**
  * Returns a new instance of TreeColumnHeaderWidget.
  */
 @Override
 protected TreeColumnHeaderWidget allocate() { 
  // Returns an uninitialized instance; the create factory in TreeColumnHeaderWidget is what runs
  // init.
  return new TreeColumnHeaderWidget();
 }
 
 /**
  * returns whether the class is abstract or not.
  */
 @Override
 public boolean isAbstract() {
  // Concrete, so allocate can create instances.
  return false;
 }
 
}
