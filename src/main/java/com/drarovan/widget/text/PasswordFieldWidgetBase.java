/*
 * Base of PasswordFieldWidget. It ties every instance to PasswordFieldWidgetClass.CLASS_DEFINITION
 * and clones through ObjectCloner.
 */
package com.drarovan.widget.text;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.text.iface.IPasswordFieldWidgetBase;

public abstract class PasswordFieldWidgetBase extends TextFieldWidget
            implements IPasswordFieldWidgetBase {








	protected PasswordFieldWidgetBase() {
		super();
	}

	/**
	 * Adds no properties of its own.
	 */
	protected final void initPasswordFieldWidgetProperties() {







	}

	@Override
	public PasswordFieldWidget clone() {
		return new ObjectCloner().cloneObject((PasswordFieldWidget)this);
	}

	@Override
	public PasswordFieldWidgetClass<? extends PasswordFieldWidget> getDefinition() {
		// Every subclass gets the same shared descriptor.
		return PasswordFieldWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
