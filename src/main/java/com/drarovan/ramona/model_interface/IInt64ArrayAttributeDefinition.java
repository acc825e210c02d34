package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.INT64_ARRAY}.
 * </p>
 */
public interface IInt64ArrayAttributeDefinition extends IAttributeDefinition {
    // empty
}
