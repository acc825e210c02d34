/*
 * Describes the slider widget to the reflection layer as class 2285, with RangedNumericWidgetClass
 * as its parent, and routes typed attribute access to slider instances. Three slider attributes
 * (handle state, preferred length and the horizontal flag) get definitions built on first use,
 * which doAddMembers adds after the inherited members. Every typed accessor switches on the
 * attribute id, whether it is an int32, bool or enum variant and whether it is init, get, set,
 * doSet or a listener method. Ids it knows go to the matching widget field or method, and all
 * other ids go to the superclass. The shared CLASS_DEFINITION is named as owner by each attribute
 * definition.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.button.ButtonStateDefinition;

import java.util.List;

/**
 * Reflection class definition for {@link SliderWidget}.
 */
public class SliderWidgetClass<T extends SliderWidget>
    extends RangedNumericWidgetClass<T> {

  // --- Constructor ---

  public static final String CLASS_NAME = "slider_widget";
  /**
   * Qualifies the short name with the module prefix, giving "numeric_widgets.slider_widget".
   */
  public static final String FULL_CLASS_NAME = "numeric_widgets." + CLASS_NAME;
  public static final int CLASS_ID = 2285;

  /**
   * Single shared definition for plain SliderWidget; each attribute definition built below names
   * this object as its owning class.
   */
  public static final SliderWidgetClass<SliderWidget> CLASS_DEFINITION = new SliderWidgetClass<>();

  /**
   * Private, so plain slider metadata is obtained only through CLASS_DEFINITION, which carries
   * this class's own name and id.
   */
  private SliderWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * Lets a subclass describe a derived widget type under its own name and id while reusing all the
   * dispatch below.
   */
  protected SliderWidgetClass(String name, int id) {
    super(name, id);
  }

  @Override
  public void initParentClass() {
    // Declares the shared RangedNumericWidgetClass definition as the parent of this one.
    setParentClass(RangedNumericWidgetClass.CLASS_DEFINITION);
  }

  // --- handleState ---

  public static final String HANDLE_STATE_ATTRIBUTE_NAME = "handle_state";
  /**
   * Ids 8252 to 8254 are the keys the switch statements below match on. An id equal to one handled
   * only in a superclass switch would be caught by the case here first, shadowing the inherited
   * attribute.
   */
  public static final int HANDLE_STATE_ATTRIBUTE_ID = 8252;

  /**
   * Stays null until the first call to the getter below, which then builds and caches it.
   */
  private static EnumAttributeDefinition<ButtonState> HANDLE_STATE_DEFINITION = null;

  public EnumAttributeDefinition<ButtonState> getHandleStateAttributeDefinition() {
    if (HANDLE_STATE_DEFINITION == null) {
      // Built once from the button-state enum definition and that enum's value at index 0; later
      // calls return the same object.
      HANDLE_STATE_DEFINITION = new EnumAttributeDefinition<>(HANDLE_STATE_ATTRIBUTE_NAME,
          HANDLE_STATE_ATTRIBUTE_ID, CLASS_DEFINITION,
          ButtonStateDefinition.ENUM_DEFINITION,
          ButtonStateDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
    }
    // Assert statements run only when the JVM has assertions enabled (-ea); otherwise this null
    // check is skipped entirely.
    assert NumericWidgetsModule.check(HANDLE_STATE_DEFINITION != null);
    return HANDLE_STATE_DEFINITION;
  }

  // --- preferredLength ---

  public static final String PREFERRED_LENGTH_ATTRIBUTE_NAME = "preferred_length";
  public static final int PREFERRED_LENGTH_ATTRIBUTE_ID = 8253;

  private static Int32AttributeDefinition PREFERRED_LENGTH_DEFINITION = null;

  public Int32AttributeDefinition getPreferredLengthAttributeDefinition() {
    if (PREFERRED_LENGTH_DEFINITION == null) {
      // Same build-once pattern; the last two bounds passed span the whole int range, so no int
      // value is excluded by them.
      PREFERRED_LENGTH_DEFINITION = new Int32AttributeDefinition(PREFERRED_LENGTH_ATTRIBUTE_NAME,
          PREFERRED_LENGTH_ATTRIBUTE_ID, CLASS_DEFINITION, 100, 394, Integer.MIN_VALUE,
          Integer.MAX_VALUE);
    }
    assert NumericWidgetsModule.check(PREFERRED_LENGTH_DEFINITION != null);
    return PREFERRED_LENGTH_DEFINITION;
  }

  // --- isHorizontal ---

  public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
  public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 8254;

  private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;

  public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
    if (IS_HORIZONTAL_DEFINITION == null) {
      // Same build-once pattern, with true passed as the boolean argument.
      IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME,
          IS_HORIZONTAL_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
    }
    assert NumericWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
    return IS_HORIZONTAL_DEFINITION;
  }

  // --- Member addition ---

  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    // The inherited members are added before the slider's own three attributes.
    super.doAddMembers(members);
    addMember(getHandleStateAttributeDefinition(), members);
    addMember(getPreferredLengthAttributeDefinition(), members);
    addMember(getIsHorizontalAttributeDefinition(), members);
  }

  // --- SliderWidget class ---

  @Override
  public void addInvariants() {
    // Adds no slider-specific invariants, so only the inherited ones apply.
    super.addInvariants();
  }

  @Override
  public Class<? extends SliderWidget> getJavaClass() {
    // Returns SliderWidget.class even when T is a subclass; a subclass definition has to override
    // this to report its own type.
    return SliderWidget.class;
  }

  // --- Object creation ---

  @Override
  protected SliderWidget allocate() {
    // Uses the constructor directly, unlike newInstance below, which goes through the static
    // factory SliderWidget.create().
    return new SliderWidget();
  }

  @Override
  public boolean hasDefaultConstructor() {
    // Matches newInstance, which produces a widget without arguments.
    return true;
  }

  @Override
  public SliderWidget newInstance() {
    return SliderWidget.create();
  }

  @Override
  public boolean isAbstract() {
    return false;
  }

  // --- preferredLength ---
  @Override
  protected void initInt32AttributeValue(T object, int attributeId, int value) {
    // These two assertions open every accessor below: a null widget or an id of 0 counts as a
    // caller error, detected only when assertions are enabled.
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case PREFERRED_LENGTH_ATTRIBUTE_ID:
        // Initialization assigns the field directly instead of calling setPreferredLength, so
        // whatever the setter does is skipped here.
        object.mPreferredLength = value;
        break;
      default:
        // Ids this class does not own fall through to the superclass; every switch in this class
        // ends with the same delegation.
        super.initInt32AttributeValue(object, attributeId, value);
    }
  }

  @Override
  public int getInt32AttributeValue(T object, int attributeId) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      // The managed object ID is answered here rather than with a stored attribute.
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
        return object.getManagedObjectID();
      case PREFERRED_LENGTH_ATTRIBUTE_ID:
        // Read through the widget's getter rather than the field that the init path writes.
        return object.getPreferredLength();
      default:
        return super.getInt32AttributeValue(object, attributeId);
    }
  }

  @Override
  public void setInt32AttributeValue(T object, int attributeId, int value) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case PREFERRED_LENGTH_ATTRIBUTE_ID:
        // set goes through the widget's setPreferredLength, while doSet below calls
        // doSetPreferredLength; how the two differ is decided by the widget.
        object.setPreferredLength(value);
        break;
      default:
        super.setInt32AttributeValue(object, attributeId, value);
    }
  }

  @Override
  public void doSetInt32AttributeValue(T object, int attributeId, int value) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case PREFERRED_LENGTH_ATTRIBUTE_ID:
        object.doSetPreferredLength(value);
        break;
      default:
        super.doSetInt32AttributeValue(object, attributeId, value);
    }
  }

  @Override
  public void addInt32AttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case PREFERRED_LENGTH_ATTRIBUTE_ID:
        // Registration is handed to the widget itself; this class keeps no listener list of its
        // own.
        object.addPreferredLengthListener(listener);
        break;
      default:
        super.addInt32AttributeListener(object, attributeId, listener);
    }
  }

  @Override
  public void removeInt32AttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case PREFERRED_LENGTH_ATTRIBUTE_ID:
        object.removePreferredLengthListener(listener);
        break;
      default:
        super.removeInt32AttributeListener(object, attributeId, listener);
    }
  }

  @Override
  protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    // Besides is_horizontal, this switch also takes ids declared by ancestor classes (adjusting,
    // integer value, tooltip source, bipolar, text edit, tooltip display and placement), writing
    // those widget fields directly instead of leaving them to the superclass.
    switch (attributeId) {
      case IS_ADJUSTING_ATTRIBUTE_ID:
        object.mIsAdjusting = value;
        break;
      case IS_INTEGER_VALUE_ATTRIBUTE_ID:
        object.mIsIntegerValue = value;
        break;
      case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
        object.mShouldUpdateTooltipFromValueProvider = value;
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.mIsHorizontal = value;
        break;
      case IS_BIPOLAR_ATTRIBUTE_ID:
        object.mIsBipolar = value;
        break;
      case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
        object.mAllowTextEdit = value;
        break;
      case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
        object.mShouldShowValueTooltip = value;
        break;
      case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
        object.mPlaceValueTooltipAbove = value;
        break;
      default:
        super.initBoolAttributeValue(object, attributeId, value);
    }
  }

  @Override
  public boolean getBoolAttributeValue(T object, int attributeId) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    // Visibility, shown and enabled states are answered here as well, through the widget's own
    // query methods.
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
        return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
        return object.isEnabled();
      case IS_ADJUSTING_ATTRIBUTE_ID:
        return object.isAdjusting();
      case IS_INTEGER_VALUE_ATTRIBUTE_ID:
        return object.isIntegerValue();
      case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
        return object.shouldUpdateTooltipFromValueProvider();
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        return object.isHorizontal();
      case IS_BIPOLAR_ATTRIBUTE_ID:
        return object.isBipolar();
      case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
        return object.getAllowTextEdit();
      case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
        return object.shouldShowValueTooltip();
      case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
        return object.getPlaceValueTooltipAbove();
      default:
        return super.getBoolAttributeValue(object, attributeId);
    }
  }

  @Override
  public void setBoolAttributeValue(T object, int attributeId, boolean value) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    // is_shown and is_adjusting have no case in this switch, so a set of either one is passed to
    // the superclass.
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.setIsVisible(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.setIsEnabled(value);
        break;
      case IS_INTEGER_VALUE_ATTRIBUTE_ID:
        object.setIsIntegerValue(value);
        break;
      case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
        object.setShouldUpdateTooltipFromValueProvider(value);
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.setIsHorizontal(value);
        break;
      case IS_BIPOLAR_ATTRIBUTE_ID:
        object.setIsBipolar(value);
        break;
      case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
        object.setAllowTextEdit(value);
        break;
      case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
        object.setShouldShowValueTooltip(value);
        break;
      case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
        object.setPlaceValueTooltipAbove(value);
        break;
      default:
        super.setBoolAttributeValue(object, attributeId, value);
    }
  }

  @Override
  public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    // Only the numeric and slider flags are matched here; doSet calls for visibility and enabled
    // state go to the superclass.
    switch (attributeId) {
      case IS_ADJUSTING_ATTRIBUTE_ID:
        object.doSetIsAdjusting(value);
        break;
      case IS_INTEGER_VALUE_ATTRIBUTE_ID:
        object.doSetIsIntegerValue(value);
        break;
      case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
        object.doSetShouldUpdateTooltipFromValueProvider(value);
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.doSetIsHorizontal(value);
        break;
      case IS_BIPOLAR_ATTRIBUTE_ID:
        object.doSetIsBipolar(value);
        break;
      case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
        object.doSetAllowTextEdit(value);
        break;
      case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
        object.doSetShouldShowValueTooltip(value);
        break;
      case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
        object.doSetPlaceValueTooltipAbove(value);
        break;
      default:
        super.doSetBoolAttributeValue(object, attributeId, value);
    }
  }

  @Override
  public void addBoolAttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    // Matches the same eleven ids as getBoolAttributeValue, so each boolean readable through this
    // class can also be observed through it.
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.addIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.addIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.addIsEnabledListener(listener);
        break;
      case IS_ADJUSTING_ATTRIBUTE_ID:
        object.addIsAdjustingListener(listener);
        break;
      case IS_INTEGER_VALUE_ATTRIBUTE_ID:
        object.addIsIntegerValueListener(listener);
        break;
      case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
        object.addShouldUpdateTooltipFromValueProviderListener(listener);
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.addIsHorizontalListener(listener);
        break;
      case IS_BIPOLAR_ATTRIBUTE_ID:
        object.addIsBipolarListener(listener);
        break;
      case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
        object.addAllowTextEditListener(listener);
        break;
      case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
        object.addShouldShowValueTooltipListener(listener);
        break;
      case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
        object.addPlaceValueTooltipAboveListener(listener);
        break;
      default:
        super.addBoolAttributeListener(object, attributeId, listener);
    }
  }

  @Override
  public void removeBoolAttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    // Mirrors addBoolAttributeListener case for case, so each registration path has a matching
    // removal path.
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.removeIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.removeIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.removeIsEnabledListener(listener);
        break;
      case IS_ADJUSTING_ATTRIBUTE_ID:
        object.removeIsAdjustingListener(listener);
        break;
      case IS_INTEGER_VALUE_ATTRIBUTE_ID:
        object.removeIsIntegerValueListener(listener);
        break;
      case SHOULD_UPDATE_TOOLTIP_FROM_VALUE_PROVIDER_ATTRIBUTE_ID:
        object.removeShouldUpdateTooltipFromValueProviderListener(listener);
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.removeIsHorizontalListener(listener);
        break;
      case IS_BIPOLAR_ATTRIBUTE_ID:
        object.removeIsBipolarListener(listener);
        break;
      case ALLOW_TEXT_EDIT_ATTRIBUTE_ID:
        object.removeAllowTextEditListener(listener);
        break;
      case SHOULD_SHOW_VALUE_TOOLTIP_ATTRIBUTE_ID:
        object.removeShouldShowValueTooltipListener(listener);
        break;
      case PLACE_VALUE_TOOLTIP_ABOVE_ATTRIBUTE_ID:
        object.removePlaceValueTooltipAboveListener(listener);
        break;
      default:
        super.removeBoolAttributeListener(object, attributeId, listener);
    }
  }

  // --- handleState ---

  @Override
  protected void initEnumAttributeValue(T object, int attributeId, EnumValue value) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case HANDLE_STATE_ATTRIBUTE_ID:
        // The cast means only a ButtonState can be stored; any other EnumValue raises
        // ClassCastException before the field is assigned.
        object.mHandleState = (ButtonState) value;
        break;
      default:
        super.initEnumAttributeValue(object, attributeId, value);
    }
  }

  @Override
  public EnumValue getEnumAttributeValue(T object, int attributeId) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      // The focus state is answered here from the widget.
      case FOCUS_STATE_ATTRIBUTE_ID:
        return object.getFocusState();
      case HANDLE_STATE_ATTRIBUTE_ID:
        return object.getHandleState();
      default:
        return super.getEnumAttributeValue(object, attributeId);
    }
  }

  @Override
  public void setEnumAttributeValue(T object, int attributeId, EnumValue value) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case HANDLE_STATE_ATTRIBUTE_ID:
        // Same cast as the init path, so the setter only ever receives a ButtonState.
        object.setHandleState((ButtonState) value);
        break;
      default:
        super.setEnumAttributeValue(object, attributeId, value);
    }
  }

  @Override
  public void doSetEnumAttributeValue(T object, int attributeId, EnumValue value) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case HANDLE_STATE_ATTRIBUTE_ID:
        object.doSetHandleState((ButtonState) value);
        break;
      default:
        super.doSetEnumAttributeValue(object, attributeId, value);
    }
  }

  @Override
  public void addEnumAttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent> listener) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case HANDLE_STATE_ATTRIBUTE_ID:
        object.addHandleStateListener(listener);
        break;
      default:
        super.addEnumAttributeListener(object, attributeId, listener);
    }
  }

  @Override
  public void removeEnumAttributeListener(T object, int attributeId,
      EventListener<? super ValueChangedEvent> listener) {
    assert NumericWidgetsModule.check(object != null);
    assert NumericWidgetsModule.check(attributeId != 0);

    switch (attributeId) {
      case HANDLE_STATE_ATTRIBUTE_ID:
        object.removeHandleStateListener(listener);
        break;
      default:
        super.removeEnumAttributeListener(object, attributeId, listener);
    }
  }

}
