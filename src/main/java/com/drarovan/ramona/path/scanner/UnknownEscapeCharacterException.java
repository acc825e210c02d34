/*
 * Scanner exception that keeps the offending escape character next to offset and line. The message
 * parameters are offset, line and character, in that order.
 */
package com.drarovan.ramona.path.scanner;

public class UnknownEscapeCharacterException extends ModelPathScannerException
{

   private static final long serialVersionUID = -1477569487501042523L;

   public UnknownEscapeCharacterException(final int offset, final int line, final char c)
   {
      super(offset, line);

      mChar = c;
   }

   public char getChar()
   {
      return mChar;
   }

   @Override
   protected Object[] getMessageParams()
   {
      return new Object[] { getOffset(), getLine(), mChar };
   }

   private final char mChar;
}
