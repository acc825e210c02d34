/*
 * Immutable point in a model path, given by line, column and character offset. Lines and columns
 * count from 1 and offsets from 0. These ranges are checked only through assertions.
 */
package com.drarovan.ramona.path.scanner;

import static com.drarovan.projects.RamonaPathScannerJavaProject.nick;

import com.drarovan.base.util.ResourceLoader;

/** Describes a location in a model path. */
public class Location {
   public Location(int line, int column, int offset) {
      assert nick(line >= 1);
      assert nick(column >= 1);
      assert nick(offset >= 0);
      mLine = line;
      mColumn = column;
      mOffset = offset;
   }
   
   public int getLine() {
      return mLine;
   }
   
   public int getColumn() {
      return mColumn;
   }
   
   public int getOffset() {
      return mOffset;
   }
   
   @Override
   public String toString() {
      // The three values are passed in line, column, offset order to the class's "text" resource
      // string.
      return ResourceLoader.getString(Location.class, "text", new Object[] { mLine, mColumn, mOffset });
   }
   
   private final int mLine;
   private final int mColumn;
   private final int mOffset;
}
