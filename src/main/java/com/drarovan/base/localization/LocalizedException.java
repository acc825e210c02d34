/*
 * Base for checked exceptions whose message is formatted from an error code. Subclasses supply the
 * code and optionally the format parameters, and both message getters return that same text.
 */
package com.drarovan.base.localization;

import com.drarovan.base.ErrorCode;

public abstract class LocalizedException extends Exception
{
   protected LocalizedException()
   {
      
   }
   
   protected LocalizedException(final Throwable cause)
   {
      super(cause);
   }
   
   public abstract ErrorCode getErrorCode();

   @Override
   public final String getMessage()
   {
      return getErrorCode().getErrorMessage(getMessageParams());
   }
   
   @Override
   public final String getLocalizedMessage()
   {
      return getMessage();
   }

   protected Object [] getMessageParams()
   {
      return null;
   }
}
