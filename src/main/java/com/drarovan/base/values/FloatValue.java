/*
 * Value holding a Float, placed under the real-number value types.
 */
package com.drarovan.base.values;

public interface FloatValue extends RealValue<Float>
{
}
