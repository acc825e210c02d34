/*
 * Abstract base that ties the column header widget to its reflective class definition, provides
 * cloning through ObjectCloner, and forwards invariant checks to CellWidget.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappingsEditorColumnHeaderWidgetBase;

abstract public class ShortcutMappingsEditorColumnHeaderWidgetBase
extends CellWidget
implements IShortcutMappingsEditorColumnHeaderWidgetBase
{

	/**
	 * For use by subclasses only.
	 */
	protected ShortcutMappingsEditorColumnHeaderWidgetBase() {
		// You cannot instantiate this class.
	}

	/**
	 * For use by subclasses only.
	 */
	protected final void initShortcutMappingsEditorColumnHeaderWidgetProperties() {
	}

	@Override
	public ShortcutMappingsEditorColumnHeaderWidget clone() {
		// The cast requires this object to be a ShortcutMappingsEditorColumnHeaderWidget or one of
		// its subclasses. ObjectCloner produces the copy.
		return new ObjectCloner().cloneObject((ShortcutMappingsEditorColumnHeaderWidget) this);
	}

	@Override
	public ShortcutMappingsEditorColumnHeaderWidgetClass<? extends ShortcutMappingsEditorColumnHeaderWidget>
	getDefinition() {
		// Every instance returns the one shared generic definition, not a per-instance object.
		return ShortcutMappingsEditorColumnHeaderWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException {
		// Adds no checks of its own beyond those of CellWidget.
		super.checkInvariant();
	}

}
