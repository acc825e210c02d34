/*
 * Single-character token separating an object member's name from its value.
 */
package com.drarovan.base.json.scanner;

public class ColonToken extends SingleCharToken
{
   public ColonToken(Location startLocation)
   {
      super(startLocation);
   }

   @Override
   public String getText()
   {
      return ":";
   }
}
