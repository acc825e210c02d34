/*
 * Exposes a read-only Int64Value whose value is the source Int64Value passed through a
 * LongUnaryOperator. convertToDestType applies the operator to source values and to the source's
 * minimum and maximum, and getSource narrows the inherited source so those bounds can be read.
 * With no inverse operator, isSettable is false, and convertToSourceType and each typed setter
 * throw IllegalStateException. The typed getters narrow, widen or unbox the converted Long.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Int64Value;

import java.util.function.LongUnaryOperator;

public class Int64FunctionValue extends ConvertedValue<Long, Long> implements Int64Value {

   public Int64FunctionValue (Int64Value source, LongUnaryOperator function)
   {
      super(source);
      mFunction = function;
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Value#isSettable()
    */
   @Override
   public boolean isSettable ()
   {
      return false;
   }

   /**
    * (non-Javadoc)
    *
    * @see
    * com.drarovan.base.values.adapt.ConvertedValue#convertToDestType(java
    * .lang.Object)
    */
   @Override
   public Long convertToDestType (Long item)
   {
      // Unboxes the source value, applies the operator and boxes the long result.
      return mFunction.applyAsLong(item.longValue());
   }

   /**
    *
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.adapt.ConvertedValue#convertToSourceType
    * (java.lang.Object)
    */
   @Override
   public Long convertToSourceType (Long item)
   {
      // A LongUnaryOperator offers no inverse, so a destination value cannot be mapped back to the
      // source.
      throw new IllegalStateException("Not settable");
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.adapt.ConvertedValue#getSource()
    */
   @Override
   public Int64Value getSource ()
   {
      // The constructor hands super an Int64Value, which the bound getters below rely on.
      return (Int64Value) super.getSource();
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#getMinValue()
    */
   @Override
   public Long getMinValue ()
   {
      // Maps the source bound through the operator: source bounds 1 and 5 with x -> x + 100 give
      // 101 here and 105 from getMaxValue.
      return convertToDestType(getSource().getMinValue());
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#getMaxValue()
    */
   @Override
   public Long getMaxValue ()
   {
      return convertToDestType(getSource().getMaxValue());
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#getIntegerValue()
    */
   @Override
   public int getIntegerValue ()
   {
      // intValue keeps only the low 32 bits, so 4294967297L reads as 1.
      return getValue().intValue();
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#getLongValue()
    */
   @Override
   public long getLongValue ()
   {
      return getValue();
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#getFloatValue()
    */
   @Override
   public float getFloatValue ()
   {
      // float keeps integers exact only up to 2^24 and double up to 2^53, so larger longs read
      // back rounded.
      return getValue().floatValue();
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#getDoubleValue()
    */
   @Override
   public double getDoubleValue ()
   {
      return getValue();
   }

   /**
    *
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#setIntegerValue(int)
    */
   @Override
   public void setIntegerValue (int value)
   {
      throw new IllegalStateException();
   }

   /**
    *
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#setLongValue(long)
    */
   @Override
   public void setLongValue (long value)
   {
      throw new IllegalStateException();
   }

   /**
    *
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#setFloatValue(float)
    */
   @Override
   public void setFloatValue (float value)
   {
      throw new IllegalStateException();
   }

   /**
    *
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int64Value#setDoubleValue(double)
    */
   @Override
   public void setDoubleValue (double value)
   {
      throw new IllegalStateException();
   }

   private final LongUnaryOperator mFunction;

}
