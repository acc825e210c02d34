package com.drarovan.ramona.model_interface;

import java.util.Collection;

/**
 * <p>
 * Interface for a module definition.
 * </p>
 */
public interface IModuleDefinition extends IDefinition {
    /**
     * <p>
     * Returns a reference to the model.
     * </p>
     *
     * @return a reference to the model.
     */
    IModel getModel();

    /**
     * ModelUtilities walks these to resolve names that this module does not define.
     */
    Collection<? extends IDependency> getDependencies();

    IClassDefinition getClassDefinition(String fullClassName);

    IClassDefinition getClassDefinition(int id);

    int getClassDefinitionCount();

    IInterfaceDefinition getInterfaceDefinition(String fullClassName);

    IInterfaceDefinition getInterfaceDefinition(int id);

    int getInterfaceDefinitionCount();

    IEnumDefinition getEnumDefinition(String fullClassName);

    IEnumDefinition getEnumDefinition(int id);

    int getEnumDefinitionCount();

    /**
     * Lookup in this module only. ModelUtilities calls it for the local step before searching
     * dependencies.
     */
    IDefinition getDefinition(String fullClassName);

    /**
     * The counterpart of getDefinition that also looks beyond this module.
     */
    IDefinition getAvailableDefinition(String fullClassName);
}
