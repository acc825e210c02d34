package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.DOUBLE_ARRAY}.
 * </p>
 */
public interface IDoubleArrayAttributeDefinition extends IAttributeDefinition {
    // empty
}
