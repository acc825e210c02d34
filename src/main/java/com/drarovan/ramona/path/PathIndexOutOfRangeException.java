package com.drarovan.ramona.path;

/** Thrown when the index of a sequence path exceeds the end of a sequence. */
public class PathIndexOutOfRangeException extends PathLookupException {
   /**
    * Only the requested index is kept. The sequence length is not recorded.
    */
   public PathIndexOutOfRangeException(int index) {
      mIndex = index;
   }
   
   public int getIndex() {
      return mIndex;
   }
   
   private final int mIndex;
   private static final long serialVersionUID = -9046526872896121573L;
}
