package com.drarovan.widget.tree;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.tree.iface.ITreeColumnHeaderWidgetBase;

/** 
* @file TreeColumnHeaderWidgetBase.java
* Contains definition of abstract @ref com::drarovan::widget::tree::TreeColumnHeaderWidgetBase class.
*/ 

public abstract class TreeColumnHeaderWidgetBase extends Widget implements ITreeColumnHeaderWidgetBase { 

 // constructor
 // --------------------------------------------------------------------------

 protected TreeColumnHeaderWidgetBase() { 
 }

 /**
  * Empty because this class declares no properties of its own.
  */
 protected final void initTreeColumnHeaderWidgetProperties() {
 }
  
 
 // base methods
 // --------------------------------------------------------------------------

 /**
  * Implementation of IModelObject::clone().
  * 
  * @see IModelObject#clone()
  */
 @Override
 public TreeColumnHeaderWidget clone() {
  final ObjectCloner objectCloner = new ObjectCloner();
  // The cast only succeeds when this object is a TreeColumnHeaderWidget.
  return objectCloner.cloneObject((TreeColumnHeaderWidget)this);
 }
 
 /**
  * Reflection method.
  * 
  * @see com.drarovan.ramona.model_interface.IModelObject#getModelClass()
  */
 @Override
 public TreeColumnHeaderWidgetClass<? extends TreeColumnHeaderWidget> getDefinition()
 { 
  // Every instance returns the same singleton definition.
  return TreeColumnHeaderWidgetClass.CLASS_DEFINITION;
 }


 /**
  * Checks the consistency of this ModelObject.
  * 
  * @throws InvariantFailedException Thrown if an invariant check fails.
  */
 @Override
 public void checkInvariant() throws InvariantFailedException
 {
  // Adds no checks beyond those of Widget.
  super.checkInvariant();
 }

 
}
