package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.INT32} values.
 * </p>
 */
public interface IInt32AttributeDefinition extends IIntegerAttributeDefinition<Integer> {
    // empty
}
