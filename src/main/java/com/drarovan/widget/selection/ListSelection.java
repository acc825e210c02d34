/*
 * Extends Selection with dispose and with the items just after or before the cursor.
 */
package com.drarovan.widget.selection;

public interface ListSelection<ItemType> extends Selection<ItemType> {

	public void dispose();


	ItemType getItemAfterCursor();

	ItemType getItemBeforeCursor();

}
