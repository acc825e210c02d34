package com.drarovan.ramona.path.scanner;

/** Base class for single-character tokens. */
public abstract class SingleCharToken extends Token {
   /**
    * Only a start location is kept, since these tokens span at most one character.
    */
   protected SingleCharToken(Location startLocation) {
      super(startLocation);
   }
}
