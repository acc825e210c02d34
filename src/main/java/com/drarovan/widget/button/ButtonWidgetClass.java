/*
 * Describes the button widget type to a reflective model layer. It gives each attribute,
 * relationship, operation and signal that a button adds a name and an integer id, builds the
 * matching definition objects on demand, and routes generic calls keyed by id to the typed field
 * or method on a ButtonWidget. Each router switches on the id, handles the button's own members
 * and some inherited widget members, and passes every other id to the WidgetClass method of the
 * same name. For each kind of value there are separate paths: init writes the object's field
 * directly, set and doSet call the object's methods of those names, and add or remove attach or
 * detach listeners. The cached definitions live in static fields, so every instance of this class,
 * subclass instances included, shares them with CLASS_DEFINITION.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.button.event.ButtonWidgetClickedEvent;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.FontStyleClass;

import java.util.List;

/**
 * T lets a subclass of ButtonWidget reuse these routers for its own object type. Every router
 * takes an object of type T and reaches the button fields and methods through it.
 */
public class ButtonWidgetClass <T extends ButtonWidget> extends WidgetClass<T> {


	public static final String CLASS_NAME = "button_widget";
	public static final String FULL_CLASS_NAME = "button_widgets.button_widget";
	/**
	 * The private constructor passes CLASS_ID to the superclass. Subclasses built through the
	 * protected constructor pass their own name and id instead.
	 */
	public static final int CLASS_ID = 2271;

	/**
	 * This is created during static initialization, before the definition caches below receive
	 * their explicit null initial values. Every getter passes CLASS_DEFINITION as the owning
	 * class, so a getter called while this constructor runs would see it as null. Anything cached
	 * at that point would then be reset to null by the field initializers that follow.
	 */
	public static final ButtonWidgetClass<ButtonWidget> CLASS_DEFINITION = new ButtonWidgetClass<ButtonWidget>();



	/**
	 * Each member has a name constant, an id constant that serves as a case label in the routers
	 * below, and a private cache that starts null. Inherited ids such as IS_VISIBLE_ATTRIBUTE_ID
	 * share the same switch statements, so an id equal to one of them would fail to compile as a
	 * duplicate case label.
	 */
	public static final String TEXT_ATTRIBUTE_NAME = "text";
	public static final int TEXT_ATTRIBUTE_ID = 8209;
	private static StringAttributeDefinition TEXT_DEFINITION = null;

	public static final String ICON_NAME_ATTRIBUTE_NAME = "icon_name";
	public static final int ICON_NAME_ATTRIBUTE_ID = 8210;
	private static StringAttributeDefinition ICON_NAME_DEFINITION = null;

	public static final String ICON_COLOR_STYLE_RELATIONSHIP_NAME = "icon_color_style";
	public static final int ICON_COLOR_STYLE_RELATIONSHIP_ID = 8211;
	private static OneToOneRelationshipDefinition<? extends ColorStyle> ICON_COLOR_STYLE_DEFINITION = null;

	public static final String ICON_FRAME_COLOR_STYLE_RELATIONSHIP_NAME = "icon_frame_color_style";
	public static final int ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID = 8212;
	private static OneToOneRelationshipDefinition<? extends ColorStyle> ICON_FRAME_COLOR_STYLE_DEFINITION = null;

	public static final String TEXT_COLOR_STYLE_RELATIONSHIP_NAME = "text_color_style";
	public static final int TEXT_COLOR_STYLE_RELATIONSHIP_ID = 8213;
	private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_STYLE_DEFINITION = null;

	public static final String FONT_STYLE_RELATIONSHIP_NAME = "font_style";
	public static final int FONT_STYLE_RELATIONSHIP_ID = 8214;
	private static OneToOneRelationshipDefinition<? extends FontStyle> FONT_STYLE_DEFINITION = null;

	public static final String BUTTON_STATE_ATTRIBUTE_NAME = "button_state";
	public static final int BUTTON_STATE_ATTRIBUTE_ID = 8215;
	private static EnumAttributeDefinition<ButtonState> BUTTON_STATE_DEFINITION = null;

	public static final String ACTION_RELATIONSHIP_NAME = "action";
	public static final int ACTION_RELATIONSHIP_ID = 8216;
	private static OneToOneRelationshipDefinition<? extends Action> ACTION_DEFINITION = null;

	public static final String CLICK_ACTION_RELATIONSHIP_NAME = "click_action";
	public static final int CLICK_ACTION_RELATIONSHIP_ID = 8217;
	private static OneToOneRelationshipDefinition<? extends Action> CLICK_ACTION_DEFINITION = null;

	public static final String CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_NAME = "can_be_clicked_when_disabled";
	public static final int CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID = 8218;
	private static BoolAttributeDefinition CAN_BE_CLICKED_WHEN_DISABLED_DEFINITION = null;

	public static final String SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_NAME = "should_perform_click_on_drag_and_hover";
	public static final int SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID = 8219;
	private static BoolAttributeDefinition SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION = null;

	/**
	 * The ids are not one contiguous run. The first eleven members take 8209 through 8219 in
	 * declaration order, the click operation and clicked signal take 8220 and 8221, and click
	 * description and overridden on colour take 10038 and 10407.
	 */
	public static final String CLICK_DESCRIPTION_ATTRIBUTE_NAME = "click_description";
	public static final int CLICK_DESCRIPTION_ATTRIBUTE_ID = 10038;
	private static StringAttributeDefinition CLICK_DESCRIPTION_DEFINITION = null;

	public static final String OVERRIDDEN_ON_COLOR_RELATIONSHIP_NAME = "overridden_on_color";
	public static final int OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID = 10407;
	private static OneToOneRelationshipDefinition<? extends ColorStyle> OVERRIDDEN_ON_COLOR_DEFINITION = null;

	public static final String CLICK_OPERATION_NAME = "click";
	public static final int CLICK_OPERATION_ID = 8220;
	private static OperationDefinition CLICK_DEFINITION = null;

	public static final String CLICKED_SIGNAL_NAME = "clicked";
	public static final int CLICKED_SIGNAL_ID = 8221;
	/**
	 * This definition is typed by ButtonWidgetClickedEvent, the same class that createSignalEvent
	 * builds for this signal's id.
	 */
	private static SignalDefinition<ButtonWidgetClickedEvent> CLICKED_DEFINITION = null;


	/**
	 * Used only to build CLASS_DEFINITION, so outside subclasses this class has exactly one
	 * instance.
	 */
	private ButtonWidgetClass() {

		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets a subclass register under its own name and id while it inherits all of the button
	 * routing below.
	 */
	protected ButtonWidgetClass(String name, int id) {

		super(name, id);
	}


	/**
	 * Names WidgetClass's shared definition as the parent in the model's class hierarchy. This
	 * matches the Java superclass, which receives every id these routers do not handle.
	 */
	@Override
	public void initParentClass() {
		setParentClass(WidgetClass.CLASS_DEFINITION);
	}

	/**
	 * Calls super first, so the inherited members come before the button's own members, and then
	 * adds each definition in declaration order. These getter calls also build any cache that is
	 * not yet filled.
	 */
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {

		super.doAddMembers(members);
		addMember(getTextAttributeDefinition(), members);
		addMember(getIconNameAttributeDefinition(), members);
		addMember(getIconColorStyleRelationshipDefinition(), members);
		addMember(getIconFrameColorStyleRelationshipDefinition(), members);
		addMember(getTextColorStyleRelationshipDefinition(), members);
		addMember(getFontStyleRelationshipDefinition(), members);
		addMember(getButtonStateAttributeDefinition(), members);
		addMember(getActionRelationshipDefinition(), members);
		addMember(getClickActionRelationshipDefinition(), members);
		addMember(getCanBeClickedWhenDisabledAttributeDefinition(), members);
		addMember(getShouldPerformClickOnDragAndHoverAttributeDefinition(), members);
		addMember(getClickDescriptionAttributeDefinition(), members);
		addMember(getOverriddenOnColorRelationshipDefinition(), members);
		addMember(getClickOperationDefinition(), members);
		// getClickedOperationDefinition supplies the clicked signal's definition. That definition
		// goes into the same members list as the attributes, the relationships and the click
		// operation.
		addMember(getClickedOperationDefinition(), members);
	}

	/**
	 * Adds no rules of its own, so only the inherited invariants apply.
	 */
	@Override
	public void addInvariants() {

		super.addInvariants();
	}


	/**
	 * Returns ButtonWidget.class whatever T is, so a subclass reports the base button class unless
	 * it overrides this method.
	 */
	@Override
	public Class<? extends ButtonWidget> getJavaClass() {
		return ButtonWidget.class;
	}

	public StringAttributeDefinition getTextAttributeDefinition() {

		// A null cache means the definition is not built yet. Nothing in this class clears the
		// cache once it is set, so every later call skips construction and returns the same
		// object.
		if (TEXT_DEFINITION == null) {
			TEXT_DEFINITION = new StringAttributeDefinition(TEXT_ATTRIBUTE_NAME, TEXT_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
		}
		// The check runs only when assertions are enabled. With assertions off, the method simply
		// returns the cache.
		assert ButtonWidgetsModule.check(TEXT_DEFINITION != null);
		return TEXT_DEFINITION;
	}

	public StringAttributeDefinition getIconNameAttributeDefinition() {

		if (ICON_NAME_DEFINITION == null) {
			// Icon name and click description are built with the same trailing arguments as text,
			// so the three string attributes differ only in name and id.
			ICON_NAME_DEFINITION = new StringAttributeDefinition(ICON_NAME_ATTRIBUTE_NAME, ICON_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
		}
		assert ButtonWidgetsModule.check(ICON_NAME_DEFINITION != null);
		return ICON_NAME_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends ColorStyle> getIconColorStyleRelationshipDefinition() {

		if (ICON_COLOR_STYLE_DEFINITION == null) {
			// The icon frame, text colour, font and overridden on colour relationships follow this
			// pattern with Ownership.SHARED and a string argument equal to the relationship name.
			ICON_COLOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(ICON_COLOR_STYLE_RELATIONSHIP_NAME, ICON_COLOR_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "icon_color_style", true, 394);
		}
		assert ButtonWidgetsModule.check(ICON_COLOR_STYLE_DEFINITION != null);
		return ICON_COLOR_STYLE_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends ColorStyle> getIconFrameColorStyleRelationshipDefinition() {

		if (ICON_FRAME_COLOR_STYLE_DEFINITION == null) {
			ICON_FRAME_COLOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(ICON_FRAME_COLOR_STYLE_RELATIONSHIP_NAME, ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "icon_frame_color_style", true, 394);
		}
		assert ButtonWidgetsModule.check(ICON_FRAME_COLOR_STYLE_DEFINITION != null);
		return ICON_FRAME_COLOR_STYLE_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorStyleRelationshipDefinition() {

		if (TEXT_COLOR_STYLE_DEFINITION == null) {
			TEXT_COLOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(TEXT_COLOR_STYLE_RELATIONSHIP_NAME, TEXT_COLOR_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_color_style", true, 394);
		}
		assert ButtonWidgetsModule.check(TEXT_COLOR_STYLE_DEFINITION != null);
		return TEXT_COLOR_STYLE_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends FontStyle> getFontStyleRelationshipDefinition() {

		if (FONT_STYLE_DEFINITION == null) {
			FONT_STYLE_DEFINITION = new OneToOneRelationshipDefinition<FontStyle>(FONT_STYLE_RELATIONSHIP_NAME, FONT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, Ownership.SHARED, "font_style", true, 394);
		}
		assert ButtonWidgetsModule.check(FONT_STYLE_DEFINITION != null);
		return FONT_STYLE_DEFINITION;
	}

	public EnumAttributeDefinition<ButtonState> getButtonStateAttributeDefinition() {

		if (BUTTON_STATE_DEFINITION == null) {
			// The default passed here is the value definition at index 0 of the ButtonState enum
			// definition. Reordering that enum's values therefore changes which state this
			// attribute starts from.
			BUTTON_STATE_DEFINITION = new EnumAttributeDefinition<ButtonState>(BUTTON_STATE_ATTRIBUTE_NAME, BUTTON_STATE_ATTRIBUTE_ID, CLASS_DEFINITION, ButtonStateDefinition.ENUM_DEFINITION, ButtonStateDefinition.ENUM_DEFINITION.getValueDefinition(0), 385);
		}
		assert ButtonWidgetsModule.check(BUTTON_STATE_DEFINITION != null);
		return BUTTON_STATE_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends Action> getActionRelationshipDefinition() {

		if (ACTION_DEFINITION == null) {
			// Action and click action both target ActionClass.CLASS_DEFINITION but are separate
			// relationships with separate ids, 8216 and 8217, so each routes to its own field.
			ACTION_DEFINITION = new OneToOneRelationshipDefinition<Action>(ACTION_RELATIONSHIP_NAME, ACTION_RELATIONSHIP_ID, CLASS_DEFINITION, ActionClass.CLASS_DEFINITION, Ownership.SHARED, "action", true, 394);
		}
		assert ButtonWidgetsModule.check(ACTION_DEFINITION != null);
		return ACTION_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends Action> getClickActionRelationshipDefinition() {

		if (CLICK_ACTION_DEFINITION == null) {
			// Of all the relationships here, only click action is built with Ownership.STRONG, and
			// its last argument differs from the others.
			CLICK_ACTION_DEFINITION = new OneToOneRelationshipDefinition<Action>(CLICK_ACTION_RELATIONSHIP_NAME, CLICK_ACTION_RELATIONSHIP_ID, CLASS_DEFINITION, ActionClass.CLASS_DEFINITION, Ownership.STRONG, "click_action", true, 257);
		}
		assert ButtonWidgetsModule.check(CLICK_ACTION_DEFINITION != null);
		return CLICK_ACTION_DEFINITION;
	}

	public BoolAttributeDefinition getCanBeClickedWhenDisabledAttributeDefinition() {

		if (CAN_BE_CLICKED_WHEN_DISABLED_DEFINITION == null) {
			// Both boolean attributes are built with false as the value argument and the same last
			// argument as the string attributes.
			CAN_BE_CLICKED_WHEN_DISABLED_DEFINITION = new BoolAttributeDefinition(CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_NAME, CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		}
		assert ButtonWidgetsModule.check(CAN_BE_CLICKED_WHEN_DISABLED_DEFINITION != null);
		return CAN_BE_CLICKED_WHEN_DISABLED_DEFINITION;
	}

	public BoolAttributeDefinition getShouldPerformClickOnDragAndHoverAttributeDefinition() {

		if (SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION == null) {
			SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION = new BoolAttributeDefinition(SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_NAME, SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		}
		assert ButtonWidgetsModule.check(SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION != null);
		return SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION;
	}

	public StringAttributeDefinition getClickDescriptionAttributeDefinition() {

		if (CLICK_DESCRIPTION_DEFINITION == null) {
			CLICK_DESCRIPTION_DEFINITION = new StringAttributeDefinition(CLICK_DESCRIPTION_ATTRIBUTE_NAME, CLICK_DESCRIPTION_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
		}
		assert ButtonWidgetsModule.check(CLICK_DESCRIPTION_DEFINITION != null);
		return CLICK_DESCRIPTION_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends ColorStyle> getOverriddenOnColorRelationshipDefinition() {

		if (OVERRIDDEN_ON_COLOR_DEFINITION == null) {
			OVERRIDDEN_ON_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(OVERRIDDEN_ON_COLOR_RELATIONSHIP_NAME, OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "overridden_on_color", true, 394);
		}
		assert ButtonWidgetsModule.check(OVERRIDDEN_ON_COLOR_DEFINITION != null);
		return OVERRIDDEN_ON_COLOR_DEFINITION;
	}

	public OperationDefinition getClickOperationDefinition() {

		if (CLICK_DEFINITION == null) {
			// The empty ParameterDefinition array means click takes no parameters, and VoidType is
			// its result type. This is why invokeOperation ignores args for it and returns null.
			CLICK_DEFINITION = new OperationDefinition(CLICK_OPERATION_NAME, CLICK_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
		}
		assert ButtonWidgetsModule.check(CLICK_DEFINITION != null);
		return CLICK_DEFINITION;
	}

	public SignalDefinition<ButtonWidgetClickedEvent> getClickedOperationDefinition() {

		if (CLICKED_DEFINITION == null) {
			// The clicked signal has the same void type and empty parameter list as click, which
			// matches createSignalEvent ignoring its args array for this id.
			CLICKED_DEFINITION = new SignalDefinition<ButtonWidgetClickedEvent>(CLICKED_SIGNAL_NAME, CLICKED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
		}
		assert ButtonWidgetsModule.check(CLICKED_DEFINITION != null);
		return CLICKED_DEFINITION;
	}

	/**
	 * Writes the object's fields directly rather than calling its setters, so
	 * setCanBeClickedWhenDisabled and the listeners it reaches are bypassed.
	 */
	@Override
	protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {

		// These are asserts, so they are skipped when assertions are disabled. A null object would
		// then throw NullPointerException at its first use, and id 0 would reach the switch
		// unchecked.
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		// For example, id 8218 stores value into mCanBeClickedWhenDisabled. Id 8209, the text
		// attribute, is not a boolean here and passes to the superclass, as do the inherited
		// visibility and enabled ids.
		switch (attributeId) {
			case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
				object.mCanBeClickedWhenDisabled = value;
				break;
			}
			case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
				object.mShouldPerformClickOnDragAndHover = value;
				break;
			}
			default: {
				super.initBoolAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	/**
	 * Reads go through the object's accessors rather than its fields, so any logic in those
	 * accessors applies to every read made by id.
	 */
	@Override
	public boolean getBoolAttributeValue(final T object, final int attributeId) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			// The inherited ids here are not declared in this class. They are answered from the
			// object's own accessors instead of being passed to the superclass.
			case IS_VISIBLE_ATTRIBUTE_ID: {
				return object.isVisible();
			}
			case IS_SHOWN_ATTRIBUTE_ID: {
				return object.isShown();
			}
			case IS_ENABLED_ATTRIBUTE_ID: {
				return object.isEnabled();
			}
			case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
				return object.canBeClickedWhenDisabled();
			}
			case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
				return object.shouldPerformClickOnDragAndHover();
			}
			default: {
				return super.getBoolAttributeValue(object, attributeId);
			}
		}
	}

	/**
	 * Handles the visible and enabled ids but not the shown id that getBoolAttributeValue reads.
	 * Setting IS_SHOWN_ATTRIBUTE_ID therefore reaches the superclass.
	 */
	@Override
	public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID: {
				object.setIsVisible(value);
				break;
			}
			case IS_ENABLED_ATTRIBUTE_ID: {
				object.setIsEnabled(value);
				break;
			}
			case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
				object.setCanBeClickedWhenDisabled(value);
				break;
			}
			case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
				object.setShouldPerformClickOnDragAndHover(value);
				break;
			}
			default: {
				super.setBoolAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	/**
	 * Calls the object's doSet methods for the two button booleans only. On this path, the visible
	 * and enabled ids that setBoolAttributeValue handles here go to the superclass.
	 */
	@Override
	public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
				object.doSetCanBeClickedWhenDisabled(value);
				break;
			}
			case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
				object.doSetShouldPerformClickOnDragAndHover(value);
				break;
			}
			default: {
				super.doSetBoolAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	/**
	 * Covers the same five ids as getBoolAttributeValue, so every boolean read here by id can also
	 * be observed here. The listener goes unchanged to the object's add method for that attribute.
	 */
	@Override
	public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID: {
				object.addIsVisibleListener(listener);
				break;
			}
			case IS_SHOWN_ATTRIBUTE_ID: {
				object.addIsShownListener(listener);
				break;
			}
			case IS_ENABLED_ATTRIBUTE_ID: {
				object.addIsEnabledListener(listener);
				break;
			}
			case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
				object.addCanBeClickedWhenDisabledListener(listener);
				break;
			}
			case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
				object.addShouldPerformClickOnDragAndHoverListener(listener);
				break;
			}
			default: {
				super.addBoolAttributeListener(object, attributeId, listener);
				break;
			}
		}
	}

	/**
	 * Matches addBoolAttributeListener id for id, so a listener is removed through the same branch
	 * that registered it.
	 */
	@Override
	public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID: {
				object.removeIsVisibleListener(listener);
				break;
			}
			case IS_SHOWN_ATTRIBUTE_ID: {
				object.removeIsShownListener(listener);
				break;
			}
			case IS_ENABLED_ATTRIBUTE_ID: {
				object.removeIsEnabledListener(listener);
				break;
			}
			case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
				object.removeCanBeClickedWhenDisabledListener(listener);
				break;
			}
			case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
				object.removeShouldPerformClickOnDragAndHoverListener(listener);
				break;
			}
			default: {
				super.removeBoolAttributeListener(object, attributeId, listener);
				break;
			}
		}
	}

	/**
	 * Stores each value in its field exactly as given, null included, without calling setText,
	 * setIconName or setClickDescription.
	 */
	@Override
	protected void initStringAttributeValue(final T object, final int attributeId, final String value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TEXT_ATTRIBUTE_ID: {
				object.mText = value;
				break;
			}
			case ICON_NAME_ATTRIBUTE_ID: {
				object.mIconName = value;
				break;
			}
			case CLICK_DESCRIPTION_ATTRIBUTE_ID: {
				object.mClickDescription = value;
				break;
			}
			default: {
				super.initStringAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	/**
	 * Text, icon name and click description come from the object's getters. Ids not matched here
	 * are answered by the superclass.
	 */
	@Override
	public String getStringAttributeValue(final T object, final int attributeId) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			// The tooltip text is read through this class under an inherited id that is not among
			// this class's declared members.
			case TOOLTIP_TEXT_ATTRIBUTE_ID: {
				return object.getTooltipText();
			}
			case TEXT_ATTRIBUTE_ID: {
				return object.getText();
			}
			case ICON_NAME_ATTRIBUTE_ID: {
				return object.getIconName();
			}
			case CLICK_DESCRIPTION_ATTRIBUTE_ID: {
				return object.getClickDescription();
			}
			default: {
				return super.getStringAttributeValue(object, attributeId);
			}
		}
	}

	/**
	 * Handles the same four ids as getStringAttributeValue, tooltip text included, so each string
	 * read here by id can also be set here.
	 */
	@Override
	public void setStringAttributeValue(final T object, final int attributeId, final String value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID: {
				object.setTooltipText(value);
				break;
			}
			case TEXT_ATTRIBUTE_ID: {
				object.setText(value);
				break;
			}
			case ICON_NAME_ATTRIBUTE_ID: {
				object.setIconName(value);
				break;
			}
			case CLICK_DESCRIPTION_ATTRIBUTE_ID: {
				object.setClickDescription(value);
				break;
			}
			default: {
				super.setStringAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	/**
	 * Tooltip text has no case on this path, so doSet for it goes to the superclass, while the
	 * three button strings call the object's doSet methods.
	 */
	@Override
	public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TEXT_ATTRIBUTE_ID: {
				object.doSetText(value);
				break;
			}
			case ICON_NAME_ATTRIBUTE_ID: {
				object.doSetIconName(value);
				break;
			}
			case CLICK_DESCRIPTION_ATTRIBUTE_ID: {
				object.doSetClickDescription(value);
				break;
			}
			default: {
				super.doSetStringAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	/**
	 * Covers the same four ids as getStringAttributeValue and setStringAttributeValue.
	 */
	@Override
	public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID: {
				object.addTooltipTextListener(listener);
				break;
			}
			case TEXT_ATTRIBUTE_ID: {
				object.addTextListener(listener);
				break;
			}
			case ICON_NAME_ATTRIBUTE_ID: {
				object.addIconNameListener(listener);
				break;
			}
			case CLICK_DESCRIPTION_ATTRIBUTE_ID: {
				object.addClickDescriptionListener(listener);
				break;
			}
			default: {
				super.addStringAttributeListener(object, attributeId, listener);
				break;
			}
		}
	}

	/**
	 * Matches addStringAttributeListener id for id, so removal reaches the same object method that
	 * registration used.
	 */
	@Override
	public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID: {
				object.removeTooltipTextListener(listener);
				break;
			}
			case TEXT_ATTRIBUTE_ID: {
				object.removeTextListener(listener);
				break;
			}
			case ICON_NAME_ATTRIBUTE_ID: {
				object.removeIconNameListener(listener);
				break;
			}
			case CLICK_DESCRIPTION_ATTRIBUTE_ID: {
				object.removeClickDescriptionListener(listener);
				break;
			}
			default: {
				super.removeStringAttributeListener(object, attributeId, listener);
				break;
			}
		}
	}

	/**
	 * The cast throws ClassCastException if value is an EnumValue that is not a ButtonState. A
	 * null value passes the cast and is stored.
	 */
	@Override
	protected void initEnumAttributeValue(final T object, final int attributeId, final EnumValue value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case BUTTON_STATE_ATTRIBUTE_ID: {
				object.mButtonState = (ButtonState)value;
				break;
			}
			default: {
				super.initEnumAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	/**
	 * The inherited focus state is read here too. Button state is the only enum attribute
	 * this class declares.
	 */
	@Override
	public EnumValue getEnumAttributeValue(final T object, final int attributeId) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case FOCUS_STATE_ATTRIBUTE_ID: {
				return object.getFocusState();
			}
			case BUTTON_STATE_ATTRIBUTE_ID: {
				return object.getButtonState();
			}
			default: {
				return super.getEnumAttributeValue(object, attributeId);
			}
		}
	}

	/**
	 * This class does not override setEnumAttributeValue, so setting button state by id follows
	 * the superclass. Only the init path, this doSet path and the listener paths are routed here,
	 * and focus state reaches the superclass here.
	 */
	@Override
	public void doSetEnumAttributeValue(final T object, final int attributeId, final EnumValue value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case BUTTON_STATE_ATTRIBUTE_ID: {
				object.doSetButtonState((ButtonState)value);
				break;
			}
			default: {
				super.doSetEnumAttributeValue(object, attributeId, value);
				break;
			}
		}
	}

	/**
	 * Only button state is routed here. Focus state, although getEnumAttributeValue reads it,
	 * reaches the superclass for listeners.
	 */
	@Override
	public void addEnumAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent> listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case BUTTON_STATE_ATTRIBUTE_ID: {
				object.addButtonStateListener(listener);
				break;
			}
			default: {
				super.addEnumAttributeListener(object, attributeId, listener);
				break;
			}
		}
	}

	@Override
	public void removeEnumAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent> listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case BUTTON_STATE_ATTRIBUTE_ID: {
				object.removeButtonStateListener(listener);
				break;
			}
			default: {
				super.removeEnumAttributeListener(object, attributeId, listener);
				break;
			}
		}
	}

	/**
	 * Each branch casts value to the relationship's declared type before storing it. A value of
	 * the wrong type throws ClassCastException, and null is stored as is. Click action is written
	 * here, although the set, doSet and listener paths below have no case for it.
	 */
	@Override
	protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID: {
				object.mIconColorStyle = (ColorStyle)value;
				break;
			}
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID: {
				object.mIconFrameColorStyle = (ColorStyle)value;
				break;
			}
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID: {
				object.mTextColorStyle = (ColorStyle)value;
				break;
			}
			case FONT_STYLE_RELATIONSHIP_ID: {
				object.mFontStyle = (FontStyle)value;
				break;
			}
			case ACTION_RELATIONSHIP_ID: {
				object.mAction = (Action)value;
				break;
			}
			case CLICK_ACTION_RELATIONSHIP_ID: {
				object.mClickAction = (Action)value;
				break;
			}
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID: {
				object.mOverriddenOnColor = (ColorStyle)value;
				break;
			}
			default: {
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
			}
		}
	}

	/**
	 * This switch has no default branch. Each case returns, so an unmatched id leaves the switch
	 * and reaches the superclass call after it, which has the same effect as a default.
	 */
	@Override
	public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID: {
				return object.getParentWidget();
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID: {
				return object.getBackgroundColor();
			}
			case ICON_COLOR_STYLE_RELATIONSHIP_ID: {
				return object.getIconColorStyle();
			}
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID: {
				return object.getIconFrameColorStyle();
			}
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID: {
				return object.getTextColorStyle();
			}
			case FONT_STYLE_RELATIONSHIP_ID: {
				return object.getFontStyle();
			}
			case ACTION_RELATIONSHIP_ID: {
				return object.getAction();
			}
			case CLICK_ACTION_RELATIONSHIP_ID: {
				return object.getClickAction();
			}
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID: {
				return object.getOverriddenOnColor();
			}
		}
		return super.getOneToOneRelationshipValue(object, relationshipId);
	}

	/**
	 * The inherited parent widget and background colour are set here before the button's own
	 * relationships. Each case returns, so a handled id never reaches the superclass.
	 */
	@Override
	public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {

		// Click action has no case below, so setting it by id goes to the superclass after the
		// switch.
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID: {
				object.setParentWidget((Widget)value);
				return;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID: {
				object.setBackgroundColor((ColorStyle)value);
				return;
			}
			case ICON_COLOR_STYLE_RELATIONSHIP_ID: {
				object.setIconColorStyle((ColorStyle)value);
				return;
			}
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID: {
				object.setIconFrameColorStyle((ColorStyle)value);
				return;
			}
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID: {
				object.setTextColorStyle((ColorStyle)value);
				return;
			}
			case FONT_STYLE_RELATIONSHIP_ID: {
				object.setFontStyle((FontStyle)value);
				return;
			}
			case ACTION_RELATIONSHIP_ID: {
				object.setAction((Action)value);
				return;
			}
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID: {
				object.setOverriddenOnColor((ColorStyle)value);
				return;
			}
		}
		super.setOneToOneRelationshipValue(object, relationshipId, value);
	}

	/**
	 * The doSet path handles only the button's declared relationships. The inherited ids handled
	 * by setOneToOneRelationshipValue reach the superclass here.
	 */
	@Override
	public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID: {
				object.doSetIconColorStyle((ColorStyle)value);
				return;
			}
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID: {
				object.doSetIconFrameColorStyle((ColorStyle)value);
				return;
			}
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID: {
				object.doSetTextColorStyle((ColorStyle)value);
				return;
			}
			case FONT_STYLE_RELATIONSHIP_ID: {
				object.doSetFontStyle((FontStyle)value);
				return;
			}
			case ACTION_RELATIONSHIP_ID: {
				object.doSetAction((Action)value);
				return;
			}
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID: {
				object.doSetOverriddenOnColor((ColorStyle)value);
				return;
			}
		}
		super.doSetOneToOneRelationshipValue(object, relationshipId, value);
	}

	/**
	 * The raw EventListener cast drops the generic type so that a ValueChangedEvent of ModelObject
	 * listener can be passed to the object's typed add methods. The compiler treats this as
	 * unchecked and does not check the event type here.
	 */
	@Override
	protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID: {
				object.addParentWidgetListener((EventListener) listener);
				return;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID: {
				object.addBackgroundColorListener((EventListener) listener);
				return;
			}
			case ICON_COLOR_STYLE_RELATIONSHIP_ID: {
				object.addIconColorStyleListener((EventListener) listener);
				return;
			}
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID: {
				object.addIconFrameColorStyleListener((EventListener) listener);
				return;
			}
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID: {
				object.addTextColorStyleListener((EventListener) listener);
				return;
			}
			case FONT_STYLE_RELATIONSHIP_ID: {
				object.addFontStyleListener((EventListener) listener);
				return;
			}
			case ACTION_RELATIONSHIP_ID: {
				object.addActionListener((EventListener) listener);
				return;
			}
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID: {
				object.addOverriddenOnColorListener((EventListener) listener);
				return;
			}
		}
		super.addOneToOneRelationshipListener(object, relationshipId, listener);
	}

	/**
	 * Handles the same eight ids as addOneToOneRelationshipListener, so a listener is removed from
	 * the same object method it was added through.
	 */
	@Override
	protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID: {
				object.removeParentWidgetListener((EventListener) listener);
				return;
			}
			case BACKGROUND_COLOR_RELATIONSHIP_ID: {
				object.removeBackgroundColorListener((EventListener) listener);
				return;
			}
			case ICON_COLOR_STYLE_RELATIONSHIP_ID: {
				object.removeIconColorStyleListener((EventListener) listener);
				return;
			}
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID: {
				object.removeIconFrameColorStyleListener((EventListener) listener);
				return;
			}
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID: {
				object.removeTextColorStyleListener((EventListener) listener);
				return;
			}
			case FONT_STYLE_RELATIONSHIP_ID: {
				object.removeFontStyleListener((EventListener) listener);
				return;
			}
			case ACTION_RELATIONSHIP_ID: {
				object.removeActionListener((EventListener) listener);
				return;
			}
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID: {
				object.removeOverriddenOnColorListener((EventListener) listener);
				return;
			}
		}
		super.removeOneToOneRelationshipListener(object, relationshipId, listener);
	}

	/**
	 * Click takes no arguments, so args is not read for it, and null stands for the operation's
	 * void result. Other ids reach the superclass with args unchanged.
	 */
	@Override
	public Object invokeOperation(final T object, final int operationId, final List<?> args) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(operationId != 0);
		switch (operationId) {
			case CLICK_OPERATION_ID: {
				object.click();
				return null;
			}
			default: {
				return super.invokeOperation(object, operationId, args);
			}
		}
	}

	/**
	 * Wraps the button itself in a new ButtonWidgetClickedEvent, so the event names the object
	 * that fired the signal. The args array is not read, which matches the signal's empty
	 * parameter list.
	 */
	@Override
	protected Object createSignalEvent(final T object, final int signalId, final Object[] args) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(signalId != 0);
		switch (signalId) {
			case CLICKED_SIGNAL_ID: {
				return new ButtonWidgetClickedEvent(object);
			}
		}
		return null;
	}

	/**
	 * The event must be non-null, and for the clicked id it must be a ButtonWidgetClickedEvent
	 * such as createSignalEvent builds. Any other type makes the cast throw ClassCastException.
	 */
	@Override
	protected void fireSignal(final T object, final int signalId, final Object event) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(signalId != 0);
		assert ButtonWidgetsModule.check(event != null);
		switch (signalId) {
			case CLICKED_SIGNAL_ID: {
				object.fireClicked((ButtonWidgetClickedEvent)event);
				break;
			}
			default: {
				super.fireSignal(object, signalId, event);
				break;
			}
		}
	}

	/**
	 * The listener is a raw EventListener, so no event type is checked when it is attached to the
	 * clicked signal.
	 */
	@Override
	protected void addSignalListener(final T object, final int signalId, final EventListener listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(signalId != 0);
		switch (signalId) {
			case CLICKED_SIGNAL_ID: {
				object.addClickedListener(listener);
				break;
			}
			default: {
				super.addSignalListener(object, signalId, listener);
				break;
			}
		}
	}

	/**
	 * Matches addSignalListener, so a listener attached under the clicked id is detached through
	 * the same object method.
	 */
	@Override
	protected void removeSignalListener(final T object, final int signalId, final EventListener listener) {

		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(signalId != 0);
		switch (signalId) {
			case CLICKED_SIGNAL_ID: {
				object.removeClickedListener(listener);
				break;
			}
			default: {
				super.removeSignalListener(object, signalId, listener);
				break;
			}
		}
	}


}
