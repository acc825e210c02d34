/*
 * Turns any given string into the text that implementations consider valid.
 */
package com.drarovan.widget.menu;

public interface TextValidator
{
  public String getValidText( String text );
}
