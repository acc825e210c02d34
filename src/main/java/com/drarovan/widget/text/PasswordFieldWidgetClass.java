/*
 * Runtime descriptor for PasswordFieldWidget. It declares TextFieldWidgetClass's descriptor as its
 * parent and adds no members or invariants of its own. allocate and getJavaClass tie it to
 * PasswordFieldWidget, and CLASS_DEFINITION is the shared instance that
 * PasswordFieldWidgetBase.getDefinition returns.
 */
package com.drarovan.widget.text;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class PasswordFieldWidgetClass<T extends PasswordFieldWidget> extends TextFieldWidgetClass<T>
		 {

	public static final String CLASS_NAME = "password_field_widget";
	public static final String FULL_CLASS_NAME = "text_widgets.password_field_widget";
	public static final int CLASS_ID = 2251;

	public static final PasswordFieldWidgetClass<PasswordFieldWidget> CLASS_DEFINITION =
				new PasswordFieldWidgetClass<PasswordFieldWidget>();

	/**
	 * Lets subclass descriptors pass their own name and id.
	 */
	protected PasswordFieldWidgetClass(final String className, final int classId) {
		super(className, classId);
	}

	private PasswordFieldWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	@Override
	public void initParentClass() {
		setParentClass(TextFieldWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// Only the inherited members are listed.
		super.doAddMembers(members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends PasswordFieldWidget> getJavaClass() {
		return PasswordFieldWidget.class;
	}

	@Override
	protected PasswordFieldWidget allocate() {
		// Returns a bare instance without calling initPasswordFieldWidget.
		return new PasswordFieldWidget();
	}

}
