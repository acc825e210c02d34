package com.drarovan.widget.base;

import com.drarovan.widget.theme.ColorStyle;

/**
 * Implemented by items that draw a distinct selected state; unselect undoes select.
 */
public interface Selectable
{

   /**
    * Selects the object using the specified color, which should typically be a "special"
    * color like the current selection color, and should be different from the usual
    * highlight color.
    * 
    * @param selectionColor
    *           The color to use.
    */
   void select(ColorStyle selectionColor);


   /**
    * Removes the selection, and reverts to using the normal rendering.
    */
   void unselect();

}
