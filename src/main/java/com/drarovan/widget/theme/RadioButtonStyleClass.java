/*
 * Describes the radio button style type to the model's reflection layer. A single shared instance
 * builds definitions for three integer attributes (button size, height, gap) and one text color
 * relationship, each on first request. Its switch-based accessors map a numeric member ID onto the
 * matching field or method of a RadioButtonStyle. Each accessor handles its own IDs and passes any
 * other ID up to ToggleButtonStyleClass, so inherited members keep resolving through the same
 * calls.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * Generic in T so that subclasses of RadioButtonStyle can reuse every accessor here through their
 * own class definitions, built with the protected constructor.
 */
public class RadioButtonStyleClass<T extends RadioButtonStyle> extends ToggleButtonStyleClass<T> {


  public static final String CLASS_NAME = "radio_button_style";


  public static final String FULL_CLASS_NAME = "widget_theme.radio_button_style";


  public static final int CLASS_ID = 2198;


  /**
   * The one definition for plain RadioButtonStyle, built with the private constructor; every
   * member definition below names it as its owner class.
   */
  public static final RadioButtonStyleClass<RadioButtonStyle> CLASS_DEFINITION = new RadioButtonStyleClass<RadioButtonStyle>();


  public static final String BUTTON_SIZE_ATTRIBUTE_NAME = "button_size";


  public static final int BUTTON_SIZE_ATTRIBUTE_ID = 7926;


  /**
   * Cached definition, null until the first call to getButtonSizeAttributeDefinition; the height,
   * gap and text color fields follow the same pattern.
   */
  private static Int32AttributeDefinition BUTTON_SIZE_DEFINITION = null;


  public static final String HEIGHT_ATTRIBUTE_NAME = "height";


  public static final int HEIGHT_ATTRIBUTE_ID = 7927;


  private static Int32AttributeDefinition HEIGHT_DEFINITION = null;


  public static final String GAP_ATTRIBUTE_NAME = "gap";


  public static final int GAP_ATTRIBUTE_ID = 7928;


  private static Int32AttributeDefinition GAP_DEFINITION = null;


  public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";


  public static final int TEXT_COLOR_RELATIONSHIP_ID = 7929;


  private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;


  private RadioButtonStyleClass() {
    super(CLASS_NAME, CLASS_ID);
  }


  /**
   * Lets a subclass register under its own name and ID while inheriting all of this class's
   * members and accessors.
   */
  protected RadioButtonStyleClass(final String name, final int id) {
    super(name, id);
  }


  @Override
  public void initParentClass() {
    setParentClass(ToggleButtonStyleClass.CLASS_DEFINITION);
  }


  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    // Calling super first places inherited members ahead of the four added here, which follow in
    // the order button_size, height, gap, text_color.
    super.doAddMembers(members);
    addMember(getButtonSizeAttributeDefinition(), members);
    addMember(getHeightAttributeDefinition(), members);
    addMember(getGapAttributeDefinition(), members);
    addMember(getTextColorRelationshipDefinition(), members);
  }


  @Override
  public void addInvariants() {
    // Adds no invariants of its own, so only the inherited ones apply to radio button styles.
    super.addInvariants();
  }


  @Override
  public Class<? extends RadioButtonStyle> getJavaClass() {
    return RadioButtonStyle.class;
  }


  @Override
  protected RadioButtonStyle allocate() {
    // Always creates the concrete RadioButtonStyle rather than T, so a subclass with its own style
    // type needs its own override.
    return new RadioButtonStyle();
  }


  public Int32AttributeDefinition getButtonSizeAttributeDefinition() {
    // Built once and then reused; the numeric arguments are passed through unchanged, and the
    // bounds span the whole int range, so the definition sets no limit on values.
    if (BUTTON_SIZE_DEFINITION == null) {
      BUTTON_SIZE_DEFINITION = new Int32AttributeDefinition(BUTTON_SIZE_ATTRIBUTE_NAME, BUTTON_SIZE_ATTRIBUTE_ID, CLASS_DEFINITION, 13, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    // Runs only when assertions are enabled, so normal runs skip this check.
    assert WidgetThemeModule.check(BUTTON_SIZE_DEFINITION != null);
    return BUTTON_SIZE_DEFINITION;
  }


  public Int32AttributeDefinition getHeightAttributeDefinition() {
    if (HEIGHT_DEFINITION == null) {
      HEIGHT_DEFINITION = new Int32AttributeDefinition(HEIGHT_ATTRIBUTE_NAME, HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 17, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(HEIGHT_DEFINITION != null);
    return HEIGHT_DEFINITION;
  }


  public Int32AttributeDefinition getGapAttributeDefinition() {
    if (GAP_DEFINITION == null) {
      GAP_DEFINITION = new Int32AttributeDefinition(GAP_ATTRIBUTE_NAME, GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 3, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(GAP_DEFINITION != null);
    return GAP_DEFINITION;
  }


  public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition() {
    if (TEXT_COLOR_DEFINITION == null) {
      // Points at ColorStyleClass with shared ownership and reuses the relationship name in a
      // second argument.
      TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(TEXT_COLOR_RELATIONSHIP_NAME, TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, TEXT_COLOR_RELATIONSHIP_NAME, false, 394);
    }
    assert WidgetThemeModule.check(TEXT_COLOR_DEFINITION != null);
    return TEXT_COLOR_DEFINITION;
  }


  @Override
  protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
    // A zero ID is rejected only under assertions; otherwise it falls through to the superclass.
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    // Writes the fields directly instead of calling setters, unlike setInt32AttributeValue. For
    // example, an ID of 7927 with a value of 20 sets mHeight to 20 without going through
    // setHeight.
    switch (attributeId) {
    case BUTTON_SIZE_ATTRIBUTE_ID:
      object.mButtonSize = value;
      break;
    case HEIGHT_ATTRIBUTE_ID:
      object.mHeight = value;
      break;
    case GAP_ATTRIBUTE_ID:
      object.mGap = value;
      break;
    // Any ID not declared in this class, such as one belonging to ToggleButtonStyleClass, is
    // resolved by the superclass.
    default:
      super.initInt32AttributeValue(object, attributeId, value);
      break;
    }
  }


  @Override
  public int getInt32AttributeValue(final T object, final int attributeId) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId) {
    // The managed object ID is answered here rather than being passed to the
    // superclass.
    case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
      return object.getManagedObjectID();
    case BUTTON_SIZE_ATTRIBUTE_ID:
      return object.getButtonSize();
    case HEIGHT_ATTRIBUTE_ID:
      return object.getHeight();
    case GAP_ATTRIBUTE_ID:
      return object.getGap();
    default:
      return super.getInt32AttributeValue(object, attributeId);
    }
  }


  @Override
  public void setInt32AttributeValue(final T object, final int attributeId, final int value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    // Routes through the public setters, while doSetInt32AttributeValue below uses the doSet
    // variants. A new integer attribute therefore needs a case in each of the six integer methods.
    switch (attributeId) {
    case BUTTON_SIZE_ATTRIBUTE_ID:
      object.setButtonSize(value);
      break;
    case HEIGHT_ATTRIBUTE_ID:
      object.setHeight(value);
      break;
    case GAP_ATTRIBUTE_ID:
      object.setGap(value);
      break;
    default:
      super.setInt32AttributeValue(object, attributeId, value);
      break;
    }
  }


  @Override
  public void doSetInt32AttributeValue(final T object, final int attributeId, final int value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    // Same dispatch as setInt32AttributeValue, but it calls the doSet methods, so any difference
    // between the two paths lies in RadioButtonStyle.
    switch (attributeId) {
    case BUTTON_SIZE_ATTRIBUTE_ID:
      object.doSetButtonSize(value);
      break;
    case HEIGHT_ATTRIBUTE_ID:
      object.doSetHeight(value);
      break;
    case GAP_ATTRIBUTE_ID:
      object.doSetGap(value);
      break;
    default:
      super.doSetInt32AttributeValue(object, attributeId, value);
      break;
    }
  }


  @Override
  public void addInt32AttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    // Listeners are attached per attribute on the object itself; an ID this class does not know is
    // passed up to the superclass.
    switch (attributeId) {
    case BUTTON_SIZE_ATTRIBUTE_ID:
      object.addButtonSizeListener(listener);
      break;
    case HEIGHT_ATTRIBUTE_ID:
      object.addHeightListener(listener);
      break;
    case GAP_ATTRIBUTE_ID:
      object.addGapListener(listener);
      break;
    default:
      super.addInt32AttributeListener(object, attributeId, listener);
      break;
    }
  }


  @Override
  public void removeInt32AttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    // Must receive the same listener instance that was passed to addInt32AttributeListener for the
    // same ID.
    switch (attributeId) {
    case BUTTON_SIZE_ATTRIBUTE_ID:
      object.removeButtonSizeListener(listener);
      break;
    case HEIGHT_ATTRIBUTE_ID:
      object.removeHeightListener(listener);
      break;
    case GAP_ATTRIBUTE_ID:
      object.removeGapListener(listener);
      break;
    default:
      super.removeInt32AttributeListener(object, attributeId, listener);
      break;
    }
  }


  @Override
  protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    // The casts throw ClassCastException if the value has the wrong model type, while null passes
    // through and clears the field.
    switch (relationshipId) {
    case TEXT_COLOR_RELATIONSHIP_ID:
      object.mTextColor = (ColorStyle)value;
      break;
    // The selected and unselected ButtonStyle states are handled here before delegation.
    case SELECTED_STATE_RELATIONSHIP_ID:
      object.mSelectedState = (ButtonStyle)value;
      break;
    case UNSELECTED_STATE_RELATIONSHIP_ID:
      object.mUnselectedState = (ButtonStyle)value;
      break;
    default:
      super.initOneToOneRelationshipValue(object, relationshipId, value);
      break;
    }
  }


  @Override
  public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    // Reads through the object's getters rather than its fields, unlike
    // initOneToOneRelationshipValue.
    switch (relationshipId) {
    case TEXT_COLOR_RELATIONSHIP_ID:
      return object.getTextColor();
    case SELECTED_STATE_RELATIONSHIP_ID:
      return object.getSelectedState();
    case UNSELECTED_STATE_RELATIONSHIP_ID:
      return object.getUnselectedState();
    default:
      return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }


  @Override
  public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    // Each case returns instead of breaking; the effect is the same, and nothing runs after the
    // switch.
    switch (relationshipId) {
    case TEXT_COLOR_RELATIONSHIP_ID:
      object.setTextColor((ColorStyle)value);
      return;
    case SELECTED_STATE_RELATIONSHIP_ID:
      object.setSelectedState((ButtonStyle)value);
      return;
    case UNSELECTED_STATE_RELATIONSHIP_ID:
      object.setUnselectedState((ButtonStyle)value);
      return;
    default:
      super.setOneToOneRelationshipValue(object, relationshipId, value);
      return;
    }
  }


  @Override
  public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    // Mirrors setOneToOneRelationshipValue but calls the doSet variants for all three
    // relationships.
    switch (relationshipId) {
    case TEXT_COLOR_RELATIONSHIP_ID:
      object.doSetTextColor((ColorStyle)value);
      return;
    case SELECTED_STATE_RELATIONSHIP_ID:
      object.doSetSelectedState((ButtonStyle)value);
      return;
    case UNSELECTED_STATE_RELATIONSHIP_ID:
      object.doSetUnselectedState((ButtonStyle)value);
      return;
    default:
      super.doSetOneToOneRelationshipValue(object, relationshipId, value);
      return;
    }
  }


  @Override
  protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
    case TEXT_COLOR_RELATIONSHIP_ID:
      // The raw cast lets a listener typed on ModelObject events be handed to the typed add
      // methods; the event type is not checked at runtime.
      object.addTextColorListener((EventListener) listener);
      return;
    case SELECTED_STATE_RELATIONSHIP_ID:
      object.addSelectedStateListener((EventListener) listener);
      return;
    case UNSELECTED_STATE_RELATIONSHIP_ID:
      object.addUnselectedStateListener((EventListener) listener);
      return;
    default:
      super.addOneToOneRelationshipListener(object, relationshipId, listener);
      return;
    }
  }


  @Override
  protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
    case TEXT_COLOR_RELATIONSHIP_ID:
      // Removal uses the same raw cast as addOneToOneRelationshipListener, so the caller must pass
      // the identical listener instance.
      object.removeTextColorListener((EventListener) listener);
      return;
    case SELECTED_STATE_RELATIONSHIP_ID:
      object.removeSelectedStateListener((EventListener) listener);
      return;
    case UNSELECTED_STATE_RELATIONSHIP_ID:
      object.removeUnselectedStateListener((EventListener) listener);
      return;
    default:
      super.removeOneToOneRelationshipListener(object, relationshipId, listener);
      return;
    }
  }


}
