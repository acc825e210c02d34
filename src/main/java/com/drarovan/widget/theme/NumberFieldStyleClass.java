/*
 * Describes the number field style type to the model's reflection layer and routes generic,
 * ID-keyed access to its members onto typed calls on the style object. A single shared instance,
 * CLASS_DEFINITION, names ButtonStyleClass as its parent. It adds two int margins and two
 * one-to-one style links after the inherited members, and builds their definitions lazily into
 * static fields. The int and relationship methods each switch on the member ID. They handle these
 * members, plus several inherited ones, by calling the matching field, getter, setter, doSet or
 * listener method on the object, and pass every other ID up to ButtonStyleClass.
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
 * T only fixes the type of the object argument in the dispatch methods, so a subclass definition
 * can reuse them; allocate and getJavaClass still name NumberFieldStyle whatever T is.
 */
public class NumberFieldStyleClass<T extends NumberFieldStyle>
extends
  ButtonStyleClass<T> {

  public final static String CLASS_NAME = "number_field_style";
  public final static String FULL_CLASS_NAME = "widget_theme.number_field_style";
  public final static int CLASS_ID = 2197;
  /**
   * Owning class passed to every member definition built below, created through the private
   * constructor with CLASS_NAME and CLASS_ID.
   */
  public final static NumberFieldStyleClass<NumberFieldStyle> CLASS_DEFINITION =
    new NumberFieldStyleClass<NumberFieldStyle>();

  /** The relationship name of relationship "BarColor" (7922). */
  public final static String BAR_COLOR_RELATIONSHIP_NAME = "bar_color";

  /** The relationship ID of relationship "BarColor" (7922). */
  public final static int BAR_COLOR_RELATIONSHIP_ID = 7922;

  /** The member definition of BarColor relationship. */
  private static OneToOneRelationshipDefinition<? extends ColorStyle> BAR_COLOR_DEFINITION;


  /** The attribute name of attribute "LeftMargin" (7923). */
  public final static String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";

  /** The member ID of attribute "LeftMargin" (7923). */
  public final static int LEFT_MARGIN_ATTRIBUTE_ID = 7923;

  /** The attribute definition for attribute "LeftMargin". */
  private static Int32AttributeDefinition LEFT_MARGIN_DEFINITION;

  /** The attribute name of attribute "RightMargin" (7924). */
  public final static String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";

  /** The member ID of attribute "RightMargin" (7924). */
  public final static int RIGHT_MARGIN_ATTRIBUTE_ID = 7924;

  /** The attribute definition for attribute "RightMargin". */
  private static Int32AttributeDefinition RIGHT_MARGIN_DEFINITION;


  /** The relationship name of relationship "TextFieldStyle" (7925). */
  public final static String TEXT_FIELD_STYLE_RELATIONSHIP_NAME = "text_field_style";

  /** The relationship ID of relationship "TextFieldStyle" (7925). */
  public final static int TEXT_FIELD_STYLE_RELATIONSHIP_ID = 7925;

  /** The member definition of TextFieldStyle relationship. */
  private static OneToOneRelationshipDefinition<? extends TextInputStyle> TEXT_FIELD_STYLE_DEFINITION;


  /**
   * Reached only from the CLASS_DEFINITION initializer, so this class's name and ID are fixed
   * here.
   */
  private NumberFieldStyleClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  
  /**
   * Lets a subclass definition inherit these members and switches while passing its own class name
   * and ID to the base.
   */
  protected NumberFieldStyleClass(final String className, final int classId) {
    super(className, classId);
  }


  /**
   * The parent set here matches the Java superclass, so reflection and the super calls in the
   * switches walk the same chain.
   */
  @Override
  public void initParentClass() {
    setParentClass(ButtonStyleClass.CLASS_DEFINITION);
  }


  /**
   * Calling super first puts the inherited members ahead of the four added here, which follow in
   * call order: bar color, left margin, right margin, text field style.
   */
  @Override
  protected void doAddMembers(final List<MemberDefinition> classMembers) {
    super.doAddMembers(classMembers);
    
    addMember(getBarColorRelationshipDefinition(), classMembers);
    addMember(getLeftMarginAttributeDefinition(), classMembers);
    addMember(getRightMarginAttributeDefinition(), classMembers);
    addMember(getTextFieldStyleRelationshipDefinition(), classMembers);
  }


  /**
   * No invariants of its own are added; the super call keeps those of the button style.
   */
  @Override
  public void addInvariants() {
    super.addInvariants();
    
  }


  /**
   * Returns NumberFieldStyle.class regardless of T.
   */
  @Override
  public Class<? extends NumberFieldStyle> getJavaClass() {
    return NumberFieldStyle.class;
  }


  /**
   * Creates a bare NumberFieldStyle instance.
   */
  @Override
  protected NumberFieldStyle allocate() {
    return new NumberFieldStyle();
  }


  /**
   * Built on the first call and cached in the static field, so later calls and all instances get
   * the same definition object; the link points to ColorStyleClass with shared ownership.
   */
  public OneToOneRelationshipDefinition<? extends ColorStyle> getBarColorRelationshipDefinition() {
    if (BAR_COLOR_DEFINITION == null) {
      BAR_COLOR_DEFINITION =
        new OneToOneRelationshipDefinition<ColorStyle>(
        BAR_COLOR_RELATIONSHIP_NAME,
        BAR_COLOR_RELATIONSHIP_ID,
        CLASS_DEFINITION,
        ColorStyleClass.CLASS_DEFINITION,
        Ownership.SHARED,
        "bar_color",
        false,
        394);
    }
    // Both this check and the one in each other method are inside assert, so they only run when
    // assertions are enabled.
    assert WidgetThemeModule.check(BAR_COLOR_DEFINITION != null);
    return BAR_COLOR_DEFINITION;
  }


  /**
   * The bounds passed span the whole int range, so no value, negative or zero included, is outside
   * the declared range of this margin.
   */
  public Int32AttributeDefinition getLeftMarginAttributeDefinition() {
    if (LEFT_MARGIN_DEFINITION == null) {
      LEFT_MARGIN_DEFINITION =
        new Int32AttributeDefinition(
        LEFT_MARGIN_ATTRIBUTE_NAME,
        LEFT_MARGIN_ATTRIBUTE_ID,
        CLASS_DEFINITION,
        5,
        394,
        Integer.MIN_VALUE,
        Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(LEFT_MARGIN_DEFINITION != null);
    return LEFT_MARGIN_DEFINITION;
  }


  /**
   * Built the same way as the left margin, with the same full int range.
   */
  public Int32AttributeDefinition getRightMarginAttributeDefinition() {
    if (RIGHT_MARGIN_DEFINITION == null) {
      RIGHT_MARGIN_DEFINITION =
        new Int32AttributeDefinition(
        RIGHT_MARGIN_ATTRIBUTE_NAME,
        RIGHT_MARGIN_ATTRIBUTE_ID,
        CLASS_DEFINITION,
        5,
        394,
        Integer.MIN_VALUE,
        Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check(RIGHT_MARGIN_DEFINITION != null);
    return RIGHT_MARGIN_DEFINITION;
  }


  /**
   * Lazily built link to a TextInputStyle, with shared ownership like the bar color.
   */
  public OneToOneRelationshipDefinition<? extends TextInputStyle> getTextFieldStyleRelationshipDefinition() {
    if (TEXT_FIELD_STYLE_DEFINITION == null) {
      TEXT_FIELD_STYLE_DEFINITION =
        new OneToOneRelationshipDefinition<TextInputStyle>(
        TEXT_FIELD_STYLE_RELATIONSHIP_NAME,
        TEXT_FIELD_STYLE_RELATIONSHIP_ID,
        CLASS_DEFINITION,
        TextInputStyleClass.CLASS_DEFINITION,
        Ownership.SHARED,
        "text_field_style",
        false,
        394);
    }
    assert WidgetThemeModule.check(TEXT_FIELD_STYLE_DEFINITION != null);
    return TEXT_FIELD_STYLE_DEFINITION;
  }


  /**
   * Writes the backing field directly instead of calling the object's setter, unlike
   * setInt32AttributeValue; an ID not matched here falls through to the button style.
   */
  @Override
  protected void initInt32AttributeValue(
    final T object,
    final int memberId,
    final int value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    // Besides the two margins, the preferred and minimum height are handled here. Keep these
    // cases in step with the get, set, doSet and listener switches below.
    switch (memberId) {
    // For example, memberId 7923 with value 4 sets mLeftMargin to 4, and memberId 7924 sets
    // mRightMargin.
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.mLeftMargin = value;
      break;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.mRightMargin = value;
      break;
    // The two height cases are inherited members whose access this class also handles.
    case PREFERRED_HEIGHT_ATTRIBUTE_ID:
      object.mPreferredHeight = value;
      break;
    case MINIMUM_HEIGHT_ATTRIBUTE_ID:
      object.mMinimumHeight = value;
      break;
    default:
      super.initInt32AttributeValue(object, memberId, value);
    }
  }


  /**
   * Reads each value through the object's getter; an unmatched ID is answered by the button style.
   */
  @Override
  public int getInt32AttributeValue(final T object, final int memberId) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    // The managed object ID is answered only by this getter. None of the init, set or doSet
    // switches handle it, so a write to it goes to the superclass.
    case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
      return object.getManagedObjectID();
    case LEFT_MARGIN_ATTRIBUTE_ID:
      return object.getLeftMargin();
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      return object.getRightMargin();
    case PREFERRED_HEIGHT_ATTRIBUTE_ID:
      return object.getPreferredHeight();
    case MINIMUM_HEIGHT_ATTRIBUTE_ID:
      return object.getMinimumHeight();
    default:
      return super.getInt32AttributeValue(object, memberId);
    }
    
  }


  /**
   * Goes through the object's public setter for each member, while doSetInt32AttributeValue calls
   * the doSet variant; both take the same IDs.
   */
  @Override
  public void setInt32AttributeValue(
    final T object,
    final int memberId,
    final int value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.setLeftMargin(value);
      break;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.setRightMargin(value);
      break;
    case PREFERRED_HEIGHT_ATTRIBUTE_ID:
      object.setPreferredHeight(value);
      break;
    case MINIMUM_HEIGHT_ATTRIBUTE_ID:
      object.setMinimumHeight(value);
      break;
    default:
      super.setInt32AttributeValue(object, memberId, value);
    }
  }


  /**
   * Same cases as setInt32AttributeValue, but calls the object's doSet methods.
   */
  @Override
  public void doSetInt32AttributeValue(
    final T object,
    final int memberId,
    final int value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.doSetLeftMargin(value);
      break;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.doSetRightMargin(value);
      break;
    case PREFERRED_HEIGHT_ATTRIBUTE_ID:
      object.doSetPreferredHeight(value);
      break;
    case MINIMUM_HEIGHT_ATTRIBUTE_ID:
      object.doSetMinimumHeight(value);
      break;
    default:
      super.doSetInt32AttributeValue(object, memberId, value);
    }
  }


  /**
   * Registers the listener on the object for the one attribute the ID selects; IDs not listed are
   * passed to the button style.
   */
  @Override
  public void addInt32AttributeListener(
    final T object,
    final int memberId,
    final EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.addLeftMarginListener(listener);
      break;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.addRightMarginListener(listener);
      break;
    case PREFERRED_HEIGHT_ATTRIBUTE_ID:
      object.addPreferredHeightListener(listener);
      break;
    case MINIMUM_HEIGHT_ATTRIBUTE_ID:
      object.addMinimumHeightListener(listener);
      break;
    default:
      super.addInt32AttributeListener(object, memberId, listener);
    }
  }


  /**
   * Mirrors addInt32AttributeListener case for case, so a listener added for an ID is removed
   * through the same member's method.
   */
  @Override
  public void removeInt32AttributeListener(
    final T object,
    final int memberId,
    final EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    case LEFT_MARGIN_ATTRIBUTE_ID:
      object.removeLeftMarginListener(listener);
      break;
    case RIGHT_MARGIN_ATTRIBUTE_ID:
      object.removeRightMarginListener(listener);
      break;
    case PREFERRED_HEIGHT_ATTRIBUTE_ID:
      object.removePreferredHeightListener(listener);
      break;
    case MINIMUM_HEIGHT_ATTRIBUTE_ID:
      object.removeMinimumHeightListener(listener);
      break;
    default:
      super.removeInt32AttributeListener(object, memberId, listener);
    }
  }


  /**
   * The value is cast to the member's type, so an object of the wrong type throws
   * ClassCastException, while null passes the cast and clears the field.
   */
  @Override
  protected void initOneToOneRelationshipValue(
    final T object,
    final int memberId,
    final ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    // For example, memberId 7922 stores the value as the bar color and 7925 as the text field
    // style.
    case BAR_COLOR_RELATIONSHIP_ID:
      object.mBarColor = (ColorStyle) value;
      break;
    case TEXT_FIELD_STYLE_RELATIONSHIP_ID:
      object.mTextFieldStyle = (TextInputStyle) value;
      break;
    // The text style and the normal, mouseover and pressed states are handled here. Each switch
    // below must list the same set.
    case TEXT_STYLE_RELATIONSHIP_ID:
      object.mTextStyle = (FontStyle) value;
      break;
    case NORMAL_STATE_RELATIONSHIP_ID:
      object.mNormalState = (ButtonStateStyle) value;
      break;
    case MOUSEOVER_STATE_RELATIONSHIP_ID:
      object.mMouseoverState = (ButtonStateStyle) value;
      break;
    case PRESSED_STATE_RELATIONSHIP_ID:
      object.mPressedState = (ButtonStateStyle) value;
      break;
    default:
      super.initOneToOneRelationshipValue(object, memberId, value);
    }
  }


  /**
   * Returns each linked style through its getter, or null where the getter gives null; other IDs
   * go to the button style.
   */
  @Override
  public ModelObject getOneToOneRelationshipValue(
    final T object,
    final int memberId) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    case BAR_COLOR_RELATIONSHIP_ID:
      return object.getBarColor();
    case TEXT_FIELD_STYLE_RELATIONSHIP_ID:
      return object.getTextFieldStyle();
    case TEXT_STYLE_RELATIONSHIP_ID:
      return object.getTextStyle();
    case NORMAL_STATE_RELATIONSHIP_ID:
      return object.getNormalState();
    case MOUSEOVER_STATE_RELATIONSHIP_ID:
      return object.getMouseoverState();
    case PRESSED_STATE_RELATIONSHIP_ID:
      return object.getPressedState();
    default:
      return super.getOneToOneRelationshipValue(object, memberId);
    }
  }


  /**
   * Each case returns right away instead of breaking; the casts throw ClassCastException on a
   * mismatched type, just as in the init method.
   */
  @Override
  public void setOneToOneRelationshipValue(
    final T object,
    final int memberId,
    final ModelObject newValue) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    switch (memberId) {
    case BAR_COLOR_RELATIONSHIP_ID:
      object.setBarColor((ColorStyle) newValue);
      return;
    case TEXT_FIELD_STYLE_RELATIONSHIP_ID:
      object.setTextFieldStyle((TextInputStyle) newValue);
      return;
    case TEXT_STYLE_RELATIONSHIP_ID:
      object.setTextStyle((FontStyle) newValue);
      return;
    case NORMAL_STATE_RELATIONSHIP_ID:
      object.setNormalState((ButtonStateStyle) newValue);
      return;
    case MOUSEOVER_STATE_RELATIONSHIP_ID:
      object.setMouseoverState((ButtonStateStyle) newValue);
      return;
    case PRESSED_STATE_RELATIONSHIP_ID:
      object.setPressedState((ButtonStateStyle) newValue);
      return;
    default:
      super.setOneToOneRelationshipValue(object, memberId, newValue);
      return;
    }
  }


  /**
   * Same cases and casts as setOneToOneRelationshipValue, but calls the object's doSet methods.
   */
  @Override
  public void doSetOneToOneRelationshipValue(
    final T object,
    final int memberId,
    final ModelObject newValue) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    switch (memberId) {
    case BAR_COLOR_RELATIONSHIP_ID:
      object.doSetBarColor((ColorStyle) newValue);
      return;
    case TEXT_FIELD_STYLE_RELATIONSHIP_ID:
      object.doSetTextFieldStyle((TextInputStyle) newValue);
      return;
    case TEXT_STYLE_RELATIONSHIP_ID:
      object.doSetTextStyle((FontStyle) newValue);
      return;
    case NORMAL_STATE_RELATIONSHIP_ID:
      object.doSetNormalState((ButtonStateStyle) newValue);
      return;
    case MOUSEOVER_STATE_RELATIONSHIP_ID:
      object.doSetMouseoverState((ButtonStateStyle) newValue);
      return;
    case PRESSED_STATE_RELATIONSHIP_ID:
      object.doSetPressedState((ButtonStateStyle) newValue);
      return;
    default:
      super.doSetOneToOneRelationshipValue(object, memberId, newValue);
      return;
    }
  }


  /**
   * The raw EventListener cast lets a listener typed on ModelObject events be passed to the
   * object's typed add methods; the compiler does not check that the event types agree.
   */
  @Override
  protected void addOneToOneRelationshipListener(
    final T object,
    final int memberId,
    final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    case BAR_COLOR_RELATIONSHIP_ID:
      object.addBarColorListener((EventListener) listener);
      return;
    case TEXT_FIELD_STYLE_RELATIONSHIP_ID:
      object.addTextFieldStyleListener((EventListener) listener);
      return;
    case TEXT_STYLE_RELATIONSHIP_ID:
      object.addTextStyleListener((EventListener) listener);
      return;
    case NORMAL_STATE_RELATIONSHIP_ID:
      object.addNormalStateListener((EventListener) listener);
      return;
    case MOUSEOVER_STATE_RELATIONSHIP_ID:
      object.addMouseoverStateListener((EventListener) listener);
      return;
    case PRESSED_STATE_RELATIONSHIP_ID:
      object.addPressedStateListener((EventListener) listener);
      return;
    default:
      super.addOneToOneRelationshipListener(object, memberId, listener);
      return;
    }
  }


  /**
   * Mirrors addOneToOneRelationshipListener case for case, with the same raw casts.
   */
  @Override
  protected void removeOneToOneRelationshipListener(
    final T object,
    final int memberId,
    final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(memberId != 0);
    
    switch (memberId) {
    case BAR_COLOR_RELATIONSHIP_ID:
      object.removeBarColorListener((EventListener) listener);
      return;
    case TEXT_FIELD_STYLE_RELATIONSHIP_ID:
      object.removeTextFieldStyleListener((EventListener) listener);
      return;
    case TEXT_STYLE_RELATIONSHIP_ID:
      object.removeTextStyleListener((EventListener) listener);
      return;
    case NORMAL_STATE_RELATIONSHIP_ID:
      object.removeNormalStateListener((EventListener) listener);
      return;
    case MOUSEOVER_STATE_RELATIONSHIP_ID:
      object.removeMouseoverStateListener((EventListener) listener);
      return;
    case PRESSED_STATE_RELATIONSHIP_ID:
      object.removePressedStateListener((EventListener) listener);
      return;
    default:
      super.removeOneToOneRelationshipListener(object, memberId, listener);
      return;
    }
  }

}
