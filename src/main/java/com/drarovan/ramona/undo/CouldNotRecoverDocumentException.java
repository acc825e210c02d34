/*
 * Wraps a failure during crash recovery of a document in a localized exception under the
 * COULD_NOT_RECOVER_DOCUMENT error code, whose message takes one reason string as its parameter.
 */
package com.drarovan.ramona.undo;

import com.drarovan.base.ErrorCode;
import com.drarovan.base.localization.LocalizedException;
import com.drarovan.projects.RamonaCoreJavaProject;

public class CouldNotRecoverDocumentException extends LocalizedException
{
   public CouldNotRecoverDocumentException(Throwable cause)
   {
      super(cause);
      // The reason is the cause's localized message, which can be null when the cause carries no
      // message.
      mReason = cause.getLocalizedMessage();
   }

   public CouldNotRecoverDocumentException(String reason)
   {
      mReason = reason;
   }

   @Override
   public ErrorCode getErrorCode()
   {
      return RamonaCoreJavaProject.ErrorCodes.COULD_NOT_RECOVER_DOCUMENT;
   }

   @Override
   protected Object[] getMessageParams()
   {
      // The reason is the only message parameter.
      return new String[] { mReason };
   }

   private final String mReason;
}
