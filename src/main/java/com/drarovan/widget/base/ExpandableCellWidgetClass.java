/*
 * Reflection definition for ExpandableCellWidget: it names the class, links it to
 * SingleChildWidgetClass as parent, registers the two expandable attributes, and creates
 * instances. Its accessor overrides switch on an attribute id and route the visible, shown,
 * enabled and both expandable flags to the matching field, getter, setter or listener method on
 * the widget; any other id goes to the superclass. The two attribute definitions are built on
 * first request and kept in static fields, so every definition object of this class and its
 * subclasses hands out the same two instances.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class definition of ExpandableCellWidget.
 */
public class ExpandableCellWidgetClass<T extends ExpandableCellWidget>
    extends SingleChildWidgetClass<T>
{
  /**
   * Called by the CLASS_DEFINITION initializer; subclass definitions use the protected constructor
   * with their own name and id.
   */
  private ExpandableCellWidgetClass()
  {
    super(CLASS_NAME, CLASS_ID);
  }

  public static final String CLASS_NAME = "expandable_cell_widget";
  public static final String FULL_CLASS_NAME = "base_widgets.expandable_cell_widget";
  public static final int CLASS_ID = 2119;
  /**
   * CLASS_NAME and CLASS_ID are compile-time constants, so the private constructor sees their
   * values even though this field is initialized during the same static initialization.
   */
  public static final ExpandableCellWidgetClass<ExpandableCellWidget> CLASS_DEFINITION =
      new ExpandableCellWidgetClass<>();

  // Constructor for subclasses.
  protected ExpandableCellWidgetClass(String name, int id)
  {
    super(name, id);
  }

  /** {@inheritDoc} */
  @Override
  public void initParentClass()
  {
    setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
  }

  /** {@inheritDoc} */
  @Override
  protected void doAddMembers(List<MemberDefinition> members)
  {
    // Calling super first puts the inherited members into the list before is_horiz_expandable and
    // is_vert_expandable.
    super.doAddMembers(members);

    addMember(getIsHorizExpandableAttributeDefinition(), members);
    addMember(getIsVertExpandableAttributeDefinition(), members);
  }

  /** {@inheritDoc} */
  @Override
  public void addInvariants()
  {
    super.addInvariants();


  }

  // Java class access.
  /** {@inheritDoc} */
  @Override
  public Class<? extends ExpandableCellWidget> getJavaClass()
  {
    return ExpandableCellWidget.class;
  }

  /** {@inheritDoc} */
  @Override
  protected ExpandableCellWidget allocate()
  {
    // Returns a bare instance without running initExpandableCellWidget or afterConstruction,
    // unlike newInstance below, which goes through ExpandableCellWidget.create().
    return new ExpandableCellWidget();
  }

  // Default construction of RAMONA instances.
  /** {@inheritDoc} */
  @Override
  public boolean hasDefaultConstructor()
  {
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public ExpandableCellWidget newInstance()
  {
    return ExpandableCellWidget.create();
  }

  /** {@inheritDoc} */
  @Override
  public boolean isAbstract()
  {
    return false;
  }

  // Property: isHorizExpandable.

  public static final String IS_HORIZ_EXPANDABLE_ATTRIBUTE_NAME =
      "is_horiz_expandable";
  public static final int IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID =
      7697;

  // Created lazily.
  private static BoolAttributeDefinition IS_HORIZ_EXPANDABLE_DEFINITION = null;

  public BoolAttributeDefinition getIsHorizExpandableAttributeDefinition()
  {
    // The cached definition always names CLASS_DEFINITION as its owning class, even when reached
    // through a subclass definition.
    if (IS_HORIZ_EXPANDABLE_DEFINITION == null) {
      IS_HORIZ_EXPANDABLE_DEFINITION =
        new BoolAttributeDefinition(IS_HORIZ_EXPANDABLE_ATTRIBUTE_NAME,
                                    IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID,
                                    CLASS_DEFINITION,
                                    false,
                                    394
                                    );
    }
    assert BaseWidgetsModule.check(IS_HORIZ_EXPANDABLE_DEFINITION != null);
    return IS_HORIZ_EXPANDABLE_DEFINITION;
  }





  // Property: isVertExpandable.

  public static final String IS_VERT_EXPANDABLE_ATTRIBUTE_NAME =
      "is_vert_expandable";
  public static final int IS_VERT_EXPANDABLE_ATTRIBUTE_ID =
      7698;

  // Created lazily.
  private static BoolAttributeDefinition IS_VERT_EXPANDABLE_DEFINITION = null;

  public BoolAttributeDefinition getIsVertExpandableAttributeDefinition()
  {
    // Same lazy scheme as the horizontal definition; both share the same remaining constructor
    // arguments.
    if (IS_VERT_EXPANDABLE_DEFINITION == null) {
      IS_VERT_EXPANDABLE_DEFINITION =
        new BoolAttributeDefinition(IS_VERT_EXPANDABLE_ATTRIBUTE_NAME,
                                    IS_VERT_EXPANDABLE_ATTRIBUTE_ID,
                                    CLASS_DEFINITION,
                                    false,
                                    394
                                    );
    }
    assert BaseWidgetsModule.check(IS_VERT_EXPANDABLE_DEFINITION != null);
    return IS_VERT_EXPANDABLE_DEFINITION;
  }





  // Method accessors for Attributes.
  @Override
  protected void initBoolAttributeValue(T object, int attributeId, boolean value)
  {
    assert BaseWidgetsModule.check(object != null);
    // An attribute id of zero is rejected before dispatch.
    assert BaseWidgetsModule.check(attributeId != 0);
    // Writes fields directly, so no change hook, listener or layout invalidation runs.
    switch (attributeId) {
      // The three inherited flags are written straight to their fields here as well, so none of
      // the setters for visible, shown or enabled runs during initialization.
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.mIsVisible = value;
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.mIsShown = value;
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.mIsEnabled = value;
        break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        object.mIsHorizExpandable = value;
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.mIsVertExpandable = value;
        break;
      default:
        super.initBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public boolean getBoolAttributeValue(T object, int attributeId)
  {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        // Each read goes through the widget's getter; for the expandable flags that getter asserts
        // the object-manager thread, whereas initBoolAttributeValue writes the field with no such
        // check.
        return object.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
        return object.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
        return object.isEnabled();
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        return object.isHorizExpandable();
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        return object.isVertExpandable();
      default:
        return super.getBoolAttributeValue(object, attributeId);
    }
  }

  @Override
  public void setBoolAttributeValue(T object, int attributeId, boolean value)
  {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    // is_shown has no case here and is passed to the superclass.
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        // Routes through the public setters; for an expandable flag this reaches
        // doSetIsHorizExpandable or doSetIsVertExpandable, which act only when the value differs.
        // For example, setting is_horiz_expandable to true on a widget already true runs no hook
        // and fires no listener, while false to true runs the change hook, which in
        // ExpandableCellWidget invalidates layout, then notifies listeners with new value true and
        // old value false.
        object.setIsVisible(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.setIsEnabled(value);
        break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        object.setIsHorizExpandable(value);
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.setIsVertExpandable(value);
        break;
      default:
        super.setBoolAttributeValue(object, attributeId, value);
        break;
    }
  }

  @Override
  public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
  {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      // Unlike setBoolAttributeValue, this dispatch also has an is_shown case; for the expandable
      // flags it calls the doSet methods directly, skipping only the public setter wrapper.
      case IS_VISIBLE_ATTRIBUTE_ID:
        object.doSetIsVisible(value);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.doSetIsShown(value);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.doSetIsEnabled(value);
        break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        object.doSetIsHorizExpandable(value);
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.doSetIsVertExpandable(value);
        break;
      default:
        super.doSetBoolAttributeValue(object, attributeId, value);
        break;
    }
  }


  @Override
  public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert BaseWidgetsModule.check(object != null);
    assert BaseWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
        // The add methods for the expandable flags assert that the listener is non-null and that
        // the widget has not been disposed.
        object.addIsVisibleListener(listener);
        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        object.addIsShownListener(listener);
        break;
      case IS_ENABLED_ATTRIBUTE_ID:
        object.addIsEnabledListener(listener);
        break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        // Listeners for the two expandable flags land in the static per-widget maps of
        // ExpandableCellWidgetBase.
        object.addIsHorizExpandableListener(listener);
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.addIsVertExpandableListener(listener);
        break;
      default:
        super.addBoolAttributeListener(object, attributeId, listener);
        break;
    }
  }

  @Override
  public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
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
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
        // With assertions enabled, removing a listener before any horizontal listener was ever
        // added fails the assertion because the static map is still null; without assertions the
        // call does nothing. When the last listener for a widget is removed, its map entry is
        // dropped.
        object.removeIsHorizExpandableListener(listener);
        break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
        object.removeIsVertExpandableListener(listener);
        break;
      default:
        super.removeBoolAttributeListener(object, attributeId, listener);
        break;
    }
  }


}
