/*
 * Base scanner exception recording the character offset and line at which scanning failed.
 */
package com.drarovan.ramona.path.scanner;

/** Base class for exceptions thrown while scanning a model path. */
public abstract class ModelPathScannerException extends ModelPathException {
   protected ModelPathScannerException(int offset, int line) {
      mOffset = offset;
      mLine = line;
   }
   
   public int getOffset() {
      return mOffset;
   }
   
   public int getLine() {
      return mLine;
   }
   
   @Override
   protected Object[] getMessageParams() {
      // Message parameters are given as offset first, then line.
      return new Object[] { mOffset, mLine };
   }
   
   private final int mOffset;
   private final int mLine;
   private static final long serialVersionUID = -6673244750068238298L;
}
