/*
 * Token for a true or false literal; it stores the boolean and derives its source text from it
 * instead of storing text.
 */
package com.drarovan.base.json.scanner;

public class BooleanLiteralToken extends LiteralToken
{
   public BooleanLiteralToken(Location startLocation, Location endLocation, boolean value)
   {
      super(startLocation, endLocation);

      mValue = value;
   }

   @Override
   public String getText()
   {
      return mValue ? "true" : "false";
   }

   public boolean getValue()
   {
      return mValue;
   }

   private final boolean mValue;
}
