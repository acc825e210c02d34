/*
 * Describes the icon toggle button class to the reflection layer: its name, numeric id, parent
 * descriptor, member list and how to create instances. String attribute access by numeric id is
 * done by switches that route each known id to the widget's field, getter, setter, doSet method or
 * listener method. Ids not matched are passed to the superclass descriptor. One shared instance,
 * CLASS_DEFINITION, is used, and the two icon-name attribute definitions are built on first
 * request and cached in static fields.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class IconToggleButtonWidgetClass<T extends IconToggleButtonWidget> extends ToggleButtonWidgetClass<T> {
	public final static String CLASS_NAME = "icon_toggle_button_widget";
	public final static String FULL_CLASS_NAME = "button_widgets.icon_toggle_button_widget";
	public final static int CLASS_ID = 2275;
	
	/**
	 * This shared descriptor is what IconToggleButtonWidgetBase.getDefinition returns, and the
	 * lazily built attribute definitions name it as their owner.
	 */
	public final static IconToggleButtonWidgetClass<IconToggleButtonWidget> CLASS_DEFINITION = new IconToggleButtonWidgetClass<IconToggleButtonWidget>();
	
	/**
	 * The private constructor builds only the singleton. The protected one lets subclass
	 * descriptors supply their own name and id.
	 */
	private IconToggleButtonWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected IconToggleButtonWidgetClass(final String name, final int id) {
		super(name, id);
	}
	
	@Override
	public void initParentClass() {
		setParentClass(ToggleButtonWidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// Inherited members are appended first, then the selected and unselected icon-name
		// attributes.
		super.doAddMembers(members);
		addMember(getSelectedIconNameAttributeDefinition(), members);
		addMember(getUnselectedIconNameAttributeDefinition(), members);
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	@Override
	public Class<? extends IconToggleButtonWidget> getJavaClass() {
		return IconToggleButtonWidget.class;
	}
	
	@Override
	protected IconToggleButtonWidget allocate() {
		return new IconToggleButtonWidget();
	}
	
	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}
	
	@Override
	public IconToggleButtonWidget newInstance() {
		return IconToggleButtonWidget.create();
	}
	
	@Override
	public boolean isAbstract() {
		return false;
	}
	
	/* member selectedIconName */ 
	
	public final static String SELECTED_ICON_NAME_ATTRIBUTE_NAME = "selected_icon_name";
	public final static int SELECTED_ICON_NAME_ATTRIBUTE_ID = 8226;

	private static StringAttributeDefinition SELECTED_ICON_NAME_DEFINITION = null;
	
	public StringAttributeDefinition getSelectedIconNameAttributeDefinition() {
		// The definition is built on the first call and reused afterwards. There is no locking, so
		// concurrent first calls could each build one.
		if (SELECTED_ICON_NAME_DEFINITION == null) {
			SELECTED_ICON_NAME_DEFINITION = new StringAttributeDefinition(SELECTED_ICON_NAME_ATTRIBUTE_NAME, SELECTED_ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
		}
		assert ButtonWidgetsModule.check(SELECTED_ICON_NAME_DEFINITION != null);
		return SELECTED_ICON_NAME_DEFINITION;
	}
	
	/* member unselectedIconName */ 
	
	public final static String UNSELECTED_ICON_NAME_ATTRIBUTE_NAME = "unselected_icon_name";
	public final static int UNSELECTED_ICON_NAME_ATTRIBUTE_ID = 8227;

	private static StringAttributeDefinition UNSELECTED_ICON_NAME_DEFINITION = null;
	
	public StringAttributeDefinition getUnselectedIconNameAttributeDefinition() {
		// Built lazily like the selected-name definition, with the same arguments apart from the
		// name and id.
		if (UNSELECTED_ICON_NAME_DEFINITION == null) {
			UNSELECTED_ICON_NAME_DEFINITION = new StringAttributeDefinition(UNSELECTED_ICON_NAME_ATTRIBUTE_NAME, UNSELECTED_ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
		}
		assert ButtonWidgetsModule.check(UNSELECTED_ICON_NAME_DEFINITION != null);
		return UNSELECTED_ICON_NAME_DEFINITION;
	}
	
	/* member access methods */
	
	@Override
	protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TEXT_ATTRIBUTE_ID:
				object.mText = value;
				break;
			case ICON_NAME_ATTRIBUTE_ID:
				object.mIconName = value;
				break;
			case IconToggleButtonWidgetClass.SELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.mSelectedIconName = value;
				break;
			case IconToggleButtonWidgetClass.UNSELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.mUnselectedIconName = value;
				break;
			case CLICK_DESCRIPTION_ATTRIBUTE_ID:
				object.mClickDescription = value;
				break;
			default:
				super.initStringAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public String getStringAttributeValue(final T object, final int attributeId) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		// Reads go through the widget's getters, so they carry the getters' thread assertions.
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				return object.getTooltipText();
			case TEXT_ATTRIBUTE_ID:
				return object.getText();
			case ICON_NAME_ATTRIBUTE_ID:
				return object.getIconName();
			case IconToggleButtonWidgetClass.SELECTED_ICON_NAME_ATTRIBUTE_ID:
				return object.getSelectedIconName();
			case IconToggleButtonWidgetClass.UNSELECTED_ICON_NAME_ATTRIBUTE_ID:
				return object.getUnselectedIconName();
			case CLICK_DESCRIPTION_ATTRIBUTE_ID:
				return object.getClickDescription();
			default:
				return super.getStringAttributeValue(object, attributeId);
		}
	}
	
	@Override
	public void setStringAttributeValue(final T object, final int attributeId, final String value) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		// Public setters are used here. Setting id 8226 to "star" calls
		// setSelectedIconName("star"), which fires listeners only if the value changed.
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.setTooltipText(value);
				break;
			case TEXT_ATTRIBUTE_ID:
				object.setText(value);
				break;
			case ICON_NAME_ATTRIBUTE_ID:
				object.setIconName(value);
				break;
			case IconToggleButtonWidgetClass.SELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.setSelectedIconName(value);
				break;
			case IconToggleButtonWidgetClass.UNSELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.setUnselectedIconName(value);
				break;
			case CLICK_DESCRIPTION_ATTRIBUTE_ID:
				object.setClickDescription(value);
				break;
			default:
				super.setStringAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		// This calls the doSet methods directly, skipping the public setters. Tooltip text has no
		// case here and falls through to the superclass.
		switch (attributeId) {
			case TEXT_ATTRIBUTE_ID:
				object.doSetText(value);
				break;
			case ICON_NAME_ATTRIBUTE_ID:
				object.doSetIconName(value);
				break;
			case IconToggleButtonWidgetClass.SELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.doSetSelectedIconName(value);
				break;
			case IconToggleButtonWidgetClass.UNSELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.doSetUnselectedIconName(value);
				break;
			case CLICK_DESCRIPTION_ATTRIBUTE_ID:
				object.doSetClickDescription(value);
				break;
			default:
				super.doSetStringAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		// Each id is routed to its per-property add method. For example, 8227 registers the
		// listener with the unselected-name map held in the widget's base class.
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.addTooltipTextListener(listener);
				break;
			case TEXT_ATTRIBUTE_ID:
				object.addTextListener(listener);
				break;
			case ICON_NAME_ATTRIBUTE_ID:
				object.addIconNameListener(listener);
				break;
			case IconToggleButtonWidgetClass.SELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.addSelectedIconNameListener(listener);
				break;
			case IconToggleButtonWidgetClass.UNSELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.addUnselectedIconNameListener(listener);
				break;
			case CLICK_DESCRIPTION_ATTRIBUTE_ID:
				object.addClickDescriptionListener(listener);
				break;
			default:
				super.addStringAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	@Override
	public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		// This mirrors the add switch. For the two icon names, removal also drops the widget's map
		// entry once its list is empty.
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.removeTooltipTextListener(listener);
				break;
			case TEXT_ATTRIBUTE_ID:
				object.removeTextListener(listener);
				break;
			case ICON_NAME_ATTRIBUTE_ID:
				object.removeIconNameListener(listener);
				break;
			case IconToggleButtonWidgetClass.SELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.removeSelectedIconNameListener(listener);
				break;
			case IconToggleButtonWidgetClass.UNSELECTED_ICON_NAME_ATTRIBUTE_ID:
				object.removeUnselectedIconNameListener(listener);
				break;
			case CLICK_DESCRIPTION_ATTRIBUTE_ID:
				object.removeClickDescriptionListener(listener);
				break;
			default:
				super.removeStringAttributeListener(object, attributeId, listener);
				break;
		}
	}
}
