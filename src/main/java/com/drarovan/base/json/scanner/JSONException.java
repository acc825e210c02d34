/*
 * Abstract base for JSON exceptions, with constructors with and without a cause that pass straight
 * to ExceptionBase.
 */
package com.drarovan.base.json.scanner;

import com.drarovan.base.util.ExceptionBase;

public abstract class JSONException extends ExceptionBase
{
   protected JSONException()
   {
      super();
   }

   protected JSONException(Throwable cause)
   {
      super(cause);
   }

   private static final long serialVersionUID = -3513514875605437275L;
}
