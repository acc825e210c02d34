/*
 * Reports a path whose resolved element is not of the Java class the caller expected. It keeps the
 * path, the element found and the expected class for callers and for message formatting.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.ModelElement;

/** Thrown when a path resolves to a model element that is not of the expected type. */
public class PathLookupNotOfExpectedTypeException extends PathLookupException {
   public PathLookupNotOfExpectedTypeException(ModelPath path, ModelElement elementFoundByPath, Class<?> expectedType) {
      mPath = path;
      mElementFoundByPath = elementFoundByPath;
      mExpectedType = expectedType;
   }
   
   public ModelPath getPath() {
      return mPath;
   }
   
   public ModelElement getElementFoundByPath() {
      return mElementFoundByPath;
   }
   
   public Class<?> getExpectedType() {
      return mExpectedType;
   }
   
   /**
    * Parameters are, in order: the path text, the expected class name, and the found element's
    * type. A null element is written as "null".
    */
   protected Object[] getMessageParams() {
      return new String[]{
         mPath.toString(),
         mExpectedType.getName(),
         mElementFoundByPath != null ? mElementFoundByPath.getType().toString() : "null"
      };
   }
   
   private final ModelPath mPath;
   private final ModelElement mElementFoundByPath;
   private final Class<?> mExpectedType;
}
