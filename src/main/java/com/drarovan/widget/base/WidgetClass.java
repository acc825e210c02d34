/*
 * Describes the model's reflective class for Widget. It declares the names and numeric ids of the
 * widget's attributes and relationships, builds their definition objects lazily, and registers
 * them after the members inherited from AutomatableClass. Generic code that holds only a member id
 * reaches a concrete widget through the dispatch methods further down. Each dispatch method is a
 * switch that maps an id to the matching Widget field, getter, setter or listener method, and
 * passes every other id to the superclass. The definition objects are kept in static fields, so
 * CLASS_DEFINITION and every subclass instance share them.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

/**
 * The type parameter lets a subclass narrow the widget type that its dispatch methods accept,
 * while CLASS_DEFINITION itself is bound to Widget.
 */
public class WidgetClass<T extends Widget> extends AutomatableClass<T> {
	public static final String CLASS_NAME = "widget";
	public static final String FULL_CLASS_NAME = "base_widgets.widget";
	public static final int CLASS_ID = 2083;
	/**
	 * Created through the raw type, and the annotation suppresses the raw-type warning this
	 * produces. Every member definition below names this instance as its owning class, including
	 * the target of the parent and child widget links.
	 */
	@SuppressWarnings("rawtypes")
	public static final WidgetClass<Widget> CLASS_DEFINITION = new WidgetClass();
	
	public static final String PARENT_WIDGET_RELATIONSHIP_NAME = "parent_widget";
	public static final int PARENT_WIDGET_RELATIONSHIP_ID = 7598;
	/**
	 * Stays null until getParentWidgetRelationshipDefinition first runs. The same lazy pattern
	 * applies to each *_DEFINITION field below, and each one is read and written only inside its
	 * own getter.
	 */
	private static OneToOneRelationshipDefinition<? extends Widget> PARENT_WIDGET_DEFINITION = null;
	
	public static final String CHILD_WIDGETS_RELATIONSHIP_NAME = "child_widgets";
	public static final int CHILD_WIDGETS_RELATIONSHIP_ID = 7599;
	private static OneToManyRelationshipDefinition<? extends Widget> CHILD_WIDGETS_DEFINITION = null;
	
	public static final String IS_VISIBLE_ATTRIBUTE_NAME = "is_visible";
	public static final int IS_VISIBLE_ATTRIBUTE_ID = 7600;
	private static BoolAttributeDefinition IS_VISIBLE_DEFINITION = null;
	
	public static final String IS_SHOWN_ATTRIBUTE_NAME = "is_shown";
	public static final int IS_SHOWN_ATTRIBUTE_ID = 7601;
	private static BoolAttributeDefinition IS_SHOWN_DEFINITION = null;
	
	public static final String IS_ENABLED_ATTRIBUTE_NAME = "is_enabled";
	public static final int IS_ENABLED_ATTRIBUTE_ID = 7602;
	private static BoolAttributeDefinition IS_ENABLED_DEFINITION = null;
	
	public static final String FOCUS_STATE_ATTRIBUTE_NAME = "focus_state";
	public static final int FOCUS_STATE_ATTRIBUTE_ID = 7603;
	private static EnumAttributeDefinition<FocusState> FOCUS_STATE_DEFINITION = null;
	
	public static final String OPACITY_ATTRIBUTE_NAME = "opacity";
	public static final int OPACITY_ATTRIBUTE_ID = 7604;
	private static DoubleAttributeDefinition OPACITY_DEFINITION = null;
	
	public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
	public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7605;
	private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
	
	public static final String TOOLTIP_TEXT_ATTRIBUTE_NAME = "tooltip_text";
	public static final int TOOLTIP_TEXT_ATTRIBUTE_ID = 7607;
	private static StringAttributeDefinition TOOLTIP_TEXT_DEFINITION = null;
	
	/**
	 * Called only to build CLASS_DEFINITION, and passes this class's own name and id.
	 */
	private WidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	/**
	 * Lets a subclass register under its own name and id while reusing the dispatch cases declared
	 * here.
	 */
	protected WidgetClass(final String className, final int classId) {
		super(className, classId);
	}
	
	/**
	 * Links this class to AutomatableClass.CLASS_DEFINITION as its parent in the model's class
	 * hierarchy.
	 */
	public void initParentClass() {
		setParentClass(AutomatableClass.CLASS_DEFINITION);
	}
	
	/**
	 * Calls the superclass first, so inherited members come before the widget's own in memberList.
	 * The nine widget members are then added in the order listed. Each getter call creates its
	 * definition if it does not exist yet, so this method also fills the static definition fields.
	 */
	protected void doAddMembers(final List<MemberDefinition> memberList) {
		super.doAddMembers(memberList);
		addMember(getParentWidgetRelationshipDefinition(), memberList);
		addMember(getChildWidgetsRelationshipDefinition(), memberList);
		addMember(getIsVisibleAttributeDefinition(), memberList);
		addMember(getIsShownAttributeDefinition(), memberList);
		addMember(getIsEnabledAttributeDefinition(), memberList);
		addMember(getFocusStateAttributeDefinition(), memberList);
		addMember(getOpacityAttributeDefinition(), memberList);
		addMember(getBackgroundColorRelationshipDefinition(), memberList);
		addMember(getTooltipTextAttributeDefinition(), memberList);
	}
	
	/**
	 * Adds no invariants beyond those of the superclass.
	 */
	public void addInvariants() {
		super.addInvariants();
	}
	
	/**
	 * A subclass that does not override this also reports Widget.class.
	 */
	public Class<? extends Widget> getJavaClass() {
		return Widget.class;
	}
	
	/**
	 * Creates the parent link on first call and returns the cached one after that. It is a
	 * one-to-one relationship from a widget to another widget, with CLASS_DEFINITION at both ends
	 * and weak ownership. The assert runs only when assertions are enabled, and then it only
	 * confirms that the field was filled.
	 */
	public OneToOneRelationshipDefinition<? extends Widget> getParentWidgetRelationshipDefinition() {
		if (PARENT_WIDGET_DEFINITION == null)
		{
			PARENT_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<Widget>
			(PARENT_WIDGET_RELATIONSHIP_NAME, PARENT_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION, CLASS_DEFINITION, Ownership.WEAK, "parent_widget", true, 394);
		}
		assert BaseWidgetsModule.check(PARENT_WIDGET_DEFINITION != null);
		return PARENT_WIDGET_DEFINITION;
	}
	
	/**
	 * Counterpart of the parent link. It is a one-to-many relationship from widget to widget with
	 * shared ownership, and its item name is child_widget.
	 */
	public OneToManyRelationshipDefinition<? extends Widget> getChildWidgetsRelationshipDefinition() {
		if (CHILD_WIDGETS_DEFINITION == null)
		{
			CHILD_WIDGETS_DEFINITION = new OneToManyRelationshipDefinition<Widget>
			(CHILD_WIDGETS_RELATIONSHIP_NAME, CHILD_WIDGETS_RELATIONSHIP_ID, CLASS_DEFINITION, CLASS_DEFINITION, Ownership.SHARED, "child_widget", 0, null, 385);
		}
		assert BaseWidgetsModule.check(CHILD_WIDGETS_DEFINITION != null);
		return CHILD_WIDGETS_DEFINITION;
	}
	
	/**
	 * IS_VISIBLE and IS_ENABLED are built from the same arguments apart from name and id. IS_SHOWN
	 * passes false instead of true and has a different final number.
	 */
	public BoolAttributeDefinition getIsVisibleAttributeDefinition() {
		if (IS_VISIBLE_DEFINITION == null)
		{
			IS_VISIBLE_DEFINITION = new BoolAttributeDefinition
			(IS_VISIBLE_ATTRIBUTE_NAME, IS_VISIBLE_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
		}
		assert BaseWidgetsModule.check(IS_VISIBLE_DEFINITION != null);
		return IS_VISIBLE_DEFINITION;
	}
	
	public BoolAttributeDefinition getIsShownAttributeDefinition() {
		if (IS_SHOWN_DEFINITION == null)
		{
			IS_SHOWN_DEFINITION = new BoolAttributeDefinition
			(IS_SHOWN_ATTRIBUTE_NAME, IS_SHOWN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 392);
		}
		assert BaseWidgetsModule.check(IS_SHOWN_DEFINITION != null);
		return IS_SHOWN_DEFINITION;
	}
	
	public BoolAttributeDefinition getIsEnabledAttributeDefinition() {
		if (IS_ENABLED_DEFINITION == null)
		{
			IS_ENABLED_DEFINITION = new BoolAttributeDefinition
			(IS_ENABLED_ATTRIBUTE_NAME, IS_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
		}
		assert BaseWidgetsModule.check(IS_ENABLED_DEFINITION != null);
		return IS_ENABLED_DEFINITION;
	}
	
	/**
	 * Binds the attribute to FocusStateDefinition.ENUM_DEFINITION and also passes that enum's
	 * value definition at index 0.
	 */
	public EnumAttributeDefinition<FocusState> getFocusStateAttributeDefinition() {
		if (FOCUS_STATE_DEFINITION == null)
		{
			FOCUS_STATE_DEFINITION = new EnumAttributeDefinition<FocusState>
			(FOCUS_STATE_ATTRIBUTE_NAME, FOCUS_STATE_ATTRIBUTE_ID, CLASS_DEFINITION, FocusStateDefinition.ENUM_DEFINITION, FocusStateDefinition.ENUM_DEFINITION.getValueDefinition(0), 385);
		}
		assert BaseWidgetsModule.check(FOCUS_STATE_DEFINITION != null);
		return FOCUS_STATE_DEFINITION;
	}
	
	/**
	 * The constructor receives 1.0, then the shared trailing number, then 0.0 and 1.0. Any check
	 * on those values happens inside DoubleAttributeDefinition, not in this class.
	 */
	public DoubleAttributeDefinition getOpacityAttributeDefinition() {
		if (OPACITY_DEFINITION == null)
		{
			OPACITY_DEFINITION = new DoubleAttributeDefinition
			(OPACITY_ATTRIBUTE_NAME, OPACITY_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0, 394, 0.0, 1.0);
		}
		assert BaseWidgetsModule.check(OPACITY_DEFINITION != null);
		return OPACITY_DEFINITION;
	}
	
	/**
	 * Unlike the widget links, the target class here is ColorStyleClass.CLASS_DEFINITION, so the
	 * related object is a ColorStyle. Ownership is shared.
	 */
	public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition() {
		if (BACKGROUND_COLOR_DEFINITION == null)
		{
			BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>
			(BACKGROUND_COLOR_RELATIONSHIP_NAME, BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "background_color", true, 394);
		}
		assert BaseWidgetsModule.check(BACKGROUND_COLOR_DEFINITION != null);
		return BACKGROUND_COLOR_DEFINITION;
	}
	
	/**
	 * Defines the tooltip text attribute. A value for this id set through initStringAttributeValue
	 * goes straight into the widget field.
	 */
	public StringAttributeDefinition getTooltipTextAttributeDefinition() {
		if (TOOLTIP_TEXT_DEFINITION == null)
		{
			TOOLTIP_TEXT_DEFINITION = new StringAttributeDefinition
			(TOOLTIP_TEXT_ATTRIBUTE_NAME, TOOLTIP_TEXT_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
		}
		assert BaseWidgetsModule.check(TOOLTIP_TEXT_DEFINITION != null);
		return TOOLTIP_TEXT_DEFINITION;
	}
	
	/**
	 * Writes the widget's backing fields directly instead of calling its setters, so this path
	 * skips whatever those setters do. Ids other than the three flags go up the superclass chain.
	 * The two asserts state the preconditions for every dispatch method in this class: a non-null
	 * object and a non-zero id.
	 */
	protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.mIsVisible = value;
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.mIsShown = value;
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.mIsEnabled = value;
				break;
			default:
				super.initBoolAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * Example: id 7601 matches IS_SHOWN_ATTRIBUTE_ID and returns object.isShown(). An id this
	 * class does not declare, such as one belonging to AutomatableClass, falls to the default
	 * branch and is resolved by the superclass.
	 */
	public boolean getBoolAttributeValue(final T object, final int attributeId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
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
	 * Routes the listed flags to the widget's public setters and passes any other id to the
	 * superclass.
	 */
	public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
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
	 * Routes each flag to the widget's doSet method instead of its public setter. A caller chooses
	 * between the two paths by calling either setBoolAttributeValue or this method.
	 */
	public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID:
			object.doSetIsVisible(value);
			break;
		case IS_SHOWN_ATTRIBUTE_ID:
			object.doSetIsShown(value);
			break;
		case IS_ENABLED_ATTRIBUTE_ID:
			object.doSetIsEnabled(value);
			break;
		default:
			super.doSetBoolAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * Registers the listener on the widget's own per-attribute listener list. This class keeps no
	 * listener state of its own.
	 */
	public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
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
	 * Mirror of addBoolAttributeListener. The id must match the one used when adding, because the
	 * id chooses which of the widget's lists the listener is removed from.
	 */
	public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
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
	
	/**
	 * Stores the value unchanged in mOpacity. This method applies no range check to the value.
	 */
	protected void initDoubleAttributeValue(final T object, final int attributeId, final double value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case OPACITY_ATTRIBUTE_ID:
				object.mOpacity = value;
				break;
			default:
				super.initDoubleAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * Returns what getOpacity reports. Any id other than OPACITY_ATTRIBUTE_ID, which is 7604, is
	 * resolved by the superclass.
	 */
	public double getDoubleAttributeValue(final T object, final int attributeId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case OPACITY_ATTRIBUTE_ID:
			return object.getOpacity();
		default:
			return super.getDoubleAttributeValue(object, attributeId);
		}
	}
	
	/**
	 * Public-setter path for opacity. doSetDoubleAttributeValue below is the matching doSet path.
	 */
	public void setDoubleAttributeValue(final T object, final int attributeId, final double value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case OPACITY_ATTRIBUTE_ID:
			object.setOpacity(value);
			break;
		default:
			super.setDoubleAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * Mirrors setDoubleAttributeValue but calls doSetOpacity instead of setOpacity.
	 */
	public void doSetDoubleAttributeValue(final T object, final int attributeId, final double value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case OPACITY_ATTRIBUTE_ID:
			object.doSetOpacity(value);
			break;
		default:
			super.doSetDoubleAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * Forwards listener registration to the widget, in the same way as for the boolean attributes.
	 */
	public void addDoubleAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Double>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case OPACITY_ATTRIBUTE_ID:
				object.addOpacityListener(listener);
				break;
			default:
				super.addDoubleAttributeListener(object, attributeId, listener);
		}
	}
	
	public void removeDoubleAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Double>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case OPACITY_ATTRIBUTE_ID:
				object.removeOpacityListener(listener);
				break;
			default:
				super.removeDoubleAttributeListener(object, attributeId, listener);
		}
	}
	
	/**
	 * Stores the string reference as given, including null, in mTooltipText without calling
	 * setTooltipText.
	 */
	protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.mTooltipText = value;
				break;
			default:
				super.initStringAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * Reads the tooltip through the widget's getter rather than its field, unlike
	 * initStringAttributeValue, which writes the field.
	 */
	public String getStringAttributeValue(final T object, final int attributeId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			return object.getTooltipText();
		default:
			return super.getStringAttributeValue(object, attributeId);
		}
	}
	
	/**
	 * Uses the widget's public setter. The doSet path follows in doSetStringAttributeValue.
	 */
	public void setStringAttributeValue(final T object, final int attributeId, final String value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			object.setTooltipText(value);
			break;
		default:
			super.setStringAttributeValue(object, attributeId, value);
		}
	}
	
	public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
			object.doSetTooltipText(value);
			break;
		default:
			super.doSetStringAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * Hands the listener to the widget's tooltip listener list. Ids this class does not declare
	 * are passed up the chain.
	 */
	public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.addTooltipTextListener(listener);
				break;
			default:
				super.addStringAttributeListener(object, attributeId, listener);
		}
	}
	
	public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.removeTooltipTextListener(listener);
				break;
			default:
				super.removeStringAttributeListener(object, attributeId, listener);
		}
	}
	
	/**
	 * The cast to FocusState throws ClassCastException if value is an EnumValue of another type. A
	 * null value passes the cast and is stored in mFocusState as it is.
	 */
	protected void initEnumAttributeValue(final T object, final int attributeId, final EnumValue value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case FOCUS_STATE_ATTRIBUTE_ID:
				object.mFocusState = (FocusState)value;
				break;
			default:
				super.initEnumAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * Returns the widget's FocusState as an EnumValue. Other ids go up the chain.
	 */
	public EnumValue getEnumAttributeValue(final T object, final int attributeId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case FOCUS_STATE_ATTRIBUTE_ID:
			return object.getFocusState();
		default:
			return super.getEnumAttributeValue(object, attributeId);
		}
	}
	
	/**
	 * Casts in the same way as initEnumAttributeValue and hands the result to doSetFocusState.
	 */
	public void doSetEnumAttributeValue(final T object, final int attributeId, final EnumValue value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case FOCUS_STATE_ATTRIBUTE_ID:
			object.doSetFocusState((FocusState)value);
			break;
		default:
			super.doSetEnumAttributeValue(object, attributeId, value);
		}
	}
	
	/**
	 * The listener is typed on the raw ValueChangedEvent and is handed unchanged to the widget's
	 * focus-state listener list.
	 */
	public void addEnumAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case FOCUS_STATE_ATTRIBUTE_ID:
				object.addFocusStateListener(listener);
				break;
			default:
				super.addEnumAttributeListener(object, attributeId, listener);
		}
	}
	
	public void removeEnumAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId)
		{
			case FOCUS_STATE_ATTRIBUTE_ID:
				object.removeFocusStateListener(listener);
				break;
			default:
				super.removeEnumAttributeListener(object, attributeId, listener);
		}
	}
	
	/**
	 * Each relationship id chooses both the target field and the cast. Id 7598 stores a Widget in
	 * mParentWidget, and id 7605 stores a ColorStyle in mBackgroundColor. A value of the wrong
	 * type throws ClassCastException before the field is written, and null is stored as it is.
	 */
	protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.mParentWidget = (Widget)value;
				break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.mBackgroundColor = (ColorStyle)value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
		}
	}
	
	/**
	 * Reads both relationships through the widget's getters and returns them typed as ModelObject.
	 */
	public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			return object.getParentWidget();
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			return object.getBackgroundColor();
		default:
			return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}
	
	/**
	 * Each case ends with return instead of break, which has the same effect because nothing
	 * follows the switch.
	 */
	public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			object.setParentWidget((Widget)value);
			return;
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.setBackgroundColor((ColorStyle)value);
			return;
		default:
			super.setOneToOneRelationshipValue(object, relationshipId, value);
			return;
		}
	}
	
	/**
	 * doSet counterpart of setOneToOneRelationshipValue, with the same casts and the same failure
	 * on a value of the wrong type.
	 */
	public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
			object.doSetParentWidget((Widget)value);
			return;
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.doSetBackgroundColor((ColorStyle)value);
			return;
		default:
			super.doSetOneToOneRelationshipValue(object, relationshipId, value);
			return;
		}
	}
	
	/**
	 * The listener is cast to the raw EventListener type before it is handed to the widget. This
	 * removes the generic type check at this call, and no runtime check on the listener's event
	 * type takes place here.
	 */
	protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.addParentWidgetListener((EventListener) listener);
				return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.addBackgroundColorListener((EventListener) listener);
				return;
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
				return;
		}
	}
	
	/**
	 * Mirror of addOneToOneRelationshipListener. The same relationship id is needed to reach the
	 * list the listener was added to.
	 */
	protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.removeParentWidgetListener((EventListener) listener);
				return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.removeBackgroundColorListener((EventListener) listener);
				return;
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				return;
		}
	}
	
	/**
	 * The cast to List<Widget> is unchecked, so the elements are not verified here. The widget
	 * keeps the same list object, so later changes made through the caller's reference also appear
	 * in mChildWidgets.
	 */
	protected void initOneToManyRelationshipValue(final T object, final int relationshipId, final List<? extends ModelObject> value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
				object.mChildWidgets = (List<Widget>)value;
				break;
			default:
				super.initOneToManyRelationshipValue(object, relationshipId, value);
		}
	}
	
	/**
	 * Returns the list supplied by getChildWidgets. Whether that is the backing list or a copy is
	 * decided by the widget.
	 */
	public List<? extends ModelObject> getOneToManyRelationshipValue(final T object, final int relationshipId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
			return object.getChildWidgets();
		default:
			return super.getOneToManyRelationshipValue(object, relationshipId);
		}
	}
	
	/**
	 * The count comes from getChildWidgetCount, not from this class measuring a list.
	 */
	public int getOneToManyRelationshipCount(final T object, final int relationshipId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
			return object.getChildWidgetCount();
		default:
			return super.getOneToManyRelationshipCount(object, relationshipId);
		}
	}
	
	/**
	 * Only the lower bound of index is asserted here. The upper bound is left to getChildWidgetAt.
	 */
	public ModelObject getOneToManyRelationshipItemAt(final T object, final int relationshipId, final int index) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(index >= 0);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
			return object.getChildWidgetAt(index);
		default:
			return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
		}
	}
	
	/**
	 * item must be non-null and, for the child list, a Widget. Any other ModelObject subtype
	 * throws ClassCastException at the cast.
	 */
	public int getOneToManyRelationshipItemIndex(final T object, final int relationshipId, final ModelObject item) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(item != null);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
			return object.getChildWidgetIndex((Widget)item);
		default:
			return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
		}
	}
	
	/**
	 * Example: inserting into an empty child list passes the assert with 0 >= 0 and calls
	 * doAddChildWidget(item, 0). Only the lower bound of insertIndex is checked in this method.
	 */
	protected void doAddOneToManyRelationshipItem(final T object, final int relationshipId, final ModelObject itemToInsert, final int insertIndex) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(itemToInsert != null);
		assert BaseWidgetsModule.check(insertIndex >= 0);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
			object.doAddChildWidget((Widget)itemToInsert, insertIndex);
			return;
		default:
			super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
			return;
		}
	}
	
	/**
	 * Passes both the item and its position to doRemoveChildWidget, so the widget can remove that
	 * exact entry.
	 */
	protected void doRemoveOneToManyRelationshipItem(final T object, final int relationshipId, final ModelObject item, final int index, final boolean isDeleting) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(item != null);
		assert BaseWidgetsModule.check(index >= 0);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
			object.doRemoveChildWidget((Widget)item, index);
			return;
		default:
			super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
			return;
		}
	}
	
	/**
	 * Clears the whole child list with a single doClearChildWidgets call instead of removing items
	 * one at a time here.
	 */
	protected void doRemoveAllItems(final T object, final int relationshipId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
			object.doClearChildWidgets();
			return;
		default:
			super.doRemoveAllItems(object, relationshipId);
			return;
		}
	}
	
	/**
	 * Unlike the one-to-one listener methods, this one asserts a non-null listener before the
	 * unchecked cast to the raw ListChangedListener.
	 */
	protected void addOneToManyRelationshipListener(final T object, final int relationshipId, final ListChangedListener<? extends ModelObject> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(listener != null);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
				object.addChildWidgetListener((ListChangedListener)listener);
				return;
			default:
				super.addOneToManyRelationshipListener(object, relationshipId, listener);
				return;
		}
	}
	
	/**
	 * The id must match the one used in addOneToManyRelationshipListener, because it chooses which
	 * widget list the listener is removed from.
	 */
	protected void removeOneToManyRelationshipListener(final T object, final int relationshipId, final ListChangedListener<? extends ModelObject> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		assert BaseWidgetsModule.check(listener != null);
		switch (relationshipId)
		{
			case CHILD_WIDGETS_RELATIONSHIP_ID:
				object.removeChildWidgetListener((ListChangedListener)listener);
				return;
			default:
				super.removeOneToManyRelationshipListener(object, relationshipId, listener);
				return;
		}
	}
}
