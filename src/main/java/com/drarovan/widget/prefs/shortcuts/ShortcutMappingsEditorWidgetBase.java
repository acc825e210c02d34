/*
 * Abstract base that ties the editor widget to its reflective class definition, provides cloning
 * through ObjectCloner, and forwards invariant checks to CellWidget.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappingsEditorWidgetBase;

abstract public class ShortcutMappingsEditorWidgetBase
extends CellWidget
implements IShortcutMappingsEditorWidgetBase
{

	/**
	 * For use by subclasses only.
	 */
	protected ShortcutMappingsEditorWidgetBase() {
		// You cannot instantiate this class.
	}

	/**
	 * For use by subclasses only.
	 */
	protected final void initShortcutMappingsEditorWidgetProperties() {
	}

	@Override
	public ShortcutMappingsEditorWidget clone() {
		// The cast requires this object to be a ShortcutMappingsEditorWidget or one of its
		// subclasses.
		return new ObjectCloner().cloneObject((ShortcutMappingsEditorWidget) this);
	}

	@Override
	public ShortcutMappingsEditorWidgetClass<? extends ShortcutMappingsEditorWidget>
	getDefinition() {
		// Every instance returns the one shared generic definition.
		return ShortcutMappingsEditorWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException {
		// Adds no checks of its own beyond those of CellWidget.
		super.checkInvariant();
	}

}
