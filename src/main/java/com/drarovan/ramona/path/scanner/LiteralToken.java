package com.drarovan.ramona.path.scanner;

/** A base class for literal tokens. */
public abstract class LiteralToken extends MultiCharToken {
   /**
    * A grouping type only. Literals always carry both a start and an end location.
    */
   public LiteralToken(Location startLocation, Location endLocation) {
      super(startLocation, endLocation);
   }
}
