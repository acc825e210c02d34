/*
 * Int32 literal token that keeps its int as the long in Int64LiteralToken; getInt32Value narrows
 * it back to an int unchanged.
 */
package com.drarovan.base.json.scanner;

public class Int32LiteralToken extends Int64LiteralToken
{
   public Int32LiteralToken(Location startLocation, Location endLocation, int value)
   {
      super(startLocation, endLocation, value);
   }

   public int getInt32Value()
   {
      return (int) getInt64Value();
   }
}
