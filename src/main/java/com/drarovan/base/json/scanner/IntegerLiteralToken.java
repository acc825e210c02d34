/*
 * Base for integer literal tokens. Int64LiteralToken and BigIntegerLiteralToken both pass decimal
 * text, which asBigInteger parses, so a value of either width can be read as a BigInteger.
 */
package com.drarovan.base.json.scanner;

import java.math.BigInteger;

public abstract class IntegerLiteralToken extends NumericLiteralToken
{
   protected IntegerLiteralToken(Location startLocation, Location endLocation, String text)
   {
      super(startLocation, endLocation, text);
   }

   public BigInteger asBigInteger()
   {
      return new BigInteger(getText());
   }
}
