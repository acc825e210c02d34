/*
 * Describes the toggle menu item type to the reflection layer: it names the class and its two
 * boolean attributes, links it to the menu item class as parent, and lists those attributes as
 * members after the parent's. The per-attribute methods take an attribute id and route it by
 * switch to the matching widget method, passing any unlisted id to the parent definition. Setting
 * comes in three strengths: setBoolAttributeValue goes through public setters that honor
 * automation, doSetBoolAttributeValue calls the do-setters directly, and initBoolAttributeValue
 * writes fields with no hook or event.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ToggleMenuItemWidgetClass<T extends ToggleMenuItemWidget> extends MenuItemWidgetClass<T> {
	public static final String CLASS_NAME = "toggle_menu_item_widget";
	public static final String FULL_CLASS_NAME = "menu_widgets.toggle_menu_item_widget";
	public static final int CLASS_ID = 2303;
	/**
	 * Single shared definition for the toggle menu item type; the attribute definitions below name
	 * it as their owner.
	 */
	public static final ToggleMenuItemWidgetClass<ToggleMenuItemWidget> CLASS_DEFINITION = new ToggleMenuItemWidgetClass<ToggleMenuItemWidget>();

	public static final String IS_SELECTED_ATTRIBUTE_NAME="is_selected";
	public static final int IS_SELECTED_ATTRIBUTE_ID=8289;
	/**
	 * Created lazily by its getter, then shared as a static by every instance of this definition
	 * class, including subclasses built with the protected constructor.
	 */
	private static BoolAttributeDefinition IS_SELECTED_DEFINITION=null;
	public static final String IS_MIXED_ATTRIBUTE_NAME="is_mixed";
	public static final int IS_MIXED_ATTRIBUTE_ID=8290;
	private static BoolAttributeDefinition IS_MIXED_DEFINITION=null;

	/**
	 * For subclass definitions that supply their own name and id.
	 */
	protected ToggleMenuItemWidgetClass(String name, int id) {
		super(name, id);
	}

	private ToggleMenuItemWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	@Override
	public void initParentClass() {
		setParentClass(MenuItemWidgetClass.CLASS_DEFINITION);
	}

	/**
	 * Parent members come first, then is_selected and is_mixed, in that order.
	 */
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
		addMember(getIsSelectedAttributeDefinition(), members);
		addMember(getIsMixedAttributeDefinition(), members);

	}

	@Override
	public void addInvariants() {
		super.addInvariants();

	}
	
	/**
	 * Returns ToggleMenuItemWidget.class whatever T is.
	 */
	@Override
	public Class<? extends ToggleMenuItemWidget> getJavaClass() {
		return ToggleMenuItemWidget.class;
	}

	/**
	 * The first call builds the definition bound to CLASS_DEFINITION; later calls return that same
	 * object, whichever definition instance asks.
	 */
	public BoolAttributeDefinition getIsSelectedAttributeDefinition()
	{
		if(IS_SELECTED_DEFINITION==null)
			IS_SELECTED_DEFINITION=new BoolAttributeDefinition(IS_SELECTED_ATTRIBUTE_NAME, IS_SELECTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 387);
		assert MenuWidgetsModule.check(IS_SELECTED_DEFINITION!=null);
		return IS_SELECTED_DEFINITION;
	}
	
	public BoolAttributeDefinition getIsMixedAttributeDefinition()
	{
		if(IS_MIXED_DEFINITION==null)
			IS_MIXED_DEFINITION=new BoolAttributeDefinition(IS_MIXED_ATTRIBUTE_NAME, IS_MIXED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 387);
		assert MenuWidgetsModule.check(IS_MIXED_DEFINITION!=null);
		return IS_MIXED_DEFINITION;
	}
	
	/**
	 * Writes fields directly, so no change hook, automation or listener runs; for id 8289 only
	 * mIsSelected is set. Ids other than the three listed go to the parent.
	 */
	@Override
	protected void initBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert MenuWidgetsModule.check(object!=null);
		assert MenuWidgetsModule.check(attributeId!=0);

		switch (attributeId) {
			case IS_HIGHLIGHTED_ATTRIBUTE_ID:
				object.mIsHighlighted = value;
				break;
			case ToggleMenuItemWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
				object.mIsSelected = value;
				break;
			case ToggleMenuItemWidgetClass.IS_MIXED_ATTRIBUTE_ID:
				object.mIsMixed = value;
				break;
			default:
				super.initBoolAttributeValue(object, attributeId, value);
		}

	}

	/**
	 * Reads through the widget's getters; visible, shown and enabled are answered here too, and
	 * any other id falls to the parent.
	 */
	@Override
	public boolean getBoolAttributeValue(T object, int attributeId)
	{
		assert MenuWidgetsModule.check(object!=null);
		assert MenuWidgetsModule.check(attributeId!=0);

		switch (attributeId) {
			case IS_HIGHLIGHTED_ATTRIBUTE_ID:
				return object.isHighlighted();
			case ToggleMenuItemWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
				return object.isSelected();
			case ToggleMenuItemWidgetClass.IS_MIXED_ATTRIBUTE_ID:
				return object.isMixed();
			case IS_VISIBLE_ATTRIBUTE_ID:
				return object.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID:
				return object.isShown();
			case IS_ENABLED_ATTRIBUTE_ID:
				return object.isEnabled();
			default:
				return super.getBoolAttributeValue(object, attributeId);
		}
	}

	/**
	 * Routes through public setters, so an automated value on the widget can take or drop the
	 * write; shown has no case here and goes to the parent.
	 */
	@Override
	public void setBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert MenuWidgetsModule.check(object!=null);
		assert MenuWidgetsModule.check(attributeId!=0);

		switch (attributeId) {
			case IS_HIGHLIGHTED_ATTRIBUTE_ID:
				object.setIsHighlighted(value);
				break;
			case ToggleMenuItemWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
				object.setIsSelected(value);
				break;
			case ToggleMenuItemWidgetClass.IS_MIXED_ATTRIBUTE_ID:
				object.setIsMixed(value);
				break;
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.setIsVisible(value);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.setIsEnabled(value);
				break;
			default:
				super.setBoolAttributeValue(object, attributeId, value);
		}
	}

	/**
	 * Calls the do-setters, which skip automation; only highlighted, selected and mixed are
	 * handled here.
	 */
	@Override
	public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert MenuWidgetsModule.check(object!=null);
		assert MenuWidgetsModule.check(attributeId!=0);

		switch (attributeId) {
			case IS_HIGHLIGHTED_ATTRIBUTE_ID:
				object.doSetIsHighlighted(value);
				break;
			case ToggleMenuItemWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
				object.doSetIsSelected(value);
				break;
			case ToggleMenuItemWidgetClass.IS_MIXED_ATTRIBUTE_ID:
				object.doSetIsMixed(value);
				break;
			default:
				super.doSetBoolAttributeValue(object, attributeId, value);
		}
	}

	/**
	 * Registers the listener on the widget's own list for that attribute; for selected or mixed
	 * this lands in the static listener maps of the widget base class.
	 */
	@Override
	public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert MenuWidgetsModule.check(object!=null);
		assert MenuWidgetsModule.check(attributeId!=0);

		switch (attributeId) {
			case IS_HIGHLIGHTED_ATTRIBUTE_ID:
				object.addIsHighlightedListener(listener);
				break;
			case ToggleMenuItemWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
				object.addIsSelectedListener(listener);
				break;
			case ToggleMenuItemWidgetClass.IS_MIXED_ATTRIBUTE_ID:
				object.addIsMixedListener(listener);
				break;
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.addIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.addIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.addIsEnabledListener(listener);
				break;
			default:
				super.addBoolAttributeListener(object, attributeId, listener);
		}
	}

	/**
	 * Mirror of the add path; removing the last selected or mixed listener also drops the widget's
	 * map entry.
	 */
	@Override
	public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert MenuWidgetsModule.check(object!=null);
		assert MenuWidgetsModule.check(attributeId!=0);

		switch (attributeId) {
			case IS_HIGHLIGHTED_ATTRIBUTE_ID:
				object.removeIsHighlightedListener(listener);
				break;
			case ToggleMenuItemWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
				object.removeIsSelectedListener(listener);
				break;
			case ToggleMenuItemWidgetClass.IS_MIXED_ATTRIBUTE_ID:
				object.removeIsMixedListener(listener);
				break;
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.removeIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.removeIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.removeIsEnabledListener(listener);
				break;
			default:
				super.removeBoolAttributeListener(object, attributeId, listener);
		}
	}




}
