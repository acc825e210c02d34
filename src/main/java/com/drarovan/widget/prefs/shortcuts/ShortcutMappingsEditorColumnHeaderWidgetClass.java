/*
 * Reflective class definition for the column header widget. It records the widget's name, full
 * name and numeric id, names CellWidgetClass as its parent, and supplies the Java class, raw
 * allocation and category. It defines no members or invariants beyond CellWidget's.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class ShortcutMappingsEditorColumnHeaderWidgetClass
<T extends ShortcutMappingsEditorColumnHeaderWidget>
extends CellWidgetClass<T>
{

	public static final String CLASS_NAME =
			"shortcut_mappings_editor_column_header_widget";

	/**
	 * Evaluates to "gui_preferences_widgets.shortcut_mappings_editor_column_header_widget".
	 */
	public static final String FULL_CLASS_NAME =
			"gui_preferences_widgets" + "." + CLASS_NAME;

	public static final int CLASS_ID = 2399;

	/**
	 * Generic class definition (not suitable for instantiation).
	 */
	public static final ShortcutMappingsEditorColumnHeaderWidgetClass<ShortcutMappingsEditorColumnHeaderWidget>
	CLASS_DEFINITION = new ShortcutMappingsEditorColumnHeaderWidgetClass<ShortcutMappingsEditorColumnHeaderWidget>();

	/**
	 * Private, so within this class it is used only to build CLASS_DEFINITION under the fixed name
	 * and id.
	 */
	private ShortcutMappingsEditorColumnHeaderWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * For use by subclasses only.
	 */
	protected ShortcutMappingsEditorColumnHeaderWidgetClass(String name, int id) {
		super(name, id);
	}

	@Override
	public void initParentClass() {
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// Contributes no members beyond those of CellWidgetClass.
		super.doAddMembers(members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends ShortcutMappingsEditorColumnHeaderWidget> getJavaClass() {
		return ShortcutMappingsEditorColumnHeaderWidget.class;
	}

	@Override
	protected ShortcutMappingsEditorColumnHeaderWidget allocate() {
		// Only allocates through the bare constructor, without running
		// initShortcutMappingsEditorColumnHeaderWidget, so the result has no column or contents.
		// Unlike the editor's definition, this class overrides neither hasDefaultConstructor nor
		// newInstance, since create needs a column.
		return new ShortcutMappingsEditorColumnHeaderWidget();
	}

	@Override
	public String getCategory() {
		return "shortcuts";
	}

}
