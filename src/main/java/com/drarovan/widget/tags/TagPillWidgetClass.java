/*
 * Describes the tag pill widget type to the reflection layer: it sets the cell widget definition
 * as its parent, adds the is_selected boolean attribute and creates TagPillWidget instances.
 * Boolean attribute reads, writes, initial values and listener calls arrive with an attribute id.
 * Each method switches on that id, forwards the ids it knows to the matching TagPillWidget method,
 * and hands every other id to the superclass. The one shared definition is built in the static
 * block and set up later by the module's init, which calls initParentClass, then addMembers, then
 * addInvariants.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class TagPillWidgetClass<T extends TagPillWidget> extends CellWidgetClass<T>
{
  protected TagPillWidgetClass(final String className, final int classId)
  {
    super(className, classId);
  }

  @Override
  public void initParentClass()
  {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> membersList)
  {
    // The superclass members are added first, so the inherited definitions come before is_selected
    // in the list.
    super.doAddMembers(membersList);

    this.addMember(getIsSelectedAttributeDefinition(), membersList);
  }

  @Override
  public void addInvariants()
  {
    super.addInvariants();
  }

  @Override
  public Class<? extends TagPillWidget> getJavaClass()
  {
    return TagPillWidget.class;
  }

  @Override
  protected TagPillWidget allocate()
  {
    return new TagPillWidget();
  }

  public BoolAttributeDefinition getIsSelectedAttributeDefinition()
  {
    // The cache is filled here on first call, not when the class loads; its null initializer comes
    // after the static block in textual order, so it is still null once class initialization ends,
    // and each later call returns the same object.
    if (IS_SELECTED_DEFINITION == null)
      IS_SELECTED_DEFINITION = new BoolAttributeDefinition(IS_SELECTED_ATTRIBUTE_NAME,
                                                           IS_SELECTED_ATTRIBUTE_ID,
                                                           CLASS_DEFINITION,
                                                           false,
                                                           394);

    assert TagWidgetsModule.check(IS_SELECTED_DEFINITION != null);
    return IS_SELECTED_DEFINITION;
  }

  public static final String CLASS_NAME = "tag_pill_widget";

  public static final String FULL_CLASS_NAME = "tag_widgets.tag_pill_widget";

  public static final int CLASS_ID = 2389;

  public static final TagPillWidgetClass<TagPillWidget> CLASS_DEFINITION;

  public static final String IS_SELECTED_ATTRIBUTE_NAME = "is_selected";

  /**
   * Used as a case label in the switches below, so it must stay a compile-time constant.
   */
  public static final int IS_SELECTED_ATTRIBUTE_ID = 8469;

  @Override
  protected void initBoolAttributeValue(final T obj, final int attributeId, final boolean value)
  {
    // Both checks run only when assertions are enabled, because check is called inside the assert
    // statement; an id of 0 is rejected.
    assert TagWidgetsModule.check(obj != null);
    assert TagWidgetsModule.check(attributeId != 0);

    switch (attributeId)
    {
      case IS_SELECTED_ATTRIBUTE_ID:
        // Writes the field directly instead of calling setIsSelected, which setBoolAttributeValue
        // uses.
        obj.mIsSelected = value;

        break;
      default:
        super.initBoolAttributeValue(obj, attributeId, value);
    }
  }

  @Override
  public boolean getBoolAttributeValue(final T obj, final int attributeId)
  {
    assert TagWidgetsModule.check(obj != null);
    assert TagWidgetsModule.check(attributeId != 0);

    // The visible, shown and enabled flags are answered here, not in the superclass. is_shown has
    // a getter and listener case but no setter case, so setting it falls through to super.
    switch (attributeId)
    {
      case IS_ENABLED_ATTRIBUTE_ID:
        return obj.isEnabled();

      case IS_SHOWN_ATTRIBUTE_ID:
        return obj.isShown();

      case IS_SELECTED_ATTRIBUTE_ID:
        return obj.isSelected();

      case IS_VISIBLE_ATTRIBUTE_ID:
        return obj.isVisible();

      default:
        return super.getBoolAttributeValue(obj, attributeId);
    }
  }

  @Override
  public void setBoolAttributeValue(final T obj, final int attributeId, final boolean value)
  {
    assert TagWidgetsModule.check(obj != null);
    assert TagWidgetsModule.check(attributeId != 0);

    // Setting is_shown is not handled here and goes to super.
    switch (attributeId)
    {
      case IS_ENABLED_ATTRIBUTE_ID:
        obj.setIsEnabled(value);

        break;
      case IS_SELECTED_ATTRIBUTE_ID:
        obj.setIsSelected(value);

        break;
      case IS_VISIBLE_ATTRIBUTE_ID:
        obj.setIsVisible(value);

        break;
      default:
        super.setBoolAttributeValue(obj, attributeId, value);
    }
  }

  @Override
  public void doSetBoolAttributeValue(final T obj, final int attributeId, final boolean value)
  {
    assert TagWidgetsModule.check(obj != null);
    assert TagWidgetsModule.check(attributeId != 0);

    switch (attributeId)
    {
      // Only is_selected has its own doSet route here; enabled and visible, which
      // setBoolAttributeValue handles above, go to the superclass in this method.
      case IS_SELECTED_ATTRIBUTE_ID:
        obj.doSetIsSelected(value);

        break;
      default:
        super.doSetBoolAttributeValue(obj, attributeId, value);
    }
  }

  @Override
  public void addBoolAttributeListener(final T obj,
                                       final int attributeId,
                                       final EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert TagWidgetsModule.check(obj != null);
    assert TagWidgetsModule.check(attributeId != 0);

    // Every id that getBoolAttributeValue answers locally, is_shown included, also has its
    // listener added and removed here.
    switch (attributeId)
    {
      case IS_ENABLED_ATTRIBUTE_ID:
        obj.addIsEnabledListener(listener);

        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        obj.addIsShownListener(listener);

        break;
      case IS_SELECTED_ATTRIBUTE_ID:
        obj.addIsSelectedListener(listener);

        break;
      case IS_VISIBLE_ATTRIBUTE_ID:
        obj.addIsVisibleListener(listener);

        break;
      default:
        super.addBoolAttributeListener(obj, attributeId, listener);
    }
  }

  @Override
  public void removeBoolAttributeListener(final T obj,
                                          final int attributeId,
                                          final EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert TagWidgetsModule.check(obj != null);
    assert TagWidgetsModule.check(attributeId != 0);

    switch (attributeId)
    {
      case IS_ENABLED_ATTRIBUTE_ID:
        obj.removeIsEnabledListener(listener);

        break;
      case IS_SHOWN_ATTRIBUTE_ID:
        obj.removeIsShownListener(listener);

        break;
      case IS_SELECTED_ATTRIBUTE_ID:
        obj.removeIsSelectedListener(listener);

        break;
      case IS_VISIBLE_ATTRIBUTE_ID:
        obj.removeIsVisibleListener(listener);

        break;
      default:
        super.removeBoolAttributeListener(obj, attributeId, listener);
    }
  }

  static
  {
    // Runs once at class initialization; every lookup of CLASS_DEFINITION gets this instance.
    CLASS_DEFINITION = new TagPillWidgetClass<TagPillWidget>(CLASS_NAME, CLASS_ID);
  }

  // Cached member definitions
  private static BoolAttributeDefinition IS_SELECTED_DEFINITION = null;
}
