/*
 * Reflection metadata for the background-tasks indicator widget: a singleton class definition
 * declares three members (the background_tasks any-typed attribute, the is_task_list_popup_shown
 * boolean attribute and the style one-to-one relationship to the indicator style class) and builds
 * their definitions lazily on first request. The generic accessors take a numeric member id,
 * switch on it, and call the widget's typed method for the ids they know, passing every other id
 * to WidgetClass. The init methods write the widget's fields directly, the set methods call its
 * setters, and the doSet methods call its doSet methods, so a caller chooses the path by which
 * entry point it uses.
 */
package com.drarovan.widget.task;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.BackgroundTasksIndicatorStyle;
import com.drarovan.widget.theme.BackgroundTasksIndicatorStyleClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * The type parameter lets subclass definitions reuse every dispatch method below with their own
 * widget type, since each method takes a T and only calls members that
 * BackgroundTasksIndicatorWidget declares.
 */
public class BackgroundTasksIndicatorWidgetClass<T extends BackgroundTasksIndicatorWidget> extends WidgetClass<T> {
  public static final String CLASS_NAME = "background_tasks_indicator_widget";
  public static final String FULL_CLASS_NAME = "background_task_widgets.background_tasks_indicator_widget";
  public static final int CLASS_ID = 2367;
  /**
   * Built at class initialization through the private constructor; each member definition below
   * passes this instance as its owning class.
   */
  public static final BackgroundTasksIndicatorWidgetClass<BackgroundTasksIndicatorWidget> CLASS_DEFINITION = new BackgroundTasksIndicatorWidgetClass<>();

  public static final String BACKGROUND_TASKS_ATTRIBUTE_NAME = "background_tasks";
  public static final int BACKGROUND_TASKS_ATTRIBUTE_ID
 = 8427;
  /**
   * Static and created on first call to its getter, so one definition is shared by this class and
   * by any subclass definition built through the protected constructor.
   */
  private static AnyAttributeDefinition BACKGROUND_TASKS_DEFINITION = null;

  public static final String IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_NAME = "is_task_list_popup_shown";
  public static final int IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_ID = 8428;
  private static BoolAttributeDefinition IS_TASK_LIST_POPUP_SHOWN_DEFINITION = null;

  public static final String STYLE_RELATIONSHIP_NAME = "style";
  public static final int STYLE_RELATIONSHIP_ID = 8429;
  private static OneToOneRelationshipDefinition<? extends BackgroundTasksIndicatorStyle> STYLE_DEFINITION = null;

  /**
   * Used only to build CLASS_DEFINITION, which fixes this class's own name and id.
   */
  private BackgroundTasksIndicatorWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  /**
   * Lets a subclass definition register under its own name and id while inheriting the members and
   * dispatch of this class.
   */
  protected BackgroundTasksIndicatorWidgetClass(String name, int id) {
    super(name, id);
  }

  public void initParentClass() {
    this.setParentClass(WidgetClass.CLASS_DEFINITION);
  }

  /**
   * The superclass members are added first, so inherited members come before the three declared
   * here, which keep the order background_tasks, is_task_list_popup_shown, style. Calling the
   * getters here also creates the definitions if nothing has asked for them yet.
   */
  protected void doAddMembers(List<MemberDefinition> members) {
    super.doAddMembers(members);
    addMember(this.getBackgroundTasksAttributeDefinition(), members);
    addMember(this.getIsTaskListPopupShownAttributeDefinition(), members);
    addMember(this.getStyleRelationshipDefinition(), members);
  }

  /**
   * Adds no invariants of its own beyond those of the superclass.
   */
  public void addInvariants() {
    super.addInvariants();
  }

  public Class<? extends BackgroundTasksIndicatorWidget> getJavaClass() {
    return BackgroundTasksIndicatorWidget.class;
  }

  /**
   * Returns a bare instance from the constructor, whereas newInstance goes through the widget's
   * create factory.
   */
  protected BackgroundTasksIndicatorWidget allocate() {
    return new BackgroundTasksIndicatorWidget();
  }

  public boolean hasDefaultConstructor() {
    return true;
  }

  public BackgroundTasksIndicatorWidget newInstance() {
    return BackgroundTasksIndicatorWidget.create();
  }

  public boolean isAbstract() {
    return false;
  }

  /**
   * The null check makes creation happen once and then return the cached definition. The assert
   * line runs only when Java assertions are enabled, so without them the check call is skipped
   * entirely.
   */
  public AnyAttributeDefinition getBackgroundTasksAttributeDefinition() {
    if (BACKGROUND_TASKS_DEFINITION == null) {
      BACKGROUND_TASKS_DEFINITION = new AnyAttributeDefinition(BACKGROUND_TASKS_ATTRIBUTE_NAME, BACKGROUND_TASKS_ATTRIBUTE_ID, CLASS_DEFINITION, 387);
    }

    assert BackgroundTaskWidgetsModule.check(BACKGROUND_TASKS_DEFINITION != null);
    return BACKGROUND_TASKS_DEFINITION;
  }

  public BoolAttributeDefinition getIsTaskListPopupShownAttributeDefinition() {
    if (IS_TASK_LIST_POPUP_SHOWN_DEFINITION == null) {
      IS_TASK_LIST_POPUP_SHOWN_DEFINITION = new BoolAttributeDefinition(IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_NAME, IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 387);
    }

    assert BackgroundTaskWidgetsModule.check(IS_TASK_LIST_POPUP_SHOWN_DEFINITION != null);
    return IS_TASK_LIST_POPUP_SHOWN_DEFINITION;
  }

  /**
   * The relationship is declared with Ownership.SHARED and targets
   * BackgroundTasksIndicatorStyleClass.CLASS_DEFINITION, so values assigned through it must be
   * BackgroundTasksIndicatorStyle objects, as the casts in the relationship setters below require.
   */
  public OneToOneRelationshipDefinition<? extends BackgroundTasksIndicatorStyle> getStyleRelationshipDefinition() {
    if (STYLE_DEFINITION == null) {
      STYLE_DEFINITION = new OneToOneRelationshipDefinition(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, BackgroundTasksIndicatorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
    }

    assert BackgroundTaskWidgetsModule.check(STYLE_DEFINITION != null);
    return STYLE_DEFINITION;
  }

  /**
   * Assigns mIsTaskListPopupShown directly instead of calling setIsTaskListPopupShown, so whatever
   * that setter does on a change is skipped. For example id 8428 with true only stores true; any
   * other id goes to the superclass.
   */
  protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      case IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_ID:
        object.mIsTaskListPopupShown = value;
        break;
      default:
        super.initBoolAttributeValue(object, attributeId, value);
    }

  }

  /**
   * A case listed here wins over the same id in the superclass, because the superclass is reached
   * only through the default branch.
   */
  public boolean getBoolAttributeValue(T object, int attributeId) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      // The visible, shown and enabled flags are not declared in this class but are answered here
      // through this widget's accessors.
      case IS_VISIBLE_ATTRIBUTE_ID:
        return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
        return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
        return object.isEnabled();
      case IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_ID:
        return object.isTaskListPopupShown();
      default:
        return super.getBoolAttributeValue(object, attributeId);
    }
  }

  /**
   * Each case calls the widget's public setter, unlike initBoolAttributeValue, which writes the
   * field directly.
   */
  public void setBoolAttributeValue(T object, int attributeId, boolean value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    // Only is_visible, is_enabled and is_task_list_popup_shown are written here. is_shown has a
    // getter and listeners here, but writes to it go to the superclass.
    switch(attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.setIsVisible(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.setIsEnabled(value);
        break;
      case IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_ID:
        object.setIsTaskListPopupShown(value);
        break;
      default:
        super.setBoolAttributeValue(object, attributeId, value);
    }

  }

  /**
   * Only is_task_list_popup_shown reaches a doSet method here; is_visible and is_enabled, which
   * setBoolAttributeValue handles, fall to the superclass on this path.
   */
  public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      case IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_ID:
        object.doSetIsTaskListPopupShown(value);
        break;
      default:
        super.doSetBoolAttributeValue(object, attributeId, value);
    }

  }

  /**
   * Listener registration covers all four flags, including is_shown, whose writes go to the
   * superclass, so a listener on is_shown is attached here through addIsShownListener.
   */
  public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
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
      case IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_ID:
        object.addIsTaskListPopupShownListener(listener);
        break;
      default:
        super.addBoolAttributeListener(object, attributeId, listener);
    }

  }

  /**
   * Mirrors addBoolAttributeListener case by case, so a listener added for an id is removed
   * through the matching typed method.
   */
  public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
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
      case IS_TASK_LIST_POPUP_SHOWN_ATTRIBUTE_ID:
        object.removeIsTaskListPopupShownListener(listener);
        break;
      default:
        super.removeBoolAttributeListener(object, attributeId, listener);
    }

  }

  /**
   * The raw ListValue cast accepts null but throws ClassCastException for a value of any other
   * type; the value is stored in mBackgroundTasks without going through setBackgroundTasks.
   */
  protected void initAnyAttributeValue(T object, int attributeId, Object value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      case BACKGROUND_TASKS_ATTRIBUTE_ID:
        object.mBackgroundTasks = (ListValue)value;
        break;
      default:
        super.initAnyAttributeValue(object, attributeId, value);
    }

  }

  /**
   * Only background_tasks is an any-typed member here, so this returns getBackgroundTasks for id
   * 8427 and asks the superclass for every other id.
   */
  public Object getAnyAttributeValue(T object, int attributeId) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      case BACKGROUND_TASKS_ATTRIBUTE_ID:
        return object.getBackgroundTasks();
      default:
        return super.getAnyAttributeValue(object, attributeId);
    }
  }

  /**
   * Same cast as initAnyAttributeValue, but the list goes through setBackgroundTasks rather than
   * straight into the field.
   */
  public void setAnyAttributeValue(T object, int attributeId, Object value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      case BACKGROUND_TASKS_ATTRIBUTE_ID:
        object.setBackgroundTasks((ListValue)value);
        break;
      default:
        super.setAnyAttributeValue(object, attributeId, value);
    }

  }

  /**
   * Uses doSetBackgroundTasks, the doSet path, with the same raw ListValue cast as the other
   * any-typed writers.
   */
  public void doSetAnyAttributeValue(T object, int attributeId, Object value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      case BACKGROUND_TASKS_ATTRIBUTE_ID:
        object.doSetBackgroundTasks((ListValue)value);
        break;
      default:
        super.doSetAnyAttributeValue(object, attributeId, value);
    }

  }

  /**
   * The listener is handed to the widget unchanged; ids other than 8427 are handled by the
   * superclass.
   */
  public void addAnyAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Object>> listener) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      case BACKGROUND_TASKS_ATTRIBUTE_ID:
        object.addBackgroundTasksListener(listener);
        break;
      default:
        super.addAnyAttributeListener(object, attributeId, listener);
    }

  }

  public void removeAnyAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Object>> listener) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(attributeId != 0);
    switch(attributeId) {
      case BACKGROUND_TASKS_ATTRIBUTE_ID:
        object.removeBackgroundTasksListener(listener);
        break;
      default:
        super.removeAnyAttributeListener(object, attributeId, listener);
    }

  }

  /**
   * Stores the style straight into mStyle after a cast; a non-style value throws
   * ClassCastException, while null is stored as is.
   */
  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
    switch(relationshipId) {
      case STYLE_RELATIONSHIP_ID:
        object.mStyle = (BackgroundTasksIndicatorStyle)value;
        break;
      default:
        super.initOneToOneRelationshipValue(object, relationshipId, value);
    }

  }

  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
    switch(relationshipId) {
      // The parent widget and background colour are not declared in this class and are handled
      // through the widget's own accessors.
      case PARENT_WIDGET_RELATIONSHIP_ID:
        return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();
      case STYLE_RELATIONSHIP_ID:
        return object.getStyle();
      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }

  /**
   * Each case casts to the type its setter expects, Widget, ColorStyle or
   * BackgroundTasksIndicatorStyle, so passing a value of the wrong type for an id throws
   * ClassCastException before any setter runs.
   */
  public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
    switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.setParentWidget((Widget)value);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.setBackgroundColor((ColorStyle)value);
        break;
      case STYLE_RELATIONSHIP_ID:
        object.setStyle((BackgroundTasksIndicatorStyle)value);
        break;
      default:
        super.setOneToOneRelationshipValue(object, relationshipId, value);
    }

  }

  public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
    switch(relationshipId) {
      // Only the style relationship has a do-variant here. The parent widget and background colour
      // fall to the superclass.
      case STYLE_RELATIONSHIP_ID:
        object.doSetStyle((BackgroundTasksIndicatorStyle)value);
        break;
      default:
        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
    }

  }

  /**
   * The raw EventListener casts only satisfy the typed add methods at compile time; no check
   * happens at run time, so the listener is passed on as given.
   */
  protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
    switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.addParentWidgetListener((EventListener) listener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.addBackgroundColorListener((EventListener) listener);
        break;
      case STYLE_RELATIONSHIP_ID:
        object.addStyleListener((EventListener) listener);
        break;
      default:
        super.addOneToOneRelationshipListener(object, relationshipId, listener);
    }

  }

  /**
   * Mirrors addOneToOneRelationshipListener case by case, with the same raw casts, so removal
   * reaches the same typed method that registration used.
   */
  protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert BackgroundTaskWidgetsModule.check(object != null);
    assert BackgroundTaskWidgetsModule.check(relationshipId != 0);
    switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        object.removeParentWidgetListener((EventListener) listener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.removeBackgroundColorListener((EventListener) listener);
        break;
      case STYLE_RELATIONSHIP_ID:
        object.removeStyleListener((EventListener) listener);
        break;
      default:
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
    }

  }
}
