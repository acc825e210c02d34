package com.drarovan.widget.analysis;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * <p><strong>Abstract widget which paints a scale of dbs for a meter.</strong></p>
 */
@SuppressWarnings("all")
public class AbstractMeterScaleWidgetClass<T extends AbstractMeterScaleWidget> extends WidgetClass<T> {
  /**
   * The name of this class of objects.
   */
  public static final String CLASS_NAME = "abstract_meter_scale_widget";

  /**
   * The full name of this class of objects.
   */
  public static final String FULL_CLASS_NAME = "analysis_widgets.abstract_meter_scale_widget";

  /**
   * The identifier of this class of objects.
   */
  public static final int CLASS_ID = 5391;

  /**
   * <p>The definition of this class of objects.</p>
   */
  public static final AbstractMeterScaleWidgetClass<AbstractMeterScaleWidget> CLASS_DEFINITION = new AbstractMeterScaleWidgetClass<AbstractMeterScaleWidget>();

  /**
   * File-private constructor.
   * <p>Creates the definition for this class and sets up the basic
   * inheritance hierarchy (without initializing it).</p>
   */
  private AbstractMeterScaleWidgetClass() {
    // Builds the single CLASS_DEFINITION instance under this class's own name and identifier.
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * <p>Constructs a MemberClass with the given name.</p>
   * @param name The name of the class.
   * @param id The identifier of the class.
   */
  protected AbstractMeterScaleWidgetClass(String name, int id) {
    // Subclass definitions pass their own name and identifier but reuse the attribute dispatch
    // below.
    super(name, id);
  }

  /**
   * <p>Sets up the parent class associations during the model initialization phase.</p>
   */
  @Override
  public void initParentClass() {
    // Called from the module's init() after all classes are registered, not from the constructor,
    // so the parent definition is linked only once registration is finished.
    setParentClass(WidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> container) {
    // The superclass members are added first, so the inherited members come before is_right_side
    // and show_values in the container.
    super.doAddMembers(container);
    addMember(getIsRightSideAttributeDefinition(),  container);
    addMember(getShowValuesAttributeDefinition(),  container);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class<? extends AbstractMeterScaleWidget> getJavaClass() {
    return AbstractMeterScaleWidget.class;
  }

  /**
   * <p>The name of the {@code is_right_side} attribute.</p>
   */
  public static final String IS_RIGHT_SIDE_ATTRIBUTE_NAME = "is_right_side";

  /**
   * <p>The identifier of the {@code is_right_side} attribute.</p>
   */
  public static final int IS_RIGHT_SIDE_ATTRIBUTE_ID = 15945;

  /**
   * Static and created on first request, so every definition of this class and its subclasses
   * shares one instance, always owned by CLASS_DEFINITION.
   */
  private static BoolAttributeDefinition IS_RIGHT_SIDE_DEFINITION = null;

  /**
   * Returns the attribute definition for the {@code is_right_side} attribute.
   * @return The definition of this attribute
   */
  public BoolAttributeDefinition getIsRightSideAttributeDefinition() {
    if (IS_RIGHT_SIDE_DEFINITION == null) {
      IS_RIGHT_SIDE_DEFINITION = new BoolAttributeDefinition(IS_RIGHT_SIDE_ATTRIBUTE_NAME, IS_RIGHT_SIDE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert AnalysisWidgetsModule.check(IS_RIGHT_SIDE_DEFINITION != null);
    return IS_RIGHT_SIDE_DEFINITION;
  }

  /**
   * <p>The name of the {@code show_values} attribute.</p>
   */
  public static final String SHOW_VALUES_ATTRIBUTE_NAME = "show_values";

  /**
   * <p>The identifier of the {@code show_values} attribute.</p>
   */
  public static final int SHOW_VALUES_ATTRIBUTE_ID = 15946;

  private static BoolAttributeDefinition SHOW_VALUES_DEFINITION = null;

  /**
   * Returns the attribute definition for the {@code show_values} attribute.
   * @return The definition of this attribute
   */
  public BoolAttributeDefinition getShowValuesAttributeDefinition() {
    if (SHOW_VALUES_DEFINITION == null) {
      SHOW_VALUES_DEFINITION = new BoolAttributeDefinition(SHOW_VALUES_ATTRIBUTE_NAME, SHOW_VALUES_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert AnalysisWidgetsModule.check(SHOW_VALUES_DEFINITION != null);
    return SHOW_VALUES_DEFINITION;
  }

  /**
   * Writes the fields directly, without the setters or listener notification. Unknown identifiers
   * go to the superclass.
   */
  @Override
  protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
    assert AnalysisWidgetsModule.check(object != null);
    assert AnalysisWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_RIGHT_SIDE_ATTRIBUTE_ID:
        object.mIsRightSide = value;
        return;
      case SHOW_VALUES_ATTRIBUTE_ID:
        object.mShowValues = value;
        return;
      default:
        super.initBoolAttributeValue(object, attributeId, value);
        return;
    }
  }

  /**
   * The inherited visible, shown and enabled flags are answered here from the object. Anything
   * else unknown goes to the superclass.
   */
  @Override
  public boolean getBoolAttributeValue(T object, int attributeId) {
    assert AnalysisWidgetsModule.check(object != null);
    assert AnalysisWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
        return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID: // is_shown
        return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
        return object.isEnabled();
      case IS_RIGHT_SIDE_ATTRIBUTE_ID:
        return object.isRightSide();
      case SHOW_VALUES_ATTRIBUTE_ID:
        return object.getShowValues();
      default:
        return super.getBoolAttributeValue(object, attributeId);
    }
  }

  /**
   * is_shown has no case here, so writes to it are passed on to the superclass.
   */
  @Override
  public void setBoolAttributeValue(T object, int attributeId, boolean value) {
    assert AnalysisWidgetsModule.check(object != null);
    assert AnalysisWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
        object.setIsVisible(value);
        return;
      case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
        object.setIsEnabled(value);
        return;
      case IS_RIGHT_SIDE_ATTRIBUTE_ID:
        object.setIsRightSide(value);
        return;
      case SHOW_VALUES_ATTRIBUTE_ID:
        object.setShowValues(value);
        return;
      default:
        super.setBoolAttributeValue(object, attributeId, value);
        return;
    }
  }

  /**
   * Only this class's two attributes are handled here. All other identifiers, including the
   * visible, shown and enabled flags, go to the superclass.
   */
  @Override
  public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
    assert AnalysisWidgetsModule.check(object != null);
    assert AnalysisWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_RIGHT_SIDE_ATTRIBUTE_ID:
        object.doSetIsRightSide(value);
        return;
      case SHOW_VALUES_ATTRIBUTE_ID:
        object.doSetShowValues(value);
        return;
      default:
        super.doSetBoolAttributeValue(object, attributeId, value);
        return;
    }
  }

  /**
   * The identifiers handled here must stay the same as in removeBoolAttributeListener, or a
   * listener could be added and never removed.
   */
  @Override
  public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert AnalysisWidgetsModule.check(object != null);
    assert AnalysisWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
        object.addIsVisibleListener(listener);
        return;
      case IS_SHOWN_ATTRIBUTE_ID: // is_shown
        object.addIsShownListener(listener);
        return;
      case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
        object.addIsEnabledListener(listener);
        return;
      case IS_RIGHT_SIDE_ATTRIBUTE_ID:
        object.addIsRightSideListener(listener);
        return;
      case SHOW_VALUES_ATTRIBUTE_ID:
        object.addShowValuesListener(listener);
        return;
      default:
        super.addBoolAttributeListener(object, attributeId, listener);
        return;
    }
  }

  @Override
  public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert AnalysisWidgetsModule.check(object != null);
    assert AnalysisWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
        object.removeIsVisibleListener(listener);
        return;
      case IS_SHOWN_ATTRIBUTE_ID: // is_shown
        object.removeIsShownListener(listener);
        return;
      case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
        object.removeIsEnabledListener(listener);
        return;
      case IS_RIGHT_SIDE_ATTRIBUTE_ID:
        object.removeIsRightSideListener(listener);
        return;
      case SHOW_VALUES_ATTRIBUTE_ID:
        object.removeShowValuesListener(listener);
        return;
      default:
        super.removeBoolAttributeListener(object, attributeId, listener);
        return;
    }
  }

}
