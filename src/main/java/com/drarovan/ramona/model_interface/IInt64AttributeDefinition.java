package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.INT64} values.
 * </p>
 */
public interface IInt64AttributeDefinition extends IIntegerAttributeDefinition<Long> {
    // empty
}
