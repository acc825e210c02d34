package com.drarovan.base.values;

/**
 * An interface for Value instances that have a value of type Double.
 */
public interface DoubleValue extends RealValue<Double> {
}
