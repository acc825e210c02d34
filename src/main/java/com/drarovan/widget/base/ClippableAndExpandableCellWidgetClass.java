package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Reflection definition for ClippableAndExpandableCellWidget. It maps numeric attribute ids to the
 * widget's fields, getters, setters and listener methods, and passes any id it does not handle to
 * ExpandableCellWidgetClass.
 */
public class ClippableAndExpandableCellWidgetClass<T extends ClippableAndExpandableCellWidget> extends ExpandableCellWidgetClass<T> {

  /** Name of the widget class. */
  public static final String CLASS_NAME = "clippable_and_expandable_cell_widget";

  /** Full name of the widget class. */
  public static final String FULL_CLASS_NAME = "base_widgets.clippable_and_expandable_cell_widget";

  /** Id of the widget class. */
  public static final int CLASS_ID = 2108;

  /** Static definition object for the widget class. */
  public static final ClippableAndExpandableCellWidgetClass<ClippableAndExpandableCellWidget> CLASS_DEFINITION = new ClippableAndExpandableCellWidgetClass<ClippableAndExpandableCellWidget>();

  /** Constructor. */
  private ClippableAndExpandableCellWidgetClass() {
    // Used only for the shared CLASS_DEFINITION instance. Derived classes call the protected
    // constructor with their own name and id.
    super(CLASS_NAME, CLASS_ID);
  }

  /** Constructor for derived widget classes. */
  protected ClippableAndExpandableCellWidgetClass(String className, int classId) {
    super(className, classId);
  }

  /** Retrieve parent class definition. */
  @Override
  public void initParentClass() {
    // The parent definition is the ExpandableCellWidgetClass singleton, matching the Java
    // superclass.
    setParentClass(ExpandableCellWidgetClass.CLASS_DEFINITION);
  }

  /** Add member definitions to the member list. */
  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    // Inherited members are added first, so the two clippable attributes follow them in the list,
    // horizontal before vertical.
    super.doAddMembers(members);
    addMember(getIsHorizClippableAttributeDefinition(), members);
    addMember(getIsVertClippableAttributeDefinition(), members);
  }

  /** Register all predefined invariants for the class. */
  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  /** Get Java class from which class definition has been generated. */
  @Override
  public Class<? extends ClippableAndExpandableCellWidget> getJavaClass() {
    return ClippableAndExpandableCellWidget.class;
  }

  /** Allocate an object with this uninitialized data structure (i.e. call the constructor, which is always available). */
  @Override
  protected ClippableAndExpandableCellWidget allocate() {
    // Only runs the constructor, without the init and afterConstruction steps that newInstance
    // gets through create().
    return new ClippableAndExpandableCellWidget();
  }

  /** Check if the specific class implements a public static 'create()' method. */
  @Override
  public boolean hasDefaultConstructor() {
    // True because newInstance below delegates to the public static create().
    return true;
  }

  /** Create a new instance of the class if this class provides a public static 'create()' method (otherwise, return 'null'). */
  @Override
  public ClippableAndExpandableCellWidget newInstance() {
    return ClippableAndExpandableCellWidget.create();
  }

  /** Name of the 'is_horiz_clippable' property. */
  public static final String IS_HORIZ_CLIPPABLE_ATTRIBUTE_NAME = "is_horiz_clippable";

  /** Id of the 'is_horiz_clippable' property. */
  public static final int IS_HORIZ_CLIPPABLE_ATTRIBUTE_ID = 7680;

  /** Static definition of the 'is_horiz_clippable' property aspects. */
  private static BoolAttributeDefinition IS_HORIZ_CLIPPABLE_DEFINITION = null;

  /** Get definition of the 'is_horiz_clippable' property. */
  public BoolAttributeDefinition getIsHorizClippableAttributeDefinition() {
    // Built on the first request and kept in a static field, so every later caller receives the
    // same instance.
    if (IS_HORIZ_CLIPPABLE_DEFINITION == null) {
      IS_HORIZ_CLIPPABLE_DEFINITION = new BoolAttributeDefinition(IS_HORIZ_CLIPPABLE_ATTRIBUTE_NAME, IS_HORIZ_CLIPPABLE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert BaseWidgetsModule.check(IS_HORIZ_CLIPPABLE_DEFINITION != null);
    return IS_HORIZ_CLIPPABLE_DEFINITION;
  }

  /** Name of the 'is_vert_clippable' property. */
  public static final String IS_VERT_CLIPPABLE_ATTRIBUTE_NAME = "is_vert_clippable";

  /** Id of the 'is_vert_clippable' property. */
  public static final int IS_VERT_CLIPPABLE_ATTRIBUTE_ID = 7681;

  /** Static definition of the 'is_vert_clippable' property aspects. */
  private static BoolAttributeDefinition IS_VERT_CLIPPABLE_DEFINITION = null;

  /** Get definition of the 'is_vert_clippable' property. */
  public BoolAttributeDefinition getIsVertClippableAttributeDefinition() {
    // Built once on the first request and shared afterwards, like the horizontal definition.
    if (IS_VERT_CLIPPABLE_DEFINITION == null) {
      IS_VERT_CLIPPABLE_DEFINITION = new BoolAttributeDefinition(IS_VERT_CLIPPABLE_ATTRIBUTE_NAME, IS_VERT_CLIPPABLE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
    }
    assert BaseWidgetsModule.check(IS_VERT_CLIPPABLE_DEFINITION != null);
    return IS_VERT_CLIPPABLE_DEFINITION;
  }

  /** Initialize given boolean attribute of the given object with the given value (used in class hierarchies to initialize fields that belong to a derived class). */
  @Override
  protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    // Writes fields directly instead of calling setters, so neither change hooks nor listeners
    // run.
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Ids without a case go to the superclass definition. Case labels must stay distinct, since
    // duplicate constant labels do not compile.
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.mIsVisible = value;
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.mIsShown = value;
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.mIsEnabled = value;
        break;
      case IS_HORIZ_CLIPPABLE_ATTRIBUTE_ID:
        object.mIsHorizClippable = value;
        break;
      case IS_VERT_CLIPPABLE_ATTRIBUTE_ID:
        object.mIsVertClippable = value;
        break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        object.mIsHorizExpandable = value;
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.mIsVertExpandable = value;
        break;
      default:
        super.initBoolAttributeValue(object, attributeId, value);
    }
  }

  /** Get current value of a boolean attribute. */
  @Override
  public boolean getBoolAttributeValue(final T object, final int attributeId) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
        return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
        return object.isEnabled();
      case IS_HORIZ_CLIPPABLE_ATTRIBUTE_ID:
        return object.isHorizClippable();
      case IS_VERT_CLIPPABLE_ATTRIBUTE_ID:
        return object.isVertClippable();
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        return object.isHorizExpandable();
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        return object.isVertExpandable();
    }
    // Reached only for ids that the switch above does not return for.
    return super.getBoolAttributeValue(object, attributeId);
  }

  /** Change value of a boolean attribute (and fire events, if necessary). */
  @Override
  public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Goes through the public setters, which assert the object manager thread and fire listeners
    // when the value changes.
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.setIsVisible(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.setIsEnabled(value);
        break;
      case IS_HORIZ_CLIPPABLE_ATTRIBUTE_ID:
        object.setIsHorizClippable(value);
        break;
      case IS_VERT_CLIPPABLE_ATTRIBUTE_ID:
        object.setIsVertClippable(value);
        break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        object.setIsHorizExpandable(value);
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.setIsVertExpandable(value);
        break;
      default:
        super.setBoolAttributeValue(object, attributeId, value);
    }
  }

  /** Internal method to update the given boolean attribute. */
  @Override
  public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // Calls the doSet methods directly, so overrides of them in subclasses still take part.
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.doSetIsVisible(value);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.doSetIsShown(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.doSetIsEnabled(value);
        break;
      case IS_HORIZ_CLIPPABLE_ATTRIBUTE_ID:
        object.doSetIsHorizClippable(value);
        break;
      case IS_VERT_CLIPPABLE_ATTRIBUTE_ID:
        object.doSetIsVertClippable(value);
        break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        object.doSetIsHorizExpandable(value);
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.doSetIsVertExpandable(value);
        break;
      default:
        super.doSetBoolAttributeValue(object, attributeId, value);
    }
  }

  /** Add a local listener for the specified boolean attribute. */
  @Override
  public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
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
      // Here return and break end the method the same way, because nothing follows the switch.
      case IS_HORIZ_CLIPPABLE_ATTRIBUTE_ID:
        object.addIsHorizClippableListener(listener);
        return;
      case IS_VERT_CLIPPABLE_ATTRIBUTE_ID:
        object.addIsVertClippableListener(listener);
        return;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        object.addIsHorizExpandableListener(listener);
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.addIsVertExpandableListener(listener);
        break;
      default:
        super.addBoolAttributeListener(object, attributeId, listener);
    }
  }

  /** Remove a local listener for the specified boolean attribute. */
  @Override
  public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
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
      // Return and break behave alike here; nothing follows the switch.
      case IS_HORIZ_CLIPPABLE_ATTRIBUTE_ID:
        object.removeIsHorizClippableListener(listener);
        return;
      case IS_VERT_CLIPPABLE_ATTRIBUTE_ID:
        object.removeIsVertClippableListener(listener);
        return;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        object.removeIsHorizExpandableListener(listener);
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.removeIsVertExpandableListener(listener);
        break;
      default:
        super.removeBoolAttributeListener(object, attributeId, listener);
    }
  }

}
