/*
 * Lists how a rubber-band drag combines the covered items with the existing selection.
 */
package com.drarovan.widget.selection;

public enum RectangularSelectionMode
{
   NEW_SELECTION,
   EXTEND_SELECTION,
   TOGGLE_SELECTION;
}
