package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.BOOL} values.
 * </p>
 */
public interface IBoolAttributeDefinition extends IAttributeDefinition {
    // empty
}
