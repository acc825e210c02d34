package com.drarovan.base.deobfuscator;

/**
 * Indicates that a deobfuscator could not be created, most likely, because no custom deobfuscator JAR
 * was found.
 */
@SuppressWarnings("JavadocReference")
public class CannotDeobfuscateException extends Exception
{
   public CannotDeobfuscateException()
   {
   }

   /**
    * Passes all four arguments straight to Exception, so callers control suppression and whether a
    * stack trace is recorded.
    */
   public CannotDeobfuscateException(String message, Throwable cause, boolean enableSuppression,
      boolean writableStackTrace)
   {
      super(message, cause, enableSuppression, writableStackTrace);
   }

   public CannotDeobfuscateException(String message, Throwable cause)
   {
      super(message, cause);
   }

   public CannotDeobfuscateException(String message)
   {
      super(message);
   }

   public CannotDeobfuscateException(Throwable cause)
   {
      super(cause);
   }
}
