/*
 * Token for an integer literal kept only as decimal text; asBigInteger parses that text back into
 * the value.
 */
package com.drarovan.base.json.scanner;

import java.math.BigInteger;

public class BigIntegerLiteralToken extends IntegerLiteralToken
{
   public BigIntegerLiteralToken(Location startLocation, Location endLocation, BigInteger value)
   {
      super(startLocation, endLocation, value.toString());
   }
}
