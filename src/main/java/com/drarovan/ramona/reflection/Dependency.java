/*
 * Immutable pairing of a module definition with the kind of dependency on it. Both parts are fixed
 * at construction and never change afterward.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.model_interface.DependencyType;
import com.drarovan.ramona.model_interface.IDependency;

public class Dependency
  implements IDependency
{
  public Dependency(ModuleDefinition definition, DependencyType dependencyType)
  {
    // These null checks run only with assertions enabled; otherwise a null is stored as passed.
    assert RamonaCoreJavaProject.nick(definition != null);
    assert RamonaCoreJavaProject.nick(dependencyType != null);
    this.mModuleDefinition = definition;
    this.mDependencyType = dependencyType;
  }
  
  public ModuleDefinition getModuleDefinition()
  {
    return this.mModuleDefinition;
  }
  
  public DependencyType getDependencyType()
  {
    return this.mDependencyType;
  }
  
  private final ModuleDefinition mModuleDefinition;
  private final DependencyType mDependencyType;
}
