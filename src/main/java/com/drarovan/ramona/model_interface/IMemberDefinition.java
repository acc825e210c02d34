package com.drarovan.ramona.model_interface;

/**
 * 
 * <p>
 * Common interface for all definitions describing a member, i.e. property
 * definitions, operation definitions and lock definitions.
 * </p>
 * 
 */
public interface IMemberDefinition extends IDefinitionWithType, ITypeMemberDefinition {
    /**
     * The owner may be an interface as well as a class.
     */
    IClassOrInterfaceDefinition getClassDefinition();

    int getID();
}
