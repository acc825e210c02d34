package com.drarovan.ramona.path.scanner;

import com.drarovan.base.util.ExceptionBase;

/** Base class for exceptions thrown while scanning, parsing, building or resolving a model path. */
public abstract class ModelPathException extends ExceptionBase {
   /**
    * Used for failures without an underlying cause, such as scanner errors.
    */
   protected ModelPathException() {
   }
   
   protected ModelPathException(Throwable cause) {
      super(cause);
   }
}
