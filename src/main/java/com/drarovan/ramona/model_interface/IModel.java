/*
 * Declares queries over the whole model: its module definitions by name, with the core module
 * reached directly, and its class, interface and enum definitions. Each of those three kinds can
 * be fetched by full name or numeric id, listed as a collection or counted.
 */
package com.drarovan.ramona.model_interface;

import java.util.Collection;

/**
 * <p>
 * Interface for the entire model.
 * </p>
 *
 */
public interface IModel {
    IModuleDefinition getModuleDefinition(String name);

    Collection<? extends IModuleDefinition> getModuleDefinitions();

    ICoreModuleDefinition getCoreModuleDefinition();

    int getModuleDefinitionCount();

    IClassDefinition getClassDefinition(String fullClassName);

    IClassDefinition getClassDefinition(int id);

    Collection<? extends IClassDefinition> getClassDefinitions();

    int getClassDefinitionCount();

    IInterfaceDefinition getInterfaceDefinition(String fullClassName);

    IInterfaceDefinition getInterfaceDefinition(int id);

    Collection<? extends IInterfaceDefinition> getInterfaceDefinitions();

    int getInterfaceDefinitionCount();

    IEnumDefinition getEnumDefinition(String fullClassName);

    IEnumDefinition getEnumDefinition(int id);

    Collection<? extends IEnumDefinition> getEnumDefinitions();

    int getEnumDefinitionCount();

    /**
     * Looks up a definition of any kind by full name, so the result is the common IDefinition
     * type; ModelUtilities calls it for names containing a dot.
     */
    IDefinition getDefinition(String fullClassName);
}
