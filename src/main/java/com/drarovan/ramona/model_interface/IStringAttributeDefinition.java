package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.STRING} values.
 * </p>
 */
public interface IStringAttributeDefinition extends IAttributeDefinition {
    // empty
}
