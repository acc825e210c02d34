/*
 * Reports a path step applied to an object whose model type does not match the type the step
 * requires. It stores both types and the path.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.type.Type;

/** Thrown when a path refers to a model element in an object of incorrect type. */
public class PathLookupOnIncorrectTypeException extends PathLookupException {
   public PathLookupOnIncorrectTypeException(ModelPath path, Type expectedType, Type actualType) {
      mPath = path;
      mExpectedType = expectedType;
      mActualType = actualType;
   }
   
   public Type getExpectedType() {
      return mExpectedType;
   }
   
   public Type getActualType() {
      return mActualType;
   }
   
   /**
    * Parameters are, in order: the path text, the expected type and the actual type, each given by
    * toString.
    */
   protected Object[] getMessageParams() {
      return new String[]{
         mPath.toString(),
         mExpectedType.toString(),
         mActualType.toString()
      };
   }
   
   private final ModelPath mPath;
   private final Type mExpectedType;
   private final Type mActualType;
}
