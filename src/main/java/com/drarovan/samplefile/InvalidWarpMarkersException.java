/*
 * An IOException subtype for invalid warp markers, so any caller that catches IOException also
 * catches it; its constructors pass their arguments straight to IOException.
 */
package com.drarovan.samplefile;

import java.io.IOException;

public class InvalidWarpMarkersException extends IOException
{
   public InvalidWarpMarkersException()
   {
      super();
   }

   public InvalidWarpMarkersException(String message, Throwable cause)
   {
      super(message, cause);
   }

   public InvalidWarpMarkersException(String message)
   {
      super(message);
   }

   public InvalidWarpMarkersException(Throwable cause)
   {
      super(cause);
   }
}
