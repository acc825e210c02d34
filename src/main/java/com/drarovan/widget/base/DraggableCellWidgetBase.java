/*
 * Abstract base for the draggable cell widget, with no state of its own. Clone, getDefinition and
 * the invariant check use ObjectCloner, the DraggableCellWidgetClass singleton and CellWidget.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IDraggableCellWidgetBase;

/** Base class.
*/
public abstract class DraggableCellWidgetBase extends CellWidget implements IDraggableCellWidgetBase {

	/** Constructor. */
	protected DraggableCellWidgetBase() {
	}

	/**
	 * Empty; DraggableCellWidget.initDraggableCellWidget calls it after initCellWidget.
	 */
	protected final void initDraggableCellWidgetProperties() {
	}

	/** Returns a deep clone of this. */
	@Override
	public DraggableCellWidget clone() {
		return new ObjectCloner().cloneObject((DraggableCellWidget) (this));
	}

	/** Returns a definition for the class " base_widgets.draggable_cell_widget". */
	@Override
	public DraggableCellWidgetClass<? extends DraggableCellWidget> getDefinition() {
		return DraggableCellWidgetClass.CLASS_DEFINITION;
	}

	// Invariants.

	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}

}
