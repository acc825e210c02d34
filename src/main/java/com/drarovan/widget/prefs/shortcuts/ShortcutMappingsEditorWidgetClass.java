/*
 * Reflective class definition for the editor widget. It records the widget's name, full name,
 * numeric id, parent class, Java class and category. Unlike the header's definition, it also
 * reports a default constructor and creates fully initialized instances through create().
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class ShortcutMappingsEditorWidgetClass
<T extends ShortcutMappingsEditorWidget>
extends CellWidgetClass<T>
{

	public static final String CLASS_NAME =
			"shortcut_mappings_editor_widget";

	/**
	 * Evaluates to "gui_preferences_widgets.shortcut_mappings_editor_widget".
	 */
	public static final String FULL_CLASS_NAME =
			"gui_preferences_widgets" + "." + CLASS_NAME;

	public static final int CLASS_ID = 2402;

	/**
	 * Generic class definition (not suitable for instantiation).
	 */
	public static final ShortcutMappingsEditorWidgetClass<ShortcutMappingsEditorWidget>
	CLASS_DEFINITION = new ShortcutMappingsEditorWidgetClass<ShortcutMappingsEditorWidget>();

	/**
	 * Private, so within this class it is used only to build CLASS_DEFINITION under the fixed name
	 * and id.
	 */
	private ShortcutMappingsEditorWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * For use by subclasses only.
	 */
	protected ShortcutMappingsEditorWidgetClass(String name, int id) {
		super(name, id);
	}

	@Override
	public void initParentClass() {
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends ShortcutMappingsEditorWidget> getJavaClass() {
		return ShortcutMappingsEditorWidget.class;
	}

	@Override
	protected ShortcutMappingsEditorWidget allocate() {
		// Raw allocation through the bare constructor, without running
		// initShortcutMappingsEditorWidget; newInstance below is the path that yields a usable
		// widget.
		return new ShortcutMappingsEditorWidget();
	}

	@Override
	public boolean hasDefaultConstructor() {
		// True because create() needs no arguments.
		return true;
	}

	@Override
	public ShortcutMappingsEditorWidget newInstance() {
		// Goes through create(), so the instance gets its header, search field and tree, but no
		// columns.
		return ShortcutMappingsEditorWidget.create();
	}

	@Override
	public String getCategory() {
		return "shortcuts";
	}

}
