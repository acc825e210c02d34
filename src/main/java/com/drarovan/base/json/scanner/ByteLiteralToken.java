/*
 * Byte literal token built on the Int16 token chain; the value is held as a long and getByteValue
 * narrows it back.
 */
package com.drarovan.base.json.scanner;

public class ByteLiteralToken extends Int16LiteralToken
{
   public ByteLiteralToken(Location startLocation, Location endLocation, byte value)
   {
      super(startLocation, endLocation, (short) value);
   }

   public byte getByteValue()
   {
      return (byte) getInt64Value();
   }
}
