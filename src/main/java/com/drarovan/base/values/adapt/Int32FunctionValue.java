/*
 * Exposes a read-only Int32Value whose value is the source Int32Value passed through an
 * IntUnaryOperator. convertToDestType applies the operator to source values and also to the
 * source's minimum and maximum, and getSource narrows the inherited source so those bounds can be
 * read. A result cannot be turned back into a source value, so isSettable is false, and
 * convertToSourceType and each typed setter throw IllegalStateException. The typed getters unbox
 * or widen the converted Integer.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.Int32Value;

import java.util.function.IntUnaryOperator;

public class Int32FunctionValue extends ConvertedValue<Integer, Integer> implements Int32Value {

   public Int32FunctionValue (Int32Value source, IntUnaryOperator function)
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
   public Integer convertToDestType (Integer item)
   {
      // Unboxes the source value, applies the operator and boxes the int result.
      return mFunction.applyAsInt(item.intValue());
   }

   /**
    *
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.adapt.ConvertedValue#convertToSourceType
    * (java.lang.Object)
    */
   @Override
   public Integer convertToSourceType (Integer item)
   {
      // An IntUnaryOperator offers no inverse, so a destination value cannot be turned back into a
      // source value.
      throw new IllegalStateException("Not settable");
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.adapt.ConvertedValue#getSource()
    */
   @Override
   public Int32Value getSource ()
   {
      // The constructor hands super an Int32Value, which the bound getters below rely on.
      return (Int32Value) super.getSource();
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int32Value#getMinValue()
    */
   @Override
   public Integer getMinValue ()
   {
      // The bound is the operator applied to the source bound: with source bounds 0 and 10 and x
      // -> x * 2, this gives 0 and getMaxValue gives 20.
      return convertToDestType(getSource().getMinValue());
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int32Value#getMaxValue()
    */
   @Override
   public Integer getMaxValue ()
   {
      return convertToDestType(getSource().getMaxValue());
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.IntegerValue#getIntegerValue()
    */
   @Override
   public int getIntegerValue ()
   {
      return getValue();
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int32Value#getLongValue()
    */
   @Override
   public long getLongValue ()
   {
      return getValue().longValue();
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int32Value#getFloatValue()
    */
   @Override
   public float getFloatValue ()
   {
      // float holds integers exactly only up to 2^24, so a value of 16777217 reads back as
      // 16777216.0f.
      return getValue().floatValue();
   }

   /**
    * (non-Javadoc)
    *
    * @see com.drarovan.base.values.Int32Value#getDoubleValue()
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
    * @see com.drarovan.base.values.Int32Value#setIntegerValue(int)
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
    * @see com.drarovan.base.values.Int32Value#setLongValue(long)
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
    * @see com.drarovan.base.values.Int32Value#setFloatValue(float)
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
    * @see com.drarovan.base.values.Int32Value#setDoubleValue(double)
    */
   @Override
   public void setDoubleValue (double value)
   {
      throw new IllegalStateException();
   }

   private final IntUnaryOperator mFunction;

}
