/*
 * Shared base of ButtonGroupWidget that adds group metadata on top of cell-widget behavior:
 * cloning goes through ObjectCloner, and getDefinition reports the single ButtonGroupWidgetClass
 * descriptor.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.button.iface.IButtonGroupWidgetBase;

/**
 * Base class of ButtonGroupWidget. 
 */
public abstract class ButtonGroupWidgetBase
	extends CellWidget
	implements IButtonGroupWidgetBase
{
	protected ButtonGroupWidgetBase() {
	}

	/**
	 * Called by ButtonGroupWidget.initButtonGroupWidget right after initCellWidget and before the
	 * layout container is created; it sets no properties.
	 */
	protected final void initButtonGroupWidgetProperties() {
	}

//------------------------------------------------------------------------------------------------------------------------------

	@Override
	public ButtonGroupWidget clone() {
		// Casts this to the concrete ButtonGroupWidget so ObjectCloner returns a copy of that
		// type, matching the narrowed return type.
		return new ObjectCloner().cloneObject((ButtonGroupWidget)this);
	}

//------------------------------------------------------------------------------------------------------------------------------
// virtual
//------------------------------------------------------------------------------------------------------------------------------

	@Override
	public ButtonGroupWidgetClass<? extends ButtonGroupWidget> getDefinition() {
		return ButtonGroupWidgetClass.CLASS_DEFINITION;
	}

//------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
