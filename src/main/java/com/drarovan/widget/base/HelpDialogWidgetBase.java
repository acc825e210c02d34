/*
 * Shared base for the help dialog that supplies cloning through an object cloner and the
 * reflective class definition; its property initialiser and invariant check add nothing beyond the
 * dialog base.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IHelpDialogWidgetBase;

public abstract class HelpDialogWidgetBase extends DialogWidget implements IHelpDialogWidgetBase {

	protected HelpDialogWidgetBase() {
	}

	protected final void initHelpDialogWidgetProperties() {
	}

	@Override
	public HelpDialogWidget clone() {
		return new ObjectCloner().cloneObject((HelpDialogWidget) this);
	}

	@Override
	public HelpDialogWidgetClass<? extends HelpDialogWidget> getDefinition() {
		return HelpDialogWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
