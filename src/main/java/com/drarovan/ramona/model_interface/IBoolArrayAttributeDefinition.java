package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.BOOL_ARRAY}.
 * </p>
 */
public interface IBoolArrayAttributeDefinition extends IAttributeDefinition {
    // empty
}
