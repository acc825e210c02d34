package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.FLOAT} values.
 * </p>
 */
public interface IFloatAttributeDefinition extends IRealAttributeDefinition<Float> {
    // empty
}
