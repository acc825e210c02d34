/*
 * Base for integer literals that keeps the literal's decimal text. asBigInteger builds a new
 * BigInteger from that text on every call.
 */
package com.drarovan.ramona.path.scanner;

import java.math.BigInteger;

/** A base class for integer literal tokens. */
public abstract class IntegerLiteralToken extends NumericLiteralToken {
   protected IntegerLiteralToken(Location startLocation, Location endLocation, String text) {
      super(startLocation, endLocation);
      mText = text;
   }
   
   @Override
   public String getText() {
      return mText;
   }
   
   public BigInteger asBigInteger() {
      return new BigInteger(mText);
   }
   
   private final String mText;
}
