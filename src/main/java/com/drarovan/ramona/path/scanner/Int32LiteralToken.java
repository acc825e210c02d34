/*
 * Integer literal whose value fits in an int. Narrowing back to int is lossless because the
 * constructor accepts only int.
 */
package com.drarovan.ramona.path.scanner;

/** A Int32 literal token. */
public class Int32LiteralToken extends Int64LiteralToken {
   public Int32LiteralToken(Location startLocation, Location endLocation, int value) {
      super(startLocation, endLocation, value);
   }
   
   public int getInt32Value() {
      return (int)getInt64Value();
   }
}
