/*
 * Describes the vertical text label widget to the reflection layer. It names the class, allocates
 * instances and lists its members. It also maps each boolean attribute ID onto the widget's
 * fields, getters, setters and listener methods. Each switch handles the IDs it lists and passes
 * every other ID to the TruncatingTextLabelWidgetClass version of the same method. The shared
 * CLASS_DEFINITION instance is the owner handed to the lazily built top_to_bottom definition.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class definition for a VerticalTextLabelWidget, adding the "top_to_bottom"
 * attribute.
 */
public class VerticalTextLabelWidgetClass<T extends VerticalTextLabelWidget> extends TruncatingTextLabelWidgetClass<T> {
  /**
   * Protected, so instances come from CLASS_DEFINITION or from subclasses that pass their own name
   * and ID.
   */
  protected VerticalTextLabelWidgetClass(final String className, final int id) {
    super(className, id);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    // Inherited members are added first, so top_to_bottom follows them in the member list.
    super.doAddMembers(members);
    addMember(getTopToBottomAttributeDefinition(), members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public void initParentClass() {
    // Links this definition to the truncating text label definition, whose switch methods receive
    // every ID this class does not list.
    setParentClass(TruncatingTextLabelWidgetClass.CLASS_DEFINITION);
  }

  @Override
  public Class<? extends VerticalTextLabelWidget> getJavaClass() {
    return VerticalTextLabelWidget.class;
  }

  /**
   * The name of the definition for a VerticalTextLabelWidget:
   *  "vertical_text_label_widget".
   */
  public static final String CLASS_NAME = "vertical_text_label_widget";
  
  /**
   * The fully qualified name of the definition for a VerticalTextLabelWidget:
   *  "base_widgets.vertical_text_label_widget".
   */
  public static final String FULL_CLASS_NAME = "base_widgets.vertical_text_label_widget";
  
  /**
   * The ID of the definition for a VerticalTextLabelWidget:
   *  2105.
   */
  public static final int CLASS_ID = 2105;

  /**
   * The definition for a VerticalTextLabelWidget:
   *  base_widgets.vertical_text_label_widget.
   */
  public static final VerticalTextLabelWidgetClass<VerticalTextLabelWidget> CLASS_DEFINITION = new VerticalTextLabelWidgetClass<VerticalTextLabelWidget>(CLASS_NAME, CLASS_ID);

  @Override
  protected VerticalTextLabelWidget allocate() {
    // Returns a bare instance from the protected no-argument constructor; no init step is run
    // here.
    return new VerticalTextLabelWidget();
  }

  /**
   * The name of the topToBottom attribute of a VerticalTextLabelWidget:
   *  "top_to_bottom".
   */
  public static final String TOP_TO_BOTTOM_ATTRIBUTE_NAME = "top_to_bottom";

  /**
   * The ID of the topToBottom attribute of a VerticalTextLabelWidget:
   *  7675.
   */
  public static final int TOP_TO_BOTTOM_ATTRIBUTE_ID = 7675;

  /**
   * Cached top_to_bottom definition, shared by every instance of this class and filled in by the
   * getter on its first call.
   */
  private static BoolAttributeDefinition TOP_TO_BOTTOM_DEFINITION = null;

  /**
   * Returns the definition of the topToBottom attribute, creating it on first use.
   */
  public BoolAttributeDefinition getTopToBottomAttributeDefinition() {
    // Built on the first call only; every later call, including the one made from doAddMembers,
    // returns the same cached object.
    if (TOP_TO_BOTTOM_DEFINITION == null) {
      TOP_TO_BOTTOM_DEFINITION = new BoolAttributeDefinition(TOP_TO_BOTTOM_ATTRIBUTE_NAME, TOP_TO_BOTTOM_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert BaseWidgetsModule.check(TOP_TO_BOTTOM_DEFINITION != null);
    return TOP_TO_BOTTOM_DEFINITION;
  }

  @Override
  protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    // Callers must pass a non-null object and a non-zero ID; these checks run only when assertions
    // are enabled.
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Writes the widget's fields directly instead of calling its setters. For example, ID 7675
    // stores the value in mTopToBottom, while an ID not listed here goes to the parent definition.
    switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.mIsVisible = value;
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.mIsShown = value;
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.mIsEnabled = value;
        break;
      case TOP_TO_BOTTOM_ATTRIBUTE_ID:
        object.mTopToBottom = value;
        break;
      case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
        object.mShouldShowTooltipForTruncatedText = value;
        break;
      default:
        super.initBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public boolean getBoolAttributeValue(final T object, final int attributeId) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Reads through the widget's public getters; any ID not listed falls through to the parent's
    // getBoolAttributeValue.
    switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
        return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
        return object.isEnabled();
      case TOP_TO_BOTTOM_ATTRIBUTE_ID:
        return object.getTopToBottom();
      case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
        return object.shouldShowTooltipForTruncatedText();
      default:
        return super.getBoolAttributeValue(object, attributeId);
    }
  }

  @Override
  public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Routes through the widget's public setters; any ID without a case here, IS_SHOWN among them,
    // goes to the parent definition.
    switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.setIsVisible(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.setIsEnabled(value);
        break;
      case TOP_TO_BOTTOM_ATTRIBUTE_ID:
        object.setTopToBottom(value);
        break;
      case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
        object.setShouldShowTooltipForTruncatedText(value);
        break;
      default:
        super.setBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Calls the widget's doSet methods rather than the public setters used by
    // setBoolAttributeValue; unlisted IDs go to the parent.
    switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.doSetIsVisible(value);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.doSetIsShown(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.doSetIsEnabled(value);
        break;
      case TOP_TO_BOTTOM_ATTRIBUTE_ID:
        object.doSetTopToBottom(value);
        break;
      case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
        object.doSetShouldShowTooltipForTruncatedText(value);
        break;
      default:
        super.doSetBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Registers the listener on the widget attribute matching the ID, so it receives
    // ValueChangedEvent<Boolean> events from that attribute only.
    switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.addIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.addIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.addIsEnabledListener(listener);
        break;
      case TOP_TO_BOTTOM_ATTRIBUTE_ID:
        object.addTopToBottomListener(listener);
        break;
      case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
        object.addShouldShowTooltipForTruncatedTextListener(listener);
        break;
      default:
        super.addBoolAttributeListener(object, attributeId, listener);
        break;
    }
  }

  @Override
  public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Mirrors addBoolAttributeListener: the same ID used when adding must be passed to detach the
    // listener from that attribute.
    switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.removeIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.removeIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.removeIsEnabledListener(listener);
        break;
      case TOP_TO_BOTTOM_ATTRIBUTE_ID:
        object.removeTopToBottomListener(listener);
        break;
      case SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ATTRIBUTE_ID:
        object.removeShouldShowTooltipForTruncatedTextListener(listener);
        break;
      default:
        super.removeBoolAttributeListener(object, attributeId, listener);
        break;
    }
  }
}
