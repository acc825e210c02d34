/*
 * Base for scanner tokens. A subclass supplies the text and the constructor fixes the start
 * location. The end location, the string form and the display name are all derived from those two.
 */
package com.drarovan.ramona.path.scanner;

import com.drarovan.base.util.ResourceLoader;
import com.drarovan.projects.RamonaPathScannerJavaProject;

import java.util.MissingResourceException;

public abstract class Token
{

   public static String getTokenTypeName(final Class<? extends Token> tokenType)
   {
      try
      {
         // Looks up the "typeName" string for the given token type relative to Token; if it is
         // missing, the class's simple name is used.
         return ResourceLoader.getString(tokenType, Token.class, "typeName");
      } catch (final MissingResourceException ex)
      {
         return tokenType.getSimpleName();
      }
   }

   protected Token(final Location startLocation)
   {
      assert RamonaPathScannerJavaProject.nick(startLocation != null);

      mStartLocation = startLocation;
   }

   public Location getStartLocation()
   {
      return mStartLocation;
   }

   public Location getEndLocation()
   {
      final Location startLocation = getStartLocation();
      final String text = getText();

      // The line stays the start line, and the text length is added to column and offset: column
      // 5, offset 40 and text "abc" give column 8, offset 43.
      return new Location(startLocation.getLine(), startLocation.getColumn() + text.length(),
         startLocation.getOffset() + text.length());
   }

   @Override
   public String toString()
   {
      return getText();
   }

   public abstract String getText();

   public String getTokenTypeName()
   {
      return getTokenTypeName(getClass());
   }

   private final Location mStartLocation;
}
