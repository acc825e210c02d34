package com.drarovan.ramona.protocol;

/**
 * Invalid value in a protocol data stream (ie. some value which was not anticipated as a valid value for some context).
 */
public class InvalidProtocolValueException extends ProtocolException
{
   /**
    * Built without a cause; the reason is the only message parameter.
    */
   public InvalidProtocolValueException(final String reason)
   {
      mReason = reason;
   }

   public String getReason()
   {
      return mReason;
   }

   @Override
   protected Object[] getMessageParams()
   {
      return new Object[] { mReason };
   }

   private final String mReason;
}
