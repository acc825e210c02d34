/*
 * Provides a ready-made list selection that stores selected items in a SimpleListValue and the
 * cursor in a Value, both handed to ListWidgetSelection. Adding and removing items act directly on
 * that list.
 */
package com.drarovan.widget.selection;

import com.drarovan.base.values.Value;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.base.values.simple.SimpleObjectValue;

public class DefaultListWidgetSelection<ItemType> extends ListWidgetSelection<ItemType> {

	public DefaultListWidgetSelection(
			final SimpleListValue<ItemType> selection,
			final Value<ItemType> pCursor) {
		super(selection, pCursor);

	}

	/**
	 * The no-argument form starts with an empty list and a fresh SimpleObjectValue as the cursor.
	 */
	public DefaultListWidgetSelection() {
		this(new SimpleListValue<>(), new SimpleObjectValue<>());
	}

	@Override
	public SimpleListValue<ItemType> getSelectedItems() {
		// This narrowing cast relies on the constructor having passed a SimpleListValue to the
		// superclass.
		return (SimpleListValue<ItemType>) super.getSelectedItems();
	}

	@Override
	public void addItemToSelection(final ItemType pItem) {
		getSelectedItems().add(pItem);
	}

	@Override
	public void removeItemFromSelection(final ItemType pItem) {
		getSelectedItems().remove(pItem);
	}


}
