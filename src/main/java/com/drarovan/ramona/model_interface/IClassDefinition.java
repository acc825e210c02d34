package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for class definitions.
 * </p>
 */
public interface IClassDefinition extends IClassOrInterfaceDefinition {
    // empty
}
