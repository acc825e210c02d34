package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.INT32_ARRAY}.
 * </p>
 */
public interface IInt32ArrayAttributeDefinition extends IAttributeDefinition {
    // empty
}
