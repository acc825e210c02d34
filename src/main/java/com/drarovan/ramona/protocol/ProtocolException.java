package com.drarovan.ramona.protocol;

import com.drarovan.base.util.ExceptionBase;

/**
 * Base class for exceptions regarding the protocol.
 */
public abstract class ProtocolException extends ExceptionBase
{
   protected ProtocolException()
   {
      // nothing to do
   }

   /**
    * bCouldBeBug is forwarded unchanged to ExceptionBase.
    */
   protected ProtocolException(final Throwable cause, final boolean bCouldBeBug)
   {
      super(cause, bCouldBeBug);
   }

   protected ProtocolException(final Throwable cause)
   {
      super(cause);
   }
}
