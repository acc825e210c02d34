/*
 * Base for tokens that span several characters and also record where they end.
 */
package com.drarovan.ramona.path.scanner;

import static com.drarovan.projects.RamonaPathScannerJavaProject.nick;

/** Base class for tokens that are comprised of multiple characters. */
public abstract class MultiCharToken extends Token {
   protected MultiCharToken(Location startLocation, Location endLocation) {
      super(startLocation);
      assert nick(endLocation != null);
      // The end must not come before the start. For a one-digit literal, equal offsets are
      // allowed. This is checked only through assertions.
      assert nick(endLocation.getOffset() >= startLocation.getOffset());
      mEndLocation = endLocation;
   }
   
   @Override
   public Location getEndLocation() {
      return mEndLocation;
   }

   private final Location mEndLocation;
}
