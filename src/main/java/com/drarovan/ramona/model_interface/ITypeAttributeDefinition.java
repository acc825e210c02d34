package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Common interface for attribute definitions.
 * </p>
 */
public interface ITypeAttributeDefinition extends ITypeMemberDefinition {
    // empty
}
