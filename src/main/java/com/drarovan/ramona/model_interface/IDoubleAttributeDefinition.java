package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for attributes of type {@code ValueType.DOUBLE} values.
 * </p>
 */
public interface IDoubleAttributeDefinition extends IRealAttributeDefinition<Double> {
    // empty
}
