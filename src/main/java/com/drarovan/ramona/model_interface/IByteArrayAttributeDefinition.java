package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.BYTE_ARRAY}.
 * </p>
 */
public interface IByteArrayAttributeDefinition extends IAttributeDefinition {
    // empty
}
