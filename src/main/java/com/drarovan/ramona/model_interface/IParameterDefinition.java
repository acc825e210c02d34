package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for operation parameters.
 * </p>
 */
public interface IParameterDefinition extends IDefinitionWithType {
    // empty
}
