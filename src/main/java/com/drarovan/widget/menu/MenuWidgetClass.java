/*
 * Describes the menu widget class to the model's reflection layer: its name, numeric ID, parent
 * class, and the definitions of its two boolean attributes and its style relationship. A single
 * CLASS_DEFINITION instance is created through the private constructor, and
 * MenuWidgetBase.getDefinition returns it. doAddMembers registers the three member definitions
 * after the inherited ones. The remaining methods let generic code read, write, initialize and
 * observe members by numeric ID: each switch maps known IDs to typed widget methods or fields and
 * passes any other ID to BorderedCellWidgetClass.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.BorderedCellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.MenuStyle;
import com.drarovan.widget.theme.MenuStyleClass;

import java.util.List;

/**
 * T lets subclass definitions reuse these by-ID dispatch methods for their own widget types.
 */
public class MenuWidgetClass<T extends MenuWidget>
		extends BorderedCellWidgetClass<T>

{
	public static final String CLASS_NAME = "menu_widget";
	public static final String FULL_CLASS_NAME = "menu_widgets.menu_widget";
	/**
	 * The one definition for MenuWidget itself; every member definition below names it as its
	 * owner.
	 */
	public static final MenuWidgetClass<MenuWidget> CLASS_DEFINITION = new MenuWidgetClass();
	public static final int CLASS_ID = 2294;

	private MenuWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets a subclass definition supply its own name and ID while inheriting the member dispatch
	 * below.
	 */
	protected MenuWidgetClass(String name, int	id)
	{
		super(name, id);
	}

	@Override
	public void initParentClass()
	{
		setParentClass(BorderedCellWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition>	members)
	{
		// Inherited members are added first, then the three declared here: the two attributes,
		// then the relationship.
		super.doAddMembers(members);
		addMember(getIsPopupMenuShownAttributeDefinition(), members);
		addMember(getShouldCloseWhenMenuItemChosenAttributeDefinition(), members);
		addMember(getStyleRelationshipDefinition(), members);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}

	@Override
	public Class<? extends MenuWidget> getJavaClass()
	{
		return MenuWidget.class;
	}

	@Override
	protected MenuWidget allocate()
	{
		// The new widget starts with the field values declared in MenuWidgetBase.
		return new MenuWidget();
	}

	// Definition of "is_popup_menu_shown" attribute
	public static final String IS_POPUP_MENU_SHOWN_ATTRIBUTE_NAME = "is_popup_menu_shown";
	public static final int IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID = 8278;
	/**
	 * Static and built on first request, so every MenuWidgetClass instance, subclass definitions
	 * included, shares one definition owned by CLASS_DEFINITION.
	 */
	private static BoolAttributeDefinition IS_POPUP_MENU_SHOWN_DEFINITION = null;

	public BoolAttributeDefinition getIsPopupMenuShownAttributeDefinition()
	{
		if (IS_POPUP_MENU_SHOWN_DEFINITION == null)
		{
			IS_POPUP_MENU_SHOWN_DEFINITION = new BoolAttributeDefinition(IS_POPUP_MENU_SHOWN_ATTRIBUTE_NAME, IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID, CLASS_DEFINITION
							, false
                            , 385);
		}
		assert MenuWidgetsModule.check(IS_POPUP_MENU_SHOWN_DEFINITION != null);
		return IS_POPUP_MENU_SHOWN_DEFINITION;
	}

	// Definition of "should_close_when_menu_item_chosen" attribute
	public static final String SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_NAME = "should_close_when_menu_item_chosen";
	public static final int SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID = 8279;
	private static BoolAttributeDefinition SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_DEFINITION = null;

	public BoolAttributeDefinition getShouldCloseWhenMenuItemChosenAttributeDefinition()
	{
		if (SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_DEFINITION == null)
		{
			// The true here matches the initial value of mShouldCloseWhenMenuItemChosen in
			// MenuWidgetBase.
			SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_DEFINITION = new BoolAttributeDefinition(SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_NAME, SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID, CLASS_DEFINITION
							, true
                            , 394);
		}
		assert MenuWidgetsModule.check(SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_DEFINITION != null);
		return SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_DEFINITION;
	}

	// Definition of "style" 1:1 relationship
	public static final String STYLE_RELATIONSHIP_NAME = "style";
	public static final int STYLE_RELATIONSHIP_ID = 8280;
	private static OneToOneRelationshipDefinition<? extends MenuStyle> STYLE_DEFINITION = null;

	public OneToOneRelationshipDefinition<? extends MenuStyle> getStyleRelationshipDefinition()
	{
		if (STYLE_DEFINITION == null)
		{
			// With SHARED ownership, MenuWidgetBase.doSetStyle neither sets the new style's parent
			// nor detaches the old style.
			STYLE_DEFINITION = new OneToOneRelationshipDefinition<MenuStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION
							, MenuStyleClass.CLASS_DEFINITION
                            , Ownership.SHARED
                            , "style"
                            , true
                            , 394
			);
		}
		assert MenuWidgetsModule.check(STYLE_DEFINITION != null);
		return STYLE_DEFINITION;
	}

	//
	// Bool Attribute Methods
	//

	@Override
	protected void initBoolAttributeValue(T	object, int	attributeId, boolean	value)
	{
		assert MenuWidgetsModule.check(object != null);
		// Zero is never accepted as a member ID.
		assert MenuWidgetsModule.check(attributeId != 0);
		// Initialization writes the fields directly, skipping the changed hooks and listeners that
		// the setters trigger. Example: attributeId 8278 with true sets mIsPopupMenuShown to true
		// and fires no event.
		switch (attributeId)
		{
			case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID: object.mIsPopupMenuShown = value; break;
			case SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID: object.mShouldCloseWhenMenuItemChosen = value; break;
			default: super.initBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public boolean getBoolAttributeValue(T	object, int	attributeId)
	{
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(attributeId != 0);
		// Case labels mix inherited and own IDs in one switch, so the IDs must be distinct across
		// the hierarchy; any ID not listed goes to the superclass.
		switch (attributeId)
		{
			// attributes inherited from the base widget classes
			case IS_VISIBLE_ATTRIBUTE_ID: return object.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID: return object.isShown();
			case IS_ENABLED_ATTRIBUTE_ID: return object.isEnabled();
			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: return object.getIgnoreBorderMargins();
			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: return object.isHorizExpandable();
			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: return object.isVertExpandable();
			// Example: ID 8278 returns the widget's isPopupMenuShown().
			case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID: return object.isPopupMenuShown();
			case SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID: return object.shouldCloseWhenMenuItemChosen();
			default: return super.getBoolAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setBoolAttributeValue(T	object, int	attributeId, boolean	value)
	{
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(attributeId != 0);
		// is_popup_menu_shown and is_shown have no case here and go to the superclass; in
		// MenuWidgetBase the popup state is only changed through protected setters.
		switch (attributeId)
		{
			// attributes inherited from the base widget classes
			case IS_VISIBLE_ATTRIBUTE_ID: object.setIsVisible(value); break;
			case IS_ENABLED_ATTRIBUTE_ID: object.setIsEnabled(value); break;
			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: object.setIgnoreBorderMargins(value); break;
			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: object.setIsHorizExpandable(value); break;
			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: object.setIsVertExpandable(value); break;
			// Goes through the public setter, so the thread assertion runs and listeners fire on a
			// change.
			case SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID: object.setShouldCloseWhenMenuItemChosen(value); break;
			default: super.setBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetBoolAttributeValue(T	object, int	attributeId, boolean	value)
	{
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(attributeId != 0);
		// Unlike setBoolAttributeValue, this path reaches doSetIsPopupMenuShown, so it is the
		// by-ID route that can change the popup flag; listeners still fire on a change.
		switch (attributeId)
		{
			case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID: object.doSetIsPopupMenuShown(value); break;
			case SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID: object.doSetShouldCloseWhenMenuItemChosen(value); break;
			default: super.doSetBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addBoolAttributeListener(T	object, int	attributeId, EventListener<? super ValueChangedEvent<Boolean>>	listener) {
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(attributeId != 0);
		// Each ID is forwarded to the widget's typed add method; the two own attributes land in
		// the per-instance list or the static map in MenuWidgetBase.
		switch (attributeId)
		{
			// attributes inherited from the base widget classes
			case IS_VISIBLE_ATTRIBUTE_ID: object.addIsVisibleListener(listener); break;
			case IS_SHOWN_ATTRIBUTE_ID: object.addIsShownListener(listener); break;
			case IS_ENABLED_ATTRIBUTE_ID: object.addIsEnabledListener(listener); break;
			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: object.addIgnoreBorderMarginsListener(listener); break;
			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: object.addIsHorizExpandableListener(listener); break;
			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: object.addIsVertExpandableListener(listener); break;
			case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID: object.addIsPopupMenuShownListener(listener); break;
			case SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID: object.addShouldCloseWhenMenuItemChosenListener(listener); break;
			default: super.addBoolAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	public void removeBoolAttributeListener(T	object, int	attributeId, EventListener<? super ValueChangedEvent<Boolean>>	listener) {
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(attributeId != 0);
		// Mirrors addBoolAttributeListener; the remove methods in MenuWidgetBase assert that the
		// listener store already exists.
		switch (attributeId)
		{
			// attributes inherited from the base widget classes
			case IS_VISIBLE_ATTRIBUTE_ID: object.removeIsVisibleListener(listener); break;
			case IS_SHOWN_ATTRIBUTE_ID: object.removeIsShownListener(listener); break;
			case IS_ENABLED_ATTRIBUTE_ID: object.removeIsEnabledListener(listener); break;
			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: object.removeIgnoreBorderMarginsListener(listener); break;
			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: object.removeIsHorizExpandableListener(listener); break;
			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: object.removeIsVertExpandableListener(listener); break;
			case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID: object.removeIsPopupMenuShownListener(listener); break;
			case SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID: object.removeShouldCloseWhenMenuItemChosenListener(listener); break;
			default: super.removeBoolAttributeListener(object, attributeId, listener);
		}
	}

	//
	// 1:1 Relationship Methods
	//

	@Override
	protected void initOneToOneRelationshipValue(T	object, int	relationshipId, ModelObject	value)
	{
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(relationshipId != 0);
		// Stores the style directly, without the equality check, parent link or listener firing
		// done by doSetStyle.
		switch (relationshipId)
		{
			case STYLE_RELATIONSHIP_ID: object.mStyle = (MenuStyle) value; break;
			default: super.initOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	@Override
	public ModelObject getOneToOneRelationshipValue(T	object, int	relationshipId)
	{
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(relationshipId != 0);
		// The three inherited relationships are answered through the widget's getters; STYLE
		// returns mStyle, which may be null.
		switch (relationshipId)
		{
			// relationships inherited from the base widget classes
			case PARENT_WIDGET_RELATIONSHIP_ID: return object.getParentWidget();
			case BACKGROUND_COLOR_RELATIONSHIP_ID: return object.getBackgroundColor();
			case CHILD_WIDGET_RELATIONSHIP_ID: return object.getChildWidget();
			case STYLE_RELATIONSHIP_ID: return object.getStyle();
			default: return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}

	@Override
	public void setOneToOneRelationshipValue(T	object, int	relationshipId, ModelObject	value)
	{
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(relationshipId != 0);
		// Each value is cast to the member's type before the setter runs, so a ModelObject of the
		// wrong kind fails with ClassCastException, while null passes every cast.
		switch (relationshipId)
		{
			// relationships inherited from the base widget classes
			case PARENT_WIDGET_RELATIONSHIP_ID: object.setParentWidget((Widget) value); break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID: object.setBackgroundColor((ColorStyle) value); break;
			case CHILD_WIDGET_RELATIONSHIP_ID: object.setChildWidget((Widget) value); break;
			case STYLE_RELATIONSHIP_ID: object.setStyle((MenuStyle) value); break;
			default: super.setOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	@Override
	public void doSetOneToOneRelationshipValue(T	object, int	relationshipId, ModelObject	value)
	{
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			// Calls doSetStyle directly, skipping the assertions in setStyle but keeping its
			// change check and notification.
			case STYLE_RELATIONSHIP_ID: object.doSetStyle((MenuStyle) value); break;
			default: super.doSetOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	@Override
	protected void addOneToOneRelationshipListener(T	object, int	relationshipId, EventListener<? super ValueChangedEvent<ModelObject>>	listener) {
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(relationshipId != 0);
		// The raw casts let one ModelObject-typed listener be stored in lists typed for each
		// relationship's value type; the casts are unchecked.
		switch (relationshipId)
		{
			// relationships inherited from the base widget classes
			case PARENT_WIDGET_RELATIONSHIP_ID: object.addParentWidgetListener((EventListener) listener); break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID: object.addBackgroundColorListener((EventListener) listener); break;
			case CHILD_WIDGET_RELATIONSHIP_ID: object.addChildWidgetListener((EventListener) listener); break;
			case STYLE_RELATIONSHIP_ID: object.addStyleListener((EventListener) listener); break;
			default: super.addOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}

	@Override
	protected void removeOneToOneRelationshipListener(T	object, int	relationshipId, EventListener<? super ValueChangedEvent<ModelObject>>	listener) {
		assert MenuWidgetsModule.check(object != null);
		assert MenuWidgetsModule.check(relationshipId != 0);
		// Same routing as addOneToOneRelationshipListener; removeStyleListener drops the widget's
		// map entry once its list is empty.
		switch (relationshipId)
		{
			// relationships inherited from the base widget classes
			case PARENT_WIDGET_RELATIONSHIP_ID: object.removeParentWidgetListener((EventListener) listener); break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID: object.removeBackgroundColorListener((EventListener) listener); break;
			case CHILD_WIDGET_RELATIONSHIP_ID: object.removeChildWidgetListener((EventListener) listener); break;
			case STYLE_RELATIONSHIP_ID: object.removeStyleListener((EventListener) listener); break;
			default: super.removeOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}

}
