/*
 * Runtime descriptor for PasswordTextInputWidget. It names SingleLineTextInputWidgetClass's
 * descriptor as its parent and inherits that class's members and invariants unchanged.
 * getJavaClass and allocate bind it to PasswordTextInputWidget, and CLASS_DEFINITION is the shared
 * instance used by PasswordTextInputWidgetBase.getDefinition.
 */
package com.drarovan.widget.text;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class PasswordTextInputWidgetClass<T extends PasswordTextInputWidget> extends SingleLineTextInputWidgetClass<T>
		 {

	public static final String CLASS_NAME = "password_text_input_widget";
	public static final String FULL_CLASS_NAME = "text_widgets.password_text_input_widget";
	public static final int CLASS_ID = 2245;

	public static final PasswordTextInputWidgetClass<PasswordTextInputWidget> CLASS_DEFINITION =
				new PasswordTextInputWidgetClass<PasswordTextInputWidget>();

	/**
	 * Lets subclass descriptors pass their own name and id.
	 */
	protected PasswordTextInputWidgetClass(final String className, final int classId) {
		super(className, classId);
	}

	private PasswordTextInputWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	@Override
	public void initParentClass() {
		setParentClass(SingleLineTextInputWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// Contributes nothing beyond the inherited members.
		super.doAddMembers(members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends PasswordTextInputWidget> getJavaClass() {
		return PasswordTextInputWidget.class;
	}

	@Override
	protected PasswordTextInputWidget allocate() {
		// Returns an uninitialised instance; the create factory does the initialisation.
		return new PasswordTextInputWidget();
	}

}
