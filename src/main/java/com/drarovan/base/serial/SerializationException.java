package com.drarovan.base.serial;

import com.drarovan.base.util.ExceptionBase;

/**
 * Base class of exceptions thrown when failing to serialize or deserialize objects.
 * 
 */
public abstract class SerializationException extends ExceptionBase{
   private static final long serialVersionUID = 8720452310513670971L;

/**
 * Constructs a serialization exception
 */
   public SerializationException(){
   }

   /**
    * Constructs a serialization exception
    *
    * @param cause the cause for the serialization exception
    */
   public SerializationException(final Throwable cause){
      super(cause);
   }
}
