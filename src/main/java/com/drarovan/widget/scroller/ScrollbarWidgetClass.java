/*
 * Describes the scrollbar widget type to a reflective model layer: its name, numeric id, parent
 * class and five members, which are the scrollbar_model relationship and the auto_hide,
 * handle_position, is_user_adjusting and is_horizontal attributes. Each member definition is built
 * lazily by its getter, kept in a static field, and registered in doAddMembers. The typed get,
 * set, doSet, init and listener methods route a generic call by member id to the matching field or
 * method on a ScrollbarWidget. Any id they do not handle goes to the WidgetClass superclass. The
 * shared CLASS_DEFINITION instance is passed as the owning class of all five definitions.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * T lets a subclass of ScrollbarWidget reuse the id dispatch below with its own type, while the
 * shared CLASS_DEFINITION uses T = ScrollbarWidget.
 */
public class ScrollbarWidgetClass<T extends ScrollbarWidget> extends WidgetClass<T> {
  // # module: scroller_widgets, class: scrollbar_widget, id: 2343
  public static final String CLASS_NAME = "scrollbar_widget";
  /**
   * Joins module and class name with a dot, giving "scroller_widgets.scrollbar_widget".
   */
  public static final String FULL_CLASS_NAME = "scroller_widgets" + "." + "scrollbar_widget";
  public static final int CLASS_ID = 2343;

  /**
   * Single shared instance. Every lazy getter below passes it as the owner of the definition it
   * builds, so it has to be assigned before any of those getters runs.
   */
  public static final ScrollbarWidgetClass<ScrollbarWidget> CLASS_DEFINITION = new ScrollbarWidgetClass<>();

  /**
   * Lets a subclass describe a derived widget type under its own name and id while keeping the
   * member list and dispatch defined here.
   */
  protected ScrollbarWidgetClass(final String className, final int classId) {
    super(className, classId);
  }

  /**
   * Private, so the only instance of exactly this class is CLASS_DEFINITION.
   */
  private ScrollbarWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }

  @Override
  public void initParentClass() {
    // Makes the generic widget class description the parent, which is where the inherited ids such
    // as IS_VISIBLE_ATTRIBUTE_ID and PARENT_WIDGET_RELATIONSHIP_ID come from.
    setParentClass(WidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> aList) {
    // The superclass runs first, so its inherited widget members are handled before the five
    // scrollbar members are added to aList in the order below.
    super.doAddMembers(aList);

    addMember(getScrollbarModelRelationshipDefinition(), aList);
    addMember(getAutoHideAttributeDefinition(), aList);
    addMember(getHandlePositionAttributeDefinition(), aList);
    addMember(getIsUserAdjustingAttributeDefinition(), aList);
    addMember(getIsHorizontalAttributeDefinition(), aList);
  }

  @Override
  public void addInvariants() {
    // Adds no scrollbar-specific invariants, so only the inherited ones apply.
    super.addInvariants();
  }

  @Override
  public Class<? extends ScrollbarWidget> getJavaClass() {
    // Returns ScrollbarWidget.class even when T is a subclass, so a subclass that needs its own
    // Java class has to override this.
    return ScrollbarWidget.class;
  }

  // relationship: scrollbar_model, id: 8355
  public static final String SCROLLBAR_MODEL_RELATIONSHIP_NAME = "scrollbar_model";
  public static final int SCROLLBAR_MODEL_RELATIONSHIP_ID = 8355;
  // scrollbar_model is a simple 1-1 relationship
  private static OneToOneRelationshipDefinition<? extends ScrollbarModel> SCROLLBAR_MODEL_DEFINITION = null;

  public OneToOneRelationshipDefinition<? extends ScrollbarModel> getScrollbarModelRelationshipDefinition() {
    // The field is static, so the definition is built on the first call and the same object is
    // then returned for every later call and every instance; the target class is
    // ScrollbarModelClass with SHARED ownership.
    if (SCROLLBAR_MODEL_DEFINITION == null) {
      SCROLLBAR_MODEL_DEFINITION = new OneToOneRelationshipDefinition<ScrollbarModel>(
          SCROLLBAR_MODEL_RELATIONSHIP_NAME, SCROLLBAR_MODEL_RELATIONSHIP_ID, CLASS_DEFINITION,
          ScrollbarModelClass.CLASS_DEFINITION, Ownership.SHARED, "scrollbar_model", true,
          387);
    }
    // Like every assert in this class, this evaluates the check call only when Java assertions are
    // enabled.
    assert ScrollerWidgetsModule.check(SCROLLBAR_MODEL_DEFINITION != null);
    return SCROLLBAR_MODEL_DEFINITION;
  }

  // attribute: auto_hide, id: 8356, type: bool
  public static final String AUTO_HIDE_ATTRIBUTE_NAME = "auto_hide";
  public static final int AUTO_HIDE_ATTRIBUTE_ID = 8356;

  private static BoolAttributeDefinition AUTO_HIDE_DEFINITION = null;

  public BoolAttributeDefinition getAutoHideAttributeDefinition() {
    if (AUTO_HIDE_DEFINITION == null) {
      AUTO_HIDE_DEFINITION = new BoolAttributeDefinition(
          AUTO_HIDE_ATTRIBUTE_NAME, AUTO_HIDE_ATTRIBUTE_ID, CLASS_DEFINITION, true,
          394);
    }
    assert ScrollerWidgetsModule.check(AUTO_HIDE_DEFINITION != null);
    return AUTO_HIDE_DEFINITION;
  }

  // attribute: handle_position, id: 8357, type: int64
  public static final String HANDLE_POSITION_ATTRIBUTE_NAME = "handle_position";
  public static final int HANDLE_POSITION_ATTRIBUTE_ID = 8357;

  private static Int64AttributeDefinition HANDLE_POSITION_DEFINITION = null;

  public Int64AttributeDefinition getHandlePositionAttributeDefinition() {
    if (HANDLE_POSITION_DEFINITION == null) {
      // The last two arguments span Long.MIN_VALUE to Long.MAX_VALUE, so no long value lies
      // outside the declared range.
      HANDLE_POSITION_DEFINITION = new Int64AttributeDefinition(HANDLE_POSITION_ATTRIBUTE_NAME,
          HANDLE_POSITION_ATTRIBUTE_ID, CLASS_DEFINITION,
          0L, 394, Long.MIN_VALUE, Long.MAX_VALUE);
    }
    assert ScrollerWidgetsModule.check(HANDLE_POSITION_DEFINITION != null);
    return HANDLE_POSITION_DEFINITION;
  }

  // attribute: is_user_adjusting, id: 8358, type: bool
  public static final String IS_USER_ADJUSTING_ATTRIBUTE_NAME = "is_user_adjusting";
  public static final int IS_USER_ADJUSTING_ATTRIBUTE_ID = 8358;

  private static BoolAttributeDefinition IS_USER_ADJUSTING_DEFINITION = null;

  public BoolAttributeDefinition getIsUserAdjustingAttributeDefinition() {
    if (IS_USER_ADJUSTING_DEFINITION == null) {
      IS_USER_ADJUSTING_DEFINITION = new BoolAttributeDefinition(
          IS_USER_ADJUSTING_ATTRIBUTE_NAME, IS_USER_ADJUSTING_ATTRIBUTE_ID, CLASS_DEFINITION,
          false, 392);
    }
    assert ScrollerWidgetsModule.check(IS_USER_ADJUSTING_DEFINITION != null);
    return IS_USER_ADJUSTING_DEFINITION;
  }

  // attribute: is_horizontal, id: 8359, type: bool
  public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
  public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 8359;

  private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;

  public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
    if (IS_HORIZONTAL_DEFINITION == null) {
      IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME,
          IS_HORIZONTAL_ATTRIBUTE_ID,
          CLASS_DEFINITION, null, 392);
    }
    assert ScrollerWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
    return IS_HORIZONTAL_DEFINITION;
  }

  @Override
  protected void initBoolAttributeValue(final T anObject, final int aAttributeId, final boolean aValue) {
    // The init path writes the widget's field directly, whereas setBoolAttributeValue and
    // doSetBoolAttributeValue go through the widget's methods.
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    // Id 0 is rejected when assertions are on. Any id not listed here, for example an inherited
    // widget attribute, goes on to the superclass.
    switch (aAttributeId) {
      case AUTO_HIDE_ATTRIBUTE_ID:
        anObject.mAutoHide = aValue;
        break;
      case IS_USER_ADJUSTING_ATTRIBUTE_ID:
        anObject.mIsUserAdjusting = aValue;
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        anObject.mIsHorizontal = aValue;
        break;
      default:
        super.initBoolAttributeValue(anObject, aAttributeId, aValue);
        break;
    }
  }

  /**
   * This class does not declare the visible, shown and enabled ids. They are resolved here through
   * isVisible, isShown and isEnabled rather than passed to the superclass.
   */
  @Override
  public boolean getBoolAttributeValue(final T anObject, final int aAttributeId) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    // The three inherited ids are answered here with the widget's own getters, before any fallback
    // to the superclass.
    switch (aAttributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        return anObject.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
        return anObject.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
        return anObject.isEnabled();
      case AUTO_HIDE_ATTRIBUTE_ID:
        return anObject.getAutoHide();
      case IS_USER_ADJUSTING_ATTRIBUTE_ID:
        return anObject.isUserAdjusting();
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        return anObject.isHorizontal();
      default:
        return super.getBoolAttributeValue(anObject, aAttributeId);
    }
  }

  /**
   * Public write path. Only is_visible, is_enabled and auto_hide are set here. is_shown,
   * is_user_adjusting and is_horizontal are handed to the superclass.
   */
  @Override
  public void setBoolAttributeValue(final T anObject, final int aAttributeId, final boolean aValue) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    switch (aAttributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        anObject.setIsVisible(aValue);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        anObject.setIsEnabled(aValue);
        break;
      case AUTO_HIDE_ATTRIBUTE_ID:
        anObject.setAutoHide(aValue);
        break;
      default:
        super.setBoolAttributeValue(anObject, aAttributeId, aValue);
        break;
    }
  }

  @Override
  public void doSetBoolAttributeValue(final T anObject, final int aAttributeId, final boolean aValue) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    // Covers the three scrollbar booleans but not is_visible or is_enabled. For example,
    // doSetBoolAttributeValue(w, IS_HORIZONTAL_ATTRIBUTE_ID, true) calls
    // w.doSetIsHorizontal(true), while setBoolAttributeValue with the same id goes to
    // super.setBoolAttributeValue.
    switch (aAttributeId) {
      case AUTO_HIDE_ATTRIBUTE_ID:
        anObject.doSetAutoHide(aValue);
        break;
      case IS_USER_ADJUSTING_ATTRIBUTE_ID:
        anObject.doSetIsUserAdjusting(aValue);
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        anObject.doSetIsHorizontal(aValue);
        break;
      default:
        super.doSetBoolAttributeValue(anObject, aAttributeId, aValue);
        break;
    }
  }

  @Override
  public void addBoolAttributeListener(final T anObject, final int aAttributeId,
      final EventListener<? super ValueChangedEvent<Boolean>> anEventListener) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    // Handles the same six ids that getBoolAttributeValue reads, so each boolean readable through
    // this class can also be observed through it.
    switch (aAttributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        anObject.addIsVisibleListener(anEventListener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        anObject.addIsShownListener(anEventListener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        anObject.addIsEnabledListener(anEventListener);
        break;
      case AUTO_HIDE_ATTRIBUTE_ID:
        anObject.addAutoHideListener(anEventListener);
        break;
      case IS_USER_ADJUSTING_ATTRIBUTE_ID:
        anObject.addIsUserAdjustingListener(anEventListener);
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        anObject.addIsHorizontalListener(anEventListener);
        break;
      default:
        super.addBoolAttributeListener(anObject, aAttributeId, anEventListener);
        break;
    }
  }

  @Override
  public void removeBoolAttributeListener(final T anObject, final int aAttributeId,
      final EventListener<? super ValueChangedEvent<Boolean>> anEventListener) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    // Mirrors addBoolAttributeListener case for case, so a listener added under an id is removed
    // by passing that same id.
    switch (aAttributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        anObject.removeIsVisibleListener(anEventListener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        anObject.removeIsShownListener(anEventListener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        anObject.removeIsEnabledListener(anEventListener);
        break;
      case AUTO_HIDE_ATTRIBUTE_ID:
        anObject.removeAutoHideListener(anEventListener);
        break;
      case IS_USER_ADJUSTING_ATTRIBUTE_ID:
        anObject.removeIsUserAdjustingListener(anEventListener);
        break;
      case IS_HORIZONTAL_ATTRIBUTE_ID:
        anObject.removeIsHorizontalListener(anEventListener);
        break;
      default:
        super.removeBoolAttributeListener(anObject, aAttributeId, anEventListener);
        break;
    }
  }

  @Override
  protected void initInt64AttributeValue(final T anObject, final int aAttributeId, final long aValue) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    switch (aAttributeId) {
      case HANDLE_POSITION_ATTRIBUTE_ID:
        // Writes mHandlePosition directly instead of calling setHandlePosition.
        anObject.mHandlePosition = aValue;
        break;
      default:
        super.initInt64AttributeValue(anObject, aAttributeId, aValue);
        break;
    }
  }

  @Override
  public long getInt64AttributeValue(final T anObject, final int aAttributeId) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    // handle_position is the only int64 member declared here; every other int64 id goes to the
    // superclass.
    switch (aAttributeId) {
      case HANDLE_POSITION_ATTRIBUTE_ID:
        return anObject.getHandlePosition();
      default:
        return super.getInt64AttributeValue(anObject, aAttributeId);
    }
  }

  @Override
  public void setInt64AttributeValue(final T anObject, final int aAttributeId, final long aValue) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    switch (aAttributeId) {
      case HANDLE_POSITION_ATTRIBUTE_ID:
        // Goes through the widget's setHandlePosition, while doSetInt64AttributeValue uses
        // doSetHandlePosition.
        anObject.setHandlePosition(aValue);
        break;
      default:
        super.setInt64AttributeValue(anObject, aAttributeId, aValue);
        break;
    }
  }

  @Override
  public void doSetInt64AttributeValue(final T anObject, final int aAttributeId, final long aValue) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    switch (aAttributeId) {
      case HANDLE_POSITION_ATTRIBUTE_ID:
        anObject.doSetHandlePosition(aValue);
        break;
      default:
        super.doSetInt64AttributeValue(anObject, aAttributeId, aValue);
        break;
    }
  }

  @Override
  public void addInt64AttributeListener(final T anObject, final int aAttributeId,
      final EventListener<? super ValueChangedEvent<Long>> anEventListener) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    switch (aAttributeId) {
      // Paired with removeInt64AttributeListener, which uses the same id to detach the listener.
      case HANDLE_POSITION_ATTRIBUTE_ID:
        anObject.addHandlePositionListener(anEventListener);
        break;
      default:
        super.addInt64AttributeListener(anObject, aAttributeId, anEventListener);
        break;
    }
  }

  @Override
  public void removeInt64AttributeListener(final T anObject, final int aAttributeId,
      final EventListener<? super ValueChangedEvent<Long>> anEventListener) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aAttributeId != 0);

    switch (aAttributeId) {
      case HANDLE_POSITION_ATTRIBUTE_ID:
        anObject.removeHandlePositionListener(anEventListener);
        break;
      default:
        super.removeInt64AttributeListener(anObject, aAttributeId, anEventListener);
        break;
    }
  }

  @Override
  protected void initOneToOneRelationshipValue(final T anObject, final int aRelationshipId, final ModelObject aValue) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aRelationshipId != 0);

    switch (aRelationshipId) {
      case SCROLLBAR_MODEL_RELATIONSHIP_ID:
        // A null value passes the cast and is stored. A non-null value that is not a
        // ScrollbarModel throws ClassCastException.
        anObject.mScrollbarModel = (ScrollbarModel) aValue;
        break;
      default:
        super.initOneToOneRelationshipValue(anObject, aRelationshipId, aValue);
        break;
    }
  }

  /**
   * The parent widget and background color are read through getParentWidget and
   * getBackgroundColor. The setter casts them to Widget and ColorStyle.
   */
  @Override
  public ModelObject getOneToOneRelationshipValue(final T anObject, final int aRelationshipId) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aRelationshipId != 0);

    switch (aRelationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        return anObject.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return anObject.getBackgroundColor();
      case SCROLLBAR_MODEL_RELATIONSHIP_ID:
        return anObject.getScrollbarModel();
      default:
        return super.getOneToOneRelationshipValue(anObject, aRelationshipId);
    }
  }

  @Override
  public void setOneToOneRelationshipValue(final T anObject, final int aRelationshipId, final ModelObject aValue) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aRelationshipId != 0);

    switch (aRelationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        // Each cast throws ClassCastException when the value has the wrong type; null passes
        // through to the setter.
        anObject.setParentWidget((Widget) aValue);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        anObject.setBackgroundColor((ColorStyle) aValue);
        break;
      case SCROLLBAR_MODEL_RELATIONSHIP_ID:
        anObject.setScrollbarModel((ScrollbarModel) aValue);
        break;
      default:
        super.setOneToOneRelationshipValue(anObject, aRelationshipId, aValue);
        break;
    }
  }

  @Override
  public void doSetOneToOneRelationshipValue(final T anObject, final int aRelationshipId, final ModelObject aValue) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aRelationshipId != 0);

    switch (aRelationshipId) {
      // Only scrollbar_model has a case here; the parent widget and background color ids go to the
      // superclass.
      case SCROLLBAR_MODEL_RELATIONSHIP_ID:
        anObject.doSetScrollbarModel((ScrollbarModel) aValue);
        break;
      default:
        super.doSetOneToOneRelationshipValue(anObject, aRelationshipId, aValue);
        break;
    }
  }

  @Override
  protected void addOneToOneRelationshipListener(final T anObject, final int aRelationshipId,
      final EventListener<? super ValueChangedEvent<ModelObject>> anEventListener) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aRelationshipId != 0);

    switch (aRelationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        // The raw EventListener cast drops the type argument, so a listener declared for
        // ModelObject events can be passed to the typed add methods. The event type is therefore
        // not checked at this point.
        anObject.addParentWidgetListener((EventListener) anEventListener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        anObject.addBackgroundColorListener((EventListener) anEventListener);
        break;
      case SCROLLBAR_MODEL_RELATIONSHIP_ID:
        anObject.addScrollbarModelListener((EventListener) anEventListener);
        break;
      default:
        super.addOneToOneRelationshipListener(anObject, aRelationshipId, anEventListener);
        break;
    }
  }

  @Override
  protected void removeOneToOneRelationshipListener(final T anObject, final int aRelationshipId,
      final EventListener<? super ValueChangedEvent<ModelObject>> anEventListener) {
    assert ScrollerWidgetsModule.check(anObject != null);
    assert ScrollerWidgetsModule.check(aRelationshipId != 0);

    switch (aRelationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
        // Uses the same raw cast as the add path, so the listener object passed here matches the
        // one that was registered.
        anObject.removeParentWidgetListener((EventListener) anEventListener);
        break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        anObject.removeBackgroundColorListener((EventListener) anEventListener);
        break;
      case SCROLLBAR_MODEL_RELATIONSHIP_ID:
        anObject.removeScrollbarModelListener((EventListener) anEventListener);
        break;
      default:
        super.removeOneToOneRelationshipListener(anObject, aRelationshipId, anEventListener);
        break;
    }
  }

}
