/*
 * Token for a '$' character. Its text is always the fixed string "$".
 */
package com.drarovan.ramona.path.scanner;

/** A '$' token. */
public class DollarToken extends SingleCharToken {
   public DollarToken(Location startLocation) {
      super(startLocation);
   }
   
   @Override
   public String getText() {
      return "$";
   }
}
