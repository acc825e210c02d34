package com.drarovan.ramona.path;

/** Thrown when a path refers to a model element in a null object. */
public class PathLookupOnNullObjectException extends PathLookupException {
   public PathLookupOnNullObjectException(ModelPath path) {
      mPath = path;
   }
   
   /**
    * Only the path text is reported, so the path must not be null.
    */
   protected Object[] getMessageParams() {
      return new String[]{
         mPath.toString()
      };
   }
   
   private final ModelPath mPath;
}
