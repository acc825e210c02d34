package com.drarovan.ramona.path.scanner;

/** Base class for numeric literal tokens. */
public abstract class NumericLiteralToken extends LiteralToken {
   /**
    * A grouping type between literal tokens and integer literal tokens.
    */
   protected NumericLiteralToken(Location startLocation, Location endLocation) {
      super(startLocation, endLocation);
   }
}
