package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.Type;

/**
 * <p>
 * Common interface for definitions that describe members, e.g. operations,
 * means, attributes and relationships.
 * </p>
 */
public interface ITypeMemberDefinition {
    /**
     * <p>
     * Returns the name of the definition.
     * </p>
     */
    String getName();

    /**
     * <p>
     * Returns the type of the definition.
     * </p>
     */
    Type getType();
}
