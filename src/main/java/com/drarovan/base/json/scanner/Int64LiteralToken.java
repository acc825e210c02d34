/*
 * Integer token that keeps its value as a long and its text as the decimal form, so -42 gives the
 * text "-42". The narrower integer tokens extend it.
 */
package com.drarovan.base.json.scanner;

public class Int64LiteralToken extends IntegerLiteralToken
{
   public Int64LiteralToken(Location startLocation, Location endLocation, long value)
   {
      super(startLocation, endLocation, String.valueOf(value));

      mValue = value;
   }

   public long getInt64Value()
   {
      return mValue;
   }

   private final long mValue;

}
