/*
 * Integer literal storing its value as a long. Its text is rebuilt from that value with
 * String.valueOf, not copied from the input.
 */
package com.drarovan.ramona.path.scanner;

/** A Int64 literal token. */
public class Int64LiteralToken extends IntegerLiteralToken {
   public Int64LiteralToken(Location startLocation, Location endLocation, long value) {
      super(startLocation, endLocation, String.valueOf(value));
      mValue = value;
   }
   
   public long getInt64Value() {
      return mValue;
   }
   
   private final long mValue;
}
