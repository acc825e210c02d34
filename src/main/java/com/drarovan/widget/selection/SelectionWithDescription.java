package com.drarovan.widget.selection;

/**
 * Implemented by {@link Selection} to allow a {@link Selection} to provide an accurate description of the selected
 * items.
 */
public interface SelectionWithDescription
{
   /**
    * @return A description of the contents of selection.
    */
   String getSelectionDescription();
}
