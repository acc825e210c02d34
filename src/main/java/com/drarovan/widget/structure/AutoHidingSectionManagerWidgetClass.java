/*
 * Describes the section manager to the reflection layer: its names and id, its parent class, its
 * single own member, how to allocate an instance, and how to read and initialize that member by
 * id. One shared CLASS_DEFINITION is returned by getDefinition. The protected constructor lets
 * subclass definitions register under their own name and id. The is_horizontal attribute
 * definition is built on first use and reused afterwards.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.SingleChildWidgetClass;

import java.util.List;

public class AutoHidingSectionManagerWidgetClass<T extends AutoHidingSectionManagerWidget> extends SingleChildWidgetClass<T> {
	public static final String CLASS_NAME = "auto_hiding_section_manager_widget";
	public static final String FULL_CLASS_NAME = "structure_widgets.auto_hiding_section_manager_widget";
	public static final int CLASS_ID = 2143;
	
	public static final AutoHidingSectionManagerWidgetClass<AutoHidingSectionManagerWidget> CLASS_DEFINITION = new AutoHidingSectionManagerWidgetClass<>();
	
	private AutoHidingSectionManagerWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected AutoHidingSectionManagerWidgetClass(String name, int id) {
		super(name, id);
	}

	@Override
	public void initParentClass() {
		setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
		
		// is_horizontal is added after the inherited members, so it follows them in the member
		// list.
		addMember(getIsHorizontalAttributeDefinition(), members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends AutoHidingSectionManagerWidget> getJavaClass() {
		return AutoHidingSectionManagerWidget.class;
	}

	@Override
	protected AutoHidingSectionManagerWidget allocate() {
		// Returns a bare instance; neither initAutoHidingSectionManagerWidget nor
		// afterConstruction is called here, unlike the create factory.
		return new AutoHidingSectionManagerWidget();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}
	
	public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
	public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 7769;

	private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;

	public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
		// Built lazily on first request and kept in a static field shared by every definition of
		// this class.
		if (IS_HORIZONTAL_DEFINITION == null) {
			IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME, IS_HORIZONTAL_ATTRIBUTE_ID, CLASS_DEFINITION, null, (1 << 3) | (1 << 8));
		}
		
		assert StructureWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
		return IS_HORIZONTAL_DEFINITION;
	}


	@Override
	protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);
		
		switch (attributeId) {
			case AutoHidingSectionManagerWidgetClass.IS_HORIZONTAL_ATTRIBUTE_ID: {
				// Sets the field directly; any other id is handed to the parent definition.
				object.mIsHorizontal = value;
				break;
			}
			default: {
				super.initBoolAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	@Override
	public boolean getBoolAttributeValue(T object, int attributeId) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);
	
		switch (attributeId) {
			// Visible, shown and enabled flags are answered here from the object's getters, and
			// ids not listed fall through to the parent definition.
			case IS_VISIBLE_ATTRIBUTE_ID: {
				return object.isVisible();
			}
			case IS_SHOWN_ATTRIBUTE_ID: {
				return object.isShown();
			}
			case IS_ENABLED_ATTRIBUTE_ID: {
				return object.isEnabled();
			}
			case AutoHidingSectionManagerWidgetClass.IS_HORIZONTAL_ATTRIBUTE_ID: {
				return object.isHorizontal();
			}
			default: {
				return super.getBoolAttributeValue(object, attributeId);
			}
		}
	}

}
