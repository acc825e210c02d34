package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.STRING_ARRAY}.
 * </p>
 */
public interface IStringArrayAttributeDefinition extends IAttributeDefinition {
    // empty
}
