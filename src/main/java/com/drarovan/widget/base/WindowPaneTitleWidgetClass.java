/*
 * Describes the window pane title widget to the reflection layer. It names the class, links it to
 * the bordered cell definition, allocates and creates instances, and routes string attribute
 * access by ID. Title and tooltip text are handled here, and every other string ID goes to
 * BorderedCellWidgetClass. The set paths reach WindowPaneTitleWidgetBase.doSetTitle, which stores
 * a changed title, calls titleChanged and notifies listeners, while the init path writes mTitle
 * directly.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * Class definition for a WindowPaneTitleWidget, adding the "title" attribute.
 */
public class WindowPaneTitleWidgetClass<T extends WindowPaneTitleWidget> extends BorderedCellWidgetClass<T> {
  protected WindowPaneTitleWidgetClass(final String className, final int id) {
    super(className, id);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    super.doAddMembers(members);
    // Inherited members come first, then title.
    addMember(getTitleAttributeDefinition(), members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public void initParentClass() {
    setParentClass(BorderedCellWidgetClass.CLASS_DEFINITION);
  }

  @Override
  public Class<? extends WindowPaneTitleWidget> getJavaClass() {
    return WindowPaneTitleWidget.class;
  }

  /**
   * The name of the definition for a WindowPaneTitleWidget:
   *  "window_pane_title_widget".
   */
  public static final String CLASS_NAME = "window_pane_title_widget";
  
  /**
   * The fully qualified name of the definition for a WindowPaneTitleWidget:
   *  "base_widgets.window_pane_title_widget".
   */
  public static final String FULL_CLASS_NAME = "base_widgets.window_pane_title_widget";
  
  /**
   * The ID of the definition for a WindowPaneTitleWidget:
   *  2117.
   */
  public static final int CLASS_ID = 2117;

  /**
   * The definition for a WindowPaneTitleWidget:
   *  base_widgets.window_pane_title_widget.
   */
  public static final WindowPaneTitleWidgetClass<WindowPaneTitleWidget> CLASS_DEFINITION = new WindowPaneTitleWidgetClass<WindowPaneTitleWidget>(CLASS_NAME, CLASS_ID);

  @Override
  protected WindowPaneTitleWidget allocate() {
    // Only the protected constructor runs; unlike newInstance, no init, afterConstruction or
    // invariant step follows.
    return new WindowPaneTitleWidget();
  }

  @Override
  public boolean hasDefaultConstructor() {
    return true;
  }

  @Override
  public WindowPaneTitleWidget newInstance() {
    // Goes through create, which runs the bordered cell and title initialization,
    // afterConstruction and the invariant check.
    return WindowPaneTitleWidget.create();
  }

  /**
   * The name of the title attribute of a WindowPaneTitleWidget: "title".
   */
  public static final String TITLE_ATTRIBUTE_NAME = "title";

  /**
   * The ID of the title attribute of a WindowPaneTitleWidget: 7696.
   */
  public static final int TITLE_ATTRIBUTE_ID = 7696;

  /**
   * Cached title definition shared by every instance and filled in by the getter on its first
   * call.
   */
  private static StringAttributeDefinition TITLE_DEFINITION = null;

  /**
   * Returns the definition of the title attribute, creating it on first use.
   */
  public StringAttributeDefinition getTitleAttributeDefinition() {
    // Created on the first call and cached; later calls, including the one from doAddMembers, get
    // the same object.
    if (TITLE_DEFINITION == null) {
      TITLE_DEFINITION = new StringAttributeDefinition(TITLE_ATTRIBUTE_NAME, TITLE_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
    }
    assert BaseWidgetsModule.check(TITLE_DEFINITION != null);
    return TITLE_DEFINITION;
  }

  @Override
  protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Writes mTitle directly, so neither titleChanged nor any title listener is called, unlike the
    // set and doSet paths.
    switch(attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        object.mTooltipText = value;
        break;
      case TITLE_ATTRIBUTE_ID:
        object.mTitle = value;
        break;
      default:
        super.initStringAttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public String getStringAttributeValue(final T object, final int attributeId) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Reads through getTitle, which returns mTitle after the object manager thread assertion.
    switch(attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        return object.getTooltipText();
      case TITLE_ATTRIBUTE_ID:
        return object.getTitle();
      default:
          return super.getStringAttributeValue(object, attributeId);
    }
  }

  @Override
  public void setStringAttributeValue(final T object, final int attributeId, final String value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // setTitle only asserts the object manager thread and then calls doSetTitle, so for title this
    // path and doSetStringAttributeValue end in the same change handling.
    switch(attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        object.setTooltipText(value);
        break;
      case TITLE_ATTRIBUTE_ID:
        object.setTitle(value);
        break;
      default:
          super.setStringAttributeValue(object, attributeId, value);
          break;
    }
  }

  @Override
  public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // For title, doSetTitle does nothing when the value equals mTitle. Going from "" to "Inbox",
    // it stores "Inbox", calls titleChanged("") and fires listeners with new "Inbox" and old "".
    // The value must be non-null.
    switch(attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        object.doSetTooltipText(value);
        break;
      case TITLE_ATTRIBUTE_ID:
        object.doSetTitle(value);
        break;
      default:
          super.doSetStringAttributeValue(object, attributeId, value);
          break;
    }
  }

  @Override
  public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Title listeners live in a static map keyed by widget, created on the first add, with one
    // listener list per widget.
    switch(attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        object.addTooltipTextListener(listener);
        break;
      case TITLE_ATTRIBUTE_ID:
        object.addTitleListener(listener);
        break;
      default:
          super.addStringAttributeListener(object, attributeId, listener);
          break;
    }
  }

  @Override
  public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // When the last title listener is removed, the widget's entry is dropped from the static map;
    // dispose also drops it.
    switch(attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
        object.removeTooltipTextListener(listener);
        break;
      case TITLE_ATTRIBUTE_ID:
        object.removeTitleListener(listener);
        break;
      default:
          super.removeStringAttributeListener(object, attributeId, listener);
          break;
    }
  }
}
