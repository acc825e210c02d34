/*
 * Int16 literal token; Int64LiteralToken widens the short to long and getInt16Value casts it back,
 * so a stored -5 returns -5.
 */
package com.drarovan.base.json.scanner;

public class Int16LiteralToken extends Int32LiteralToken
{
   public Int16LiteralToken(Location startLocation, Location endLocation, short value)
   {
      super(startLocation, endLocation, value);
   }

   public short getInt16Value()
   {
      return (short) getInt64Value();
   }
}
