package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.ColorValueType} values.
 * </p>
 */
public interface IColorAttributeDefinition extends IAttributeDefinition {
    // empty
}
