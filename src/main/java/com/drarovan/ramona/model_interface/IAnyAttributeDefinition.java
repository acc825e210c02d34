package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes without any restrictions, e.g. default enum values,
 * min and max values or regular expressions the attribute values are allowed to
 * match.
 * </p>
 */
public interface IAnyAttributeDefinition extends IAttributeDefinition {
    // empty
}
