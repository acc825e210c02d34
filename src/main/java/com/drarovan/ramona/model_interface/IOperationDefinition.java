package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for an operation definition.
 * </p>
 */
public interface IOperationDefinition extends IMemberDefinition, ITypeOperationDefinition {
    // empty
}
