package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.FLOAT_ARRAY}.
 * </p>
 */
public interface IFloatArrayAttributeDefinition extends IAttributeDefinition {
    // empty
}
