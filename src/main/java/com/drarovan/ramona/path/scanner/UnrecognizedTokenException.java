/*
 * Scanner exception that keeps the unmatched character next to its start offset and line. The
 * message parameters are offset, line and character, in that order.
 */
package com.drarovan.ramona.path.scanner;

public class UnrecognizedTokenException extends ModelPathScannerException
{

   private static final long serialVersionUID = -2894070320033816327L;

   public UnrecognizedTokenException(final int startOffset, final int startLine, final char c)
   {
      super(startOffset, startLine);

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
