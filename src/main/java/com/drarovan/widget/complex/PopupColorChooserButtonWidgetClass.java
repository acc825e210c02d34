/*
 * Reflection metadata for the popup color chooser button widget. It declares two attributes, color
 * and is_mixed, adds their definitions to the member list after the parent's, and creates widget
 * instances. Each generic typed accessor (init, get, set, doSet, add listener, remove listener)
 * switches on the attribute ID. IDs this class owns go to the matching widget method, and every
 * other ID is passed up to CellWidgetClass, so an attribute unknown here is still resolved further
 * up the class chain.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * T lets widget subclasses reuse this dispatch. The protected constructor takes their own class
 * name and ID, while the private one builds only CLASS_DEFINITION.
 */
public class PopupColorChooserButtonWidgetClass<T extends PopupColorChooserButtonWidget> extends CellWidgetClass<T> {
  protected PopupColorChooserButtonWidgetClass(String className, int classID) {
    super(className, classID);
  }
  
  private PopupColorChooserButtonWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  
  @Override
  public void initParentClass() {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }
  
  
  @Override
  protected void doAddMembers(List<MemberDefinition> list) {
    // Parent members are added first, so color and is_mixed come after the inherited members in
    // the list.
    super.doAddMembers(list);
    addMember(getColorAttributeDefinition(), list);
    addMember(getIsMixedAttributeDefinition(), list);
  }
  
  
  @Override
  public void addInvariants() {
    super.addInvariants();
  }
  
  
  @Override
  public Class<? extends PopupColorChooserButtonWidget> getJavaClass() {
    return PopupColorChooserButtonWidget.class;
  }
  
  @Override
  protected PopupColorChooserButtonWidget allocate() {
    return new PopupColorChooserButtonWidget();
  }
  
  
  public static final String CLASS_NAME = "popup_color_chooser_button_widget";
  public static final String FULL_CLASS_NAME = "complex_widgets.popup_color_chooser_button_widget";
  public static final int CLASS_ID = 2322;
  public static final PopupColorChooserButtonWidgetClass<PopupColorChooserButtonWidget> CLASS_DEFINITION = new PopupColorChooserButtonWidgetClass<>();
  
  public static final String COLOR_ATTRIBUTE_NAME = "color";
  /**
   * The dispatch switches compare against this ID and 8317 before deferring to the parent, so an
   * inherited attribute with the same ID would be shadowed by the cases here.
   */
  public static final int COLOR_ATTRIBUTE_ID = 8316;
  private static ColorAttributeDefinition COLOR_DEFINITION = null;
  /**
   * Stores the value straight into the widget's field instead of calling setColor or doSetColor,
   * so anything those setters do beyond assigning is skipped. IDs other than 8316 go to the
   * parent.
   */
  protected void initColorAttributeValue(T object, int attributeID, Color value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case COLOR_ATTRIBUTE_ID:
        object.mColor = value;
        break;
      default:
        super.initColorAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  /**
   * Example: ID 8316 returns object.getColor(); any other ID, such as an inherited color
   * attribute, is answered by CellWidgetClass.
   */
  public Color getColorAttributeValue(T object, int attributeID) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case COLOR_ATTRIBUTE_ID:
        return object.getColor();
      default:
        return super.getColorAttributeValue(object, attributeID);
    }
  }
  
  /**
   * Routes through the widget's setColor, while doSetColorAttributeValue below routes through
   * doSetColor. Both leave non-color IDs to the parent.
   */
  public void setColorAttributeValue(T object, int attributeID, Color value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case COLOR_ATTRIBUTE_ID:
        object.setColor(value);
        break;
      default:
        super.setColorAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  public void doSetColorAttributeValue(T object, int attributeID, Color value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case COLOR_ATTRIBUTE_ID:
        object.doSetColor(value);
        break;
      default:
        super.doSetColorAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  /**
   * Listeners go to the widget's own addColorListener, and removal below goes through
   * removeColorListener, so the same listener object must be passed to undo a registration.
   */
  public void addColorAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Color>> listener) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case COLOR_ATTRIBUTE_ID:
        object.addColorListener(listener);
        break;
      default:
        super.addColorAttributeListener(object, attributeID, listener);
        break;
    }
  }
  
  public void removeColorAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Color>> listener) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case COLOR_ATTRIBUTE_ID:
        object.removeColorListener(listener);
        break;
      default:
        super.removeColorAttributeListener(object, attributeID, listener);
        break;
    }
  }
  
  /**
   * Creates the definition on the first call and keeps it in a static field, so every later call
   * and every instance gets the same object, linked to CLASS_DEFINITION.
   */
  public ColorAttributeDefinition getColorAttributeDefinition() {
    if (null == COLOR_DEFINITION) {
      COLOR_DEFINITION = new ColorAttributeDefinition(COLOR_ATTRIBUTE_NAME, COLOR_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394);
    }
    assert ComplexWidgetsModule.check(null != COLOR_DEFINITION);
    return COLOR_DEFINITION;
  }
  
  public static final String IS_MIXED_ATTRIBUTE_NAME = "is_mixed";
  public static final int IS_MIXED_ATTRIBUTE_ID = 8317;
  private static BoolAttributeDefinition IS_MIXED_DEFINITION = null;
  /**
   * Like initColorAttributeValue, this writes mIsMixed directly, bypassing setIsMixed and
   * doSetIsMixed.
   */
  protected void initBoolAttributeValue(T object, int attributeID, boolean value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case IS_MIXED_ATTRIBUTE_ID:
        object.mIsMixed = value;
        break;
      default:
        super.initBoolAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  /**
   * ID 8317 reads isMixed(). Any ID not matched by a case, including inherited boolean attributes
   * other than the three flags, is answered by CellWidgetClass.
   */
  public boolean getBoolAttributeValue(T object, int attributeID) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      // The visible, shown and enabled flags are answered here straight from the widget's
      // accessors rather than by the parent class.
      case IS_VISIBLE_ATTRIBUTE_ID:
        return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
        return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
        return object.isEnabled();
      case IS_MIXED_ATTRIBUTE_ID:
        return object.isMixed();
      default:
        return super.getBoolAttributeValue(object, attributeID);
    }
  }
  
  public void setBoolAttributeValue(T object, int attributeID, boolean value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    // There is no case for the shown flag, so setting it is left to the parent class even though
    // it is readable and observable here.
    switch (attributeID) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.setIsVisible(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.setIsEnabled(value);
        break;
      case IS_MIXED_ATTRIBUTE_ID:
        object.setIsMixed(value);
        break;
      default:
        super.setBoolAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  /**
   * Only is_mixed is handled here. Unlike setBoolAttributeValue, the visible and enabled IDs fall
   * through to the parent's doSet path.
   */
  public void doSetBoolAttributeValue(T object, int attributeID, boolean value) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case IS_MIXED_ATTRIBUTE_ID:
        object.doSetIsMixed(value);
        break;
      default:
        super.doSetBoolAttributeValue(object, attributeID, value);
        break;
    }
  }
  
  /**
   * Registers with the widget's per-flag listener lists for the same four IDs that
   * getBoolAttributeValue reads. removeBoolAttributeListener keeps the identical case list, so
   * every registration made here can be undone there.
   */
  public void addBoolAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.addIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.addIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.addIsEnabledListener(listener);
        break;
      case IS_MIXED_ATTRIBUTE_ID:
        object.addIsMixedListener(listener);
        break;
      default:
        super.addBoolAttributeListener(object, attributeID, listener);
        break;
    }
  }
  
  public void removeBoolAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert ComplexWidgetsModule.check(null != object);
    assert ComplexWidgetsModule.check(0 != attributeID);
    switch (attributeID) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.removeIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.removeIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.removeIsEnabledListener(listener);
        break;
      case IS_MIXED_ATTRIBUTE_ID:
        object.removeIsMixedListener(listener);
        break;
      default:
        super.removeBoolAttributeListener(object, attributeID, listener);
        break;
    }
  }
  
  /**
   * Same lazy, static, shared pattern as the color definition, but passes false where the color
   * definition passes null.
   */
  public BoolAttributeDefinition getIsMixedAttributeDefinition() {
    if (null == IS_MIXED_DEFINITION) {
      IS_MIXED_DEFINITION = new BoolAttributeDefinition(IS_MIXED_ATTRIBUTE_NAME, IS_MIXED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert ComplexWidgetsModule.check(null != IS_MIXED_DEFINITION);
    return IS_MIXED_DEFINITION;
  }
}
