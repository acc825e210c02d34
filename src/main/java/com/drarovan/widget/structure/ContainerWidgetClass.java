/*
 * Describes the container widget type to the reflective model layer. A single shared
 * CLASS_DEFINITION registers the inherited members plus a boolean
 * should_reserve_space_for_invisible_widgets attribute, and it lazily builds the static
 * definitions of that attribute and of the child_widgets relationship. Generic boolean access by
 * member id (init, get, set, doSet, and adding or removing a listener) goes through a switch to
 * the matching typed method or field on the widget. Any id not handled here falls through to
 * WidgetClass.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

// a widget which has an arbitrary number of child widgets.
public class ContainerWidgetClass<T extends ContainerWidget> extends com.drarovan.widget.base.WidgetClass<T> {
	protected ContainerWidgetClass(String classFullName, int classId) {
		super(classFullName, classId);
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
		// The attribute definition is fetched through its lazy getter, so listing the members is
		// enough to create it if nothing has requested it yet.
		addMember(getShouldReserveSpaceForInvisibleWidgetsAttributeDefinition(), members);
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	@Override
	public void initParentClass() {
		setParentClass(com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	public Class<? extends ContainerWidget> getJavaClass() {
		return ContainerWidget.class;
	}
	
	/**
	 * The private constructor below can read CLASS_NAME and CLASS_ID although they are declared
	 * later, because both are compile-time constants and their values are inlined rather than set
	 * in declaration order.
	 */
	public static final ContainerWidgetClass<ContainerWidget> CLASS_DEFINITION = new ContainerWidgetClass<ContainerWidget>();
	
	private ContainerWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	public static final int CLASS_ID = 2156;
	public static final String CLASS_NAME = "container_widget";
	/**
	 * Also a constant expression, so it is fixed at compile time as
	 * "structure_widgets.container_widget".
	 */
	public static final String FULL_CLASS_NAME = "structure_widgets." + CLASS_NAME;
	
	public static final String CHILD_WIDGETS_RELATIONSHIP_NAME = "child_widgets";
	public static final int CHILD_WIDGETS_RELATIONSHIP_ID = 7599;
	
	/**
	 * Kept in a static field, so one relationship definition is shared by all instances of this
	 * class; it is built on the first call and reused afterwards.
	 */
	private static OneToManyRelationshipDefinition<? extends com.drarovan.widget.base.Widget> CHILD_WIDGETS_DEFINITION = null;
	@Override
	public OneToManyRelationshipDefinition<? extends com.drarovan.widget.base.Widget> getChildWidgetsRelationshipDefinition() {
		if (CHILD_WIDGETS_DEFINITION == null) {
			CHILD_WIDGETS_DEFINITION = new OneToManyRelationshipDefinition<com.drarovan.widget.base.Widget>(CHILD_WIDGETS_RELATIONSHIP_NAME, CHILD_WIDGETS_RELATIONSHIP_ID, CLASS_DEFINITION, com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "child_widget", 0, null, 392);
		}
		assert StructureWidgetsModule.check(CHILD_WIDGETS_DEFINITION != null);
		return CHILD_WIDGETS_DEFINITION;
	}
	
	public static final String SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_NAME = "should_reserve_space_for_invisible_widgets";
	public static final int SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID = 7806;
	
	/**
	 * Cached the same way as CHILD_WIDGETS_DEFINITION: created on the first call to the getter
	 * below, then returned unchanged.
	 */
	private static BoolAttributeDefinition SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_DEFINITION = null;
	
	public BoolAttributeDefinition getShouldReserveSpaceForInvisibleWidgetsAttributeDefinition() {
		if (SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_DEFINITION == null) {
			SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_DEFINITION = new BoolAttributeDefinition(SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_NAME, SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		}
		assert StructureWidgetsModule.check(SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_DEFINITION != null);
		return SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_DEFINITION;
	}
	
	@Override
	protected void initBoolAttributeValue(T object, int memberId, boolean value) {
		// Each check sits inside an assert statement, so it is evaluated only when assertions are
		// enabled and is skipped entirely otherwise.
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				// Initialisation writes the widget field directly instead of calling
				// setShouldReserveSpaceForInvisibleWidgets, unlike setBoolAttributeValue and
				// doSetBoolAttributeValue, which go through the widget's methods.
				object.mShouldReserveSpaceForInvisibleWidgets = value;
				break;
			default:
				// Ids this class does not declare are resolved by WidgetClass.
				super.initBoolAttributeValue(object, memberId, value);
				break;
		}
	}
	
	@Override
	public boolean getBoolAttributeValue(T object, int memberId) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			// The visible, shown and enabled flags are inherited widget members; they are read
			// through the widget's own accessors.
			case IS_VISIBLE_ATTRIBUTE_ID:
				return object.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID:
				return object.isShown();
			case IS_ENABLED_ATTRIBUTE_ID:
				return object.isEnabled();
			case ContainerWidgetClass.SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				return object.shouldReserveSpaceForInvisibleWidgets();
			default:
				return super.getBoolAttributeValue(object, memberId);
		}
	}
	
	@Override
	public void setBoolAttributeValue(T object, int memberId, boolean value) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			// is_shown has no case here, so setting it is handed to the superclass.
			case IS_VISIBLE_ATTRIBUTE_ID:
				// Visible and enabled are set through the widget's public setters.
				object.setIsVisible(value);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.setIsEnabled(value);
				break;
			case ContainerWidgetClass.SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				// The public setter is used here, while doSetBoolAttributeValue calls
				// doSetShouldReserveSpaceForInvisibleWidgets, so the two entry points reach
				// different widget methods for the same id.
				object.setShouldReserveSpaceForInvisibleWidgets(value);
				break;
			default:
				super.setBoolAttributeValue(object, memberId, value);
				break;
		}
	}
	
	@Override
	public void doSetBoolAttributeValue(T object, int memberId, boolean value) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			// Only the class's own attribute is routed here; the visible and enabled ids that
			// setBoolAttributeValue handles itself are passed to WidgetClass on this path.
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				object.doSetShouldReserveSpaceForInvisibleWidgets(value);
				break;
			default:
				super.doSetBoolAttributeValue(object, memberId, value);
				break;
		}
	}
	
	@Override
	public void addBoolAttributeListener(T object, int memberId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			// Registration covers the three inherited flags as well as the class's own attribute,
			// so a listener can watch is_shown even though setBoolAttributeValue does not set it
			// in this class.
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.addIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.addIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.addIsEnabledListener(listener);
				break;
			case ContainerWidgetClass.SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				object.addShouldReserveSpaceForInvisibleWidgetsListener(listener);
				break;
			default:
				super.addBoolAttributeListener(object, memberId, listener);
				break;
		}
	}
	
	@Override
	public void removeBoolAttributeListener(T object, int memberId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			// Mirrors addBoolAttributeListener id for id, so a listener added through this class
			// definition is removed from the same widget method family it was added to.
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.removeIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.removeIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.removeIsEnabledListener(listener);
				break;
			case ContainerWidgetClass.SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				object.removeShouldReserveSpaceForInvisibleWidgetsListener(listener);
				break;
			default:
				super.removeBoolAttributeListener(object, memberId, listener);
				break;
		}
	}
}
