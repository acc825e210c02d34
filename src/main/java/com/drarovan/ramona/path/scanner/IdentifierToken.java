/*
 * Token holding the identifier text exactly as read, starting with a letter or '_' when scanned.
 */
package com.drarovan.ramona.path.scanner;

/** A token that represents an identifier. */
public class IdentifierToken extends Token {
   public IdentifierToken(Location startLocation, String token) {
      super(startLocation);
      mText = token;
   }
   
   @Override
   public String getText() {
      return mText;
   }
   
   private final String mText;
}
