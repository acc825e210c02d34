/*
 * Provides a single-line input that shows a bullet in place of each character, while keeping the
 * real text in its document.
 */
package com.drarovan.widget.text;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.text.iface.IPasswordTextInputWidget;

public class PasswordTextInputWidget extends PasswordTextInputWidgetBase
            implements IPasswordTextInputWidget {


	/**
	 * Same order as the other factories: initialise, then afterConstruction, then check the
	 * invariant.
	 */
	public static PasswordTextInputWidget create(final TextDocument textDocument) {
		final PasswordTextInputWidget object = new PasswordTextInputWidget();
		object.initPasswordTextInputWidget(textDocument);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected PasswordTextInputWidget() {
		super();
	}

	protected final void initPasswordTextInputWidget(final TextDocument textDocument) {
		super.initSingleLineTextInputWidget(textDocument);
		initPasswordTextInputWidgetProperties();
	}

	@Override
	public String getTextToDisplay() {
		// The regex "." matches any character except line terminators, so "abc" is displayed as
		// three bullets.
		return super.getTextToDisplay().replaceAll(".", "\u25CF");
	}
}
