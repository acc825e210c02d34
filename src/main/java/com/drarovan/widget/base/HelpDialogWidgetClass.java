/*
 * Reflective definition for help dialogs, registered under the shown names and id with the dialog
 * definition as parent; it adds no members or invariants of its own.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class HelpDialogWidgetClass<T extends HelpDialogWidget> extends DialogWidgetClass<T> {

	public static final String CLASS_NAME = "help_dialog_widget";
	public static final String FULL_CLASS_NAME = "base_widgets.help_dialog_widget";
	public static final int CLASS_ID = 3488;

	public static final HelpDialogWidgetClass<HelpDialogWidget> CLASS_DEFINITION = new HelpDialogWidgetClass<>();

	private HelpDialogWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets subclass definitions pass their own name and id.
	 */
	protected HelpDialogWidgetClass(final String className, final int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		setParentClass(DialogWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		super.doAddMembers(members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends HelpDialogWidget> getJavaClass() {
		return HelpDialogWidget.class;
	}

	/**
	 * Returns a bare instance with no children built; newInstance instead goes through create,
	 * which initialises it and checks the invariant.
	 */
	@Override
	protected HelpDialogWidget allocate() {
		return new HelpDialogWidget();
	}

	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}

	@Override
	public HelpDialogWidget newInstance() {
		return HelpDialogWidget.create();
	}
}
