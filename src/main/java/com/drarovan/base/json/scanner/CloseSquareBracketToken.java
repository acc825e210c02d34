/*
 * Single-character token for a closing square bracket, which ends a JSON array.
 */
package com.drarovan.base.json.scanner;

public class CloseSquareBracketToken extends SingleCharToken
{
   public CloseSquareBracketToken(Location startLocation)
   {
      super(startLocation);
   }

   @Override
   public String getText()
   {
      return "]";
   }
}
