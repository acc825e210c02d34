package com.drarovan.ramona.protocol;

/**
 * Exception to be thrown if some unexpected memory access from the client to the server occurs.
 */
public class InvalidRequestException extends ProtocolException
{
   public InvalidRequestException(final String message, final Throwable cause)
   {
      // Passes true as the could-be-bug flag to the base class.
      super(cause, true);

      mMessage = message;
   }

   public InvalidRequestException(final String message)
   {
      this(message, null);
   }

   @Override
   protected Object[] getMessageParams()
   {
      // With a cause, the parameter reads as "message: " followed by the cause's localized
      // message.
      return new String[] { getCause() != null ? mMessage + ": " + getCause().getLocalizedMessage() : mMessage };
   }

   private final String mMessage;
}
