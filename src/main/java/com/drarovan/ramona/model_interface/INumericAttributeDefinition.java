package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes with integer and real (floating point) values.
 * </p>
 */
public interface INumericAttributeDefinition<T extends Number> extends IAttributeDefinition {
    /**
     * Bounds share the attribute's boxed type, for example Integer for INT32 and Double for
     * DOUBLE.
     */
    T getMinValue();

    T getMaxValue();
}
