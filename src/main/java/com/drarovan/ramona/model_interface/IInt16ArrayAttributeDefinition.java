package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.INT16_ARRAY}.
 * </p>
 */
public interface IInt16ArrayAttributeDefinition extends IAttributeDefinition {
    // empty
}
