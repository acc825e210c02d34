/*
 * Provides a password entry field: a text field whose inner single-line input is a
 * PasswordTextInputWidget. The factories call the init method, then afterConstruction, then check
 * the invariant.
 */
package com.drarovan.widget.text;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.text.iface.IPasswordFieldWidget;

public class PasswordFieldWidget extends PasswordFieldWidgetBase
            implements IPasswordFieldWidget {


	/**
	 * The order matters: initialise, then run afterConstruction, then check the invariant with
	 * assertions enabled.
	 */
	public static PasswordFieldWidget create(final TextDocument textDocument) {
		final PasswordFieldWidget object = new PasswordFieldWidget();
		object.initPasswordFieldWidget(textDocument);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	public static PasswordFieldWidget create() {
		// Uses a new DefaultTextDocument built with 20.
		return create(new DefaultTextDocument(20));
	}

	protected PasswordFieldWidget() {
		super();
	}

	protected final void initPasswordFieldWidget(final TextDocument textDocument) {
		super.initTextFieldWidget(textDocument);
		initPasswordFieldWidgetProperties();
	}

	@Override
	protected SingleLineTextInputWidget createTextInputWidget(final TextDocument document) {
		return PasswordTextInputWidget.create(document);
	}
}
