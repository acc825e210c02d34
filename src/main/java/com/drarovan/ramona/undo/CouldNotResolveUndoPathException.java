/*
 * A checked exception reporting an undo path that could not be resolved; it keeps the path both in
 * its message and for callers to read back.
 */
package com.drarovan.ramona.undo;

public class CouldNotResolveUndoPathException extends Exception
{
   public CouldNotResolveUndoPathException(String undoPath)
   {
      super("Could not resolve undo path " + undoPath);
      mUndoPath = undoPath;
   }

   public String getUndoPath()
   {
      return mUndoPath;
   }

   private final String mUndoPath;
}
