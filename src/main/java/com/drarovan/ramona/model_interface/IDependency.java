/*
 * Links a module definition with its dependency kind, normal or interface.
 */
package com.drarovan.ramona.model_interface;

public interface IDependency {
    IModuleDefinition getModuleDefinition();

    DependencyType getDependencyType();
}
