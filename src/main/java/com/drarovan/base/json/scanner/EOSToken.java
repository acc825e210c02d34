/*
 * Marks the end of input; it has a start location but empty text.
 */
package com.drarovan.base.json.scanner;

public class EOSToken extends SingleCharToken
{
   public EOSToken(Location startLocation)
   {
      super(startLocation);
   }

   @Override
   public String getText()
   {
      return "";
   }
}
