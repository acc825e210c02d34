package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes with real (floating point) values.
 * </p>
 */
public interface IRealAttributeDefinition<T extends Number> extends INumericAttributeDefinition<T> {
    // empty
}
