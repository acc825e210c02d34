/*
 * Describes ScrollbarHandleWidget to the reflection layer. It names the class and gives its id,
 * makes WidgetClass its parent, adds one enum attribute, state, that holds a ButtonState, and
 * creates instances. The enum attribute accessors switch on the attribute id. They handle the
 * state id by calling the matching method on the widget and pass the remaining ids up to
 * WidgetClass. The state definition is kept in a static field, built on first request and shared
 * by every instance of this class.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.button.ButtonStateDefinition;

import java.util.List;

/**
 * T bounds the objects the accessors accept, so a definition for a subclass of the widget can
 * reuse them unchanged.
 */
@SuppressWarnings("all")
public class ScrollbarHandleWidgetClass<T extends ScrollbarHandleWidget>
  extends WidgetClass<T>
{
  public final static String CLASS_NAME = "scrollbar_handle_widget";
  
  public final static String FULL_CLASS_NAME = "scroller_widgets.scrollbar_handle_widget";
  
  public final static int CLASS_ID = 2339;
  
  /**
   * The shared definition, built with the private constructor; getStateAttributeDefinition passes
   * it as the owner of the state attribute.
   */
  public final static ScrollbarHandleWidgetClass<ScrollbarHandleWidget> CLASS_DEFINITION = new ScrollbarHandleWidgetClass<ScrollbarHandleWidget>();
  
  public final static String STATE_ATTRIBUTE_NAME = "state";
  
  public final static int STATE_ATTRIBUTE_ID = 8353;
  
  /**
   * Stays null until getStateAttributeDefinition first runs, which is why it is not final.
   */
  private static EnumAttributeDefinition<ButtonState> STATE_DEFINITION;
  
  /**
   * Used only by CLASS_DEFINITION.
   */
  private ScrollbarHandleWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  /**
   * Lets a subclass definition register under its own name and id while keeping the state
   * handling.
   */
  protected ScrollbarHandleWidgetClass(final String className, final int classId) {
    super(className, classId);
  }
  
  public void initParentClass() {
    setParentClass(WidgetClass.CLASS_DEFINITION);
  }
  
  /**
   * Calls super first, so the inherited members go into the list before state.
   */
  protected void doAddMembers(final List<MemberDefinition> members) {
    super.doAddMembers(members);
    addMember(getStateAttributeDefinition(), members);
  }
  
  public void addInvariants() {
    super.addInvariants();
  }
  
  public Class<? extends ScrollbarHandleWidget> getJavaClass() {
    return ScrollbarHandleWidget.class;
  }
  
  protected ScrollbarHandleWidget allocate() {
    return new ScrollbarHandleWidget();
  }
  
  public boolean hasDefaultConstructor() {
    return true;
  }
  
  /**
   * Goes through the widget's static create() factory, whereas allocate calls the constructor
   * directly.
   */
  public ScrollbarHandleWidget newInstance() {
    return ScrollbarHandleWidget.create();
  }
  
  public boolean isAbstract() {
    return false;
  }
  
  public EnumAttributeDefinition<ButtonState> getStateAttributeDefinition() {
    // Builds the definition on the first call only. It names CLASS_DEFINITION as owner, so that
    // field must already be assigned when this runs.
    if (STATE_DEFINITION == null) {
      STATE_DEFINITION = new EnumAttributeDefinition<ButtonState>("state", STATE_ATTRIBUTE_ID, CLASS_DEFINITION, ButtonStateDefinition.ENUM_DEFINITION, ButtonStateDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
    }
    assert ScrollerWidgetsModule.check(STATE_DEFINITION != null);
    return STATE_DEFINITION;
  }
  
  protected void initEnumAttributeValue(final T object, final int attributeId, final EnumValue value) {
    assert ScrollerWidgetsModule.check(object != null);
    assert ScrollerWidgetsModule.check(attributeId != 0);
    // Any other id is passed up to WidgetClass.
    switch (attributeId) {
      case STATE_ATTRIBUTE_ID:
        // Writes the field directly, bypassing setState and doSetState; the cast throws
        // ClassCastException if value is not a ButtonState.
        object.mState = ((ButtonState) value);
        break;
      default:
        super.initEnumAttributeValue(object, attributeId, value);
        break;
    }
  }
  
  public EnumValue getEnumAttributeValue(final T object, final int attributeId) {
    assert ScrollerWidgetsModule.check(object != null);
    assert ScrollerWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      // The focus state is answered here instead of being passed to WidgetClass.
      case FOCUS_STATE_ATTRIBUTE_ID:
        return object.getFocusState();
      case STATE_ATTRIBUTE_ID:
        return object.getState();
      default:
        return super.getEnumAttributeValue(object, attributeId);
    }
  }
  
  /**
   * Routes state through setState, while doSetEnumAttributeValue routes the same id through
   * doSetState.
   */
  public void setEnumAttributeValue(final T object, final int attributeId, final EnumValue value) {
    assert ScrollerWidgetsModule.check(object != null);
    assert ScrollerWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case STATE_ATTRIBUTE_ID:
        object.setState(((ButtonState) value));
        return;
      default:
        super.setEnumAttributeValue(object, attributeId, value);
        break;
    }
  }
  
  public void doSetEnumAttributeValue(final T object, final int attributeId, final EnumValue value) {
    assert ScrollerWidgetsModule.check(object != null);
    assert ScrollerWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case STATE_ATTRIBUTE_ID:
        object.doSetState(((ButtonState) value));
        return;
      default:
        super.doSetEnumAttributeValue(object, attributeId, value);
        break;
    }
  }
  
  /**
   * Listeners on state are registered on the widget itself. Every other id, including focus state,
   * which getEnumAttributeValue answers locally, goes to WidgetClass.
   */
  public void addEnumAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent> receiver) {
    assert ScrollerWidgetsModule.check(object != null);
    assert ScrollerWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case STATE_ATTRIBUTE_ID:
        object.addStateListener(receiver);
        return;
      default:
        super.addEnumAttributeListener(object, attributeId, receiver);
        break;
    }
  }
  
  public void removeEnumAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent> receiver) {
    assert ScrollerWidgetsModule.check(object != null);
    assert ScrollerWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case STATE_ATTRIBUTE_ID:
        object.removeStateListener(receiver);
        return;
      default:
        super.removeEnumAttributeListener(object, attributeId, receiver);
        break;
    }
  }
}
