package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.UUID} values.
 * </p>
 */
public interface IUUIDAttributeDefinition extends IAttributeDefinition {
    // empty
}
