/*
 * Scanner error for an invalid Unicode escape. It carries the input offset, the line and a reason
 * string, and getMessageParams supplies them to the message in that order.
 */
package com.drarovan.base.json.scanner;

public class InvalidUnicodeEscapeCharacterException extends JSONScannerException
{
   public InvalidUnicodeEscapeCharacterException(int offset, int line, String reason)
   {
      super(offset, line);
      mReason = reason;
   }

   public String getReason()
   {
      return mReason;
   }

   @Override
   protected Object[] getMessageParams()
   {
      return new Object[] {getOffset(), getLine(), mReason};
   }

   private final String mReason;

}
