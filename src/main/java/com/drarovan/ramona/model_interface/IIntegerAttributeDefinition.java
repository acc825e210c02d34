package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes with integer values.
 * </p>
 */
public interface IIntegerAttributeDefinition<T extends Number> extends INumericAttributeDefinition<T> {
    // empty
}
