/*
 * Exposes a selection of type T and whether it has focus.
 */
package com.drarovan.widget.base;

public interface SelectionOwner<T>
{
   T getSelection();


   boolean isSelectionFocused();

   void setIsSelectionFocused(boolean isSelectionFocused);

}
