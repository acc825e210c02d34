/*
 * Token marking end of input. Its text is empty, so messages show nothing.
 */
package com.drarovan.ramona.path.scanner;

/** End-of-sequence token. */
public class EOSToken extends SingleCharToken {
   public EOSToken(Location startLocation) {
      super(startLocation);
   }
   
   @Override
   public String getText() {
      return "";
   }
}
