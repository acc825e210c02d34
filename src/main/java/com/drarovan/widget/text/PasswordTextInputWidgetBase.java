/*
 * Base of PasswordTextInputWidget. It links instances to their shared descriptor and clones
 * through ObjectCloner.
 */
package com.drarovan.widget.text;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.text.iface.IPasswordTextInputWidgetBase;

public abstract class PasswordTextInputWidgetBase extends SingleLineTextInputWidget
            implements IPasswordTextInputWidgetBase {
	protected PasswordTextInputWidgetBase() {
		super();
	}

	/**
	 * Adds no properties of its own.
	 */
	protected final void initPasswordTextInputWidgetProperties() {

	}

	@Override
	public PasswordTextInputWidget clone() {
		return new ObjectCloner().cloneObject((PasswordTextInputWidget)this);
	}

	@Override
	public PasswordTextInputWidgetClass<? extends PasswordTextInputWidget> getDefinition() {
		// Subclasses also report this single shared descriptor.
		return PasswordTextInputWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
