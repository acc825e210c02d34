package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Common interface for all named model definitions.
 * </p>
 */
public interface IDefinition {
    /**
     * <p>
     * Returns the name of this definition as a {@link String}.
     * </p>
     *
     * @return the name of this definition.
     */
    String getName();
}
