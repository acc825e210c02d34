/*
 * Token for a '#' character. Its text is always the fixed string "#".
 */
package com.drarovan.ramona.path.scanner;

/** A '#' token. */
public class HashToken extends SingleCharToken {
   public HashToken(Location startLocation) {
      super(startLocation);
   }
   
   @Override
   public String getText() {
      return "#";
   }
}
