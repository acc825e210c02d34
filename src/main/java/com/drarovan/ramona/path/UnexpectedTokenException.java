/*
 * Parser error raised when the current token is not one of the expected token classes. It keeps
 * the offending token and the list of acceptable types, and formats both for the message.
 */
package com.drarovan.ramona.path;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import com.drarovan.ramona.path.scanner.Token;

/** Thrown when the parser reads a token it doesn't expect. */
public class UnexpectedTokenException extends ModelPathParserException {
   /**
    * A generic array of Class<? extends Token> cannot be created directly, so a raw Class array is
    * built; that needs the unchecked suppression.
    */
   @SuppressWarnings("unchecked")
   public UnexpectedTokenException(Token token, Class<? extends Token> expectedTokenType) {
      this(token, new Class[] { expectedTokenType });
   }
   
   public UnexpectedTokenException(Token token, Class<? extends Token>[] expectedTokenTypes) {
      assert nick(token != null);
      assert nick(expectedTokenTypes != null);
      // At least one expected type is required so that the message always names something.
      assert nick(expectedTokenTypes.length >= 1);
      mToken = token;
      mExpectedTokenTypes = expectedTokenTypes;
   }
   
   public Token getToken() {
      return mToken;
   }
   
   public Class<? extends Token>[] getExpectedTokenTypes() {
      return mExpectedTokenTypes;
   }
   
   @Override
   protected Object[] getMessageParams() {
      // Expected type names are joined with ", ". For example, two types A and B give "A, B".
      final StringBuilder buffer = new StringBuilder();
      for (int i = 0; i < mExpectedTokenTypes.length; i++) {
         Class<? extends Token> tokenType = mExpectedTokenTypes[i];
         if (i > 0) buffer.append(", ");
         buffer.append(Token.getTokenTypeName(tokenType));
      }
      // Parameter order: the found token's type name, its text, its start location, then the
      // joined expected list.
      return new Object[] {
            Token.getTokenTypeName(mToken.getClass()),
            mToken.getText(),
            mToken.getStartLocation().toString(),
            buffer.toString()
      };
   }
   
   private final Token mToken;
   private final Class<? extends Token>[] mExpectedTokenTypes;
   private static final long serialVersionUID = -182993991659146960L;
}
