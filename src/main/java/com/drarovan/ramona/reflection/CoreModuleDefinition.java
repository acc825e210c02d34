/*
 * Module definition that creates the root ObjectClassDefinition for ModelObject and registers it
 * while being constructed. It then finishes that class in init, setting the parent class before
 * adding members.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;

public class CoreModuleDefinition
extends ModuleDefinition
implements ICoreModuleDefinition
{
  CoreModuleDefinition()
  {
    super(MODULE_NAME);
    // Field initializers have run by this point, so a non-null class definition is registered.
    registerClass(this.mObjectClass);
  }
  
  void init()
  {
    this.mObjectClass.initParentClass();
    this.mObjectClass.addMembers();
  }
  
  public ObjectClassDefinition<ModelObject> getObjectClassDefinition()
  {
    return this.mObjectClass;
  }
  
  private final ObjectClassDefinition<ModelObject> mObjectClass = new ObjectClassDefinition();
}
