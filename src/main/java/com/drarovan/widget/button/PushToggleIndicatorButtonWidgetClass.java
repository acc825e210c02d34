/*
 * Describes PushToggleIndicatorButtonWidget to the reflection layer: its name, id, parent class,
 * member list and how instances are allocated. The attribute and style definitions are built on
 * first request and cached in static fields. The five boolean-attribute methods dispatch on
 * attribute id. Each handles the ids it lists, including the inherited button attributes, and
 * passes any other id to the parent class definition. initBoolAttributeValue assigns fields
 * directly. doSetBoolAttributeValue calls the doSet methods, which for is_indicator_active store
 * and notify without checking for an automated value. setBoolAttributeValue goes through the
 * public setters.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.PushToggleIndicatorButtonStyle;
import com.drarovan.widget.theme.PushToggleIndicatorButtonStyleClass;

import java.util.List;

public class PushToggleIndicatorButtonWidgetClass <T extends           PushToggleIndicatorButtonWidget>
   extends                                             PushToggleButtonWidgetClass                    <T>
{
/**
 * The private constructor builds only the singleton CLASS_DEFINITION. The protected one lets
 * subclass definitions pass their own name and id.
 */
private PushToggleIndicatorButtonWidgetClass ()
{
   super (CLASS_NAME, CLASS_ID);
}
protected                                             PushToggleIndicatorButtonWidgetClass           (String className, int classId)
{
   super(className, classId);
}
/**
  * {@inheritDoc}
  */
@Override      public void                           initParentClass ()
{
               // Links this definition to the push-toggle button definition, whose members and
               // invariants the overrides below extend through their super calls.
               setParentClass (PushToggleButtonWidgetClass.CLASS_DEFINITION);
}
/**
  * {@inheritDoc}
  */
@Override      protected void                        doAddMembers (List<MemberDefinition> members)
{
               // The parent's members are added first and is_indicator_active last, so the list
               // follows the class chain from root to this class.
               super.doAddMembers (members);
               addMember (getIsIndicatorActiveAttributeDefinition(), members);
}
@Override      public void                           addInvariants ()
{
               super.addInvariants ();
}
@Override      public Class<? extends PushToggleIndicatorButtonWidget> getJavaClass ()
{
              return PushToggleIndicatorButtonWidget.class;
}
/**
  * Allocates a new object of class {@link PushToggleIndicatorButtonWidget}.
  *
  * @return the new object
  */
@Override      protected PushToggleIndicatorButtonWidget allocate ()
{
               // Returns a bare instance from the protected constructor without any init step or
               // afterConstruction. newInstance goes through
               // PushToggleIndicatorButtonWidget.create instead.
               return new PushToggleIndicatorButtonWidget ();
}
/**
  * {@inheritDoc}
  */
@Override      public boolean                        hasDefaultConstructor ()
{
              // Matches newInstance, which calls the no-argument create.
              return true;
}
@Override      public PushToggleIndicatorButtonWidget newInstance ()
{
               return PushToggleIndicatorButtonWidget.create ();
}
/**
  * Returns the attribute definition that describes the is_indicator_active attribute of objects of class
  * {@link PushToggleIndicatorButtonWidget}.
  *
  * @return the attribute definition that describes the is_indicator_active attribute
  */
               public BoolAttributeDefinition        getIsIndicatorActiveAttributeDefinition ()
{
              // The definition is built on first call with the attribute name, id and
              // CLASS_DEFINITION as owner, then reused. The remaining constructor arguments are
              // passed as they stand.
              if (IS_INDICATOR_ACTIVE_DEFINITION == null)
              {
               IS_INDICATOR_ACTIVE_DEFINITION = new BoolAttributeDefinition (IS_INDICATOR_ACTIVE_ATTRIBUTE_NAME, IS_INDICATOR_ACTIVE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
              }
              assert ButtonWidgetsModule.check(IS_INDICATOR_ACTIVE_DEFINITION != null);
              return IS_INDICATOR_ACTIVE_DEFINITION;
}
/**
  * Returns the relationship definition that describes the style relationship of objects of this type.
  *
  * @return the style relationship definition
  */
@Override      public OneToOneRelationshipDefinition<? extends PushToggleIndicatorButtonStyle> getStyleRelationshipDefinition ()
{
              // Same build-once pattern as the attribute definition. The relationship targets
              // PushToggleIndicatorButtonStyleClass with shared ownership, which lines up with the
              // cast in PushToggleIndicatorButtonWidgetBase.getStyle.
              if (STYLE_DEFINITION == null)
              {
               STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushToggleIndicatorButtonStyle> (STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, PushToggleIndicatorButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
              }
              assert ButtonWidgetsModule.check(STYLE_DEFINITION != null);
              // The field is already declared with this bounded type, so the cast only restates
              // it.
              return (OneToOneRelationshipDefinition<? extends PushToggleIndicatorButtonStyle>)STYLE_DEFINITION;
}
@Override
protected void initBoolAttributeValue(T object, int attributeId, boolean value)
{
   assert ButtonWidgetsModule.check(object != null);
   // Attribute ids are nonzero. Zero is asserted to be invalid.
   assert ButtonWidgetsModule.check(attributeId != 0);
   // Assigns fields directly, with no setter, hook or listener involved. For example, id 8222
   // stores value into mIsIndicatorActive without calling isIndicatorActiveChanged or firing
   // events. is_visible, is_shown, is_enabled and unknown ids go to the parent.
   switch (attributeId)
    {
    case IS_SELECTED_ATTRIBUTE_ID:
      {
        object.mIsSelected = value;
        break;
      }
    case IS_SELECTION_MIXED_ATTRIBUTE_ID:
      {
        object.mIsSelectionMixed = value;
        break;
      }
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      {
        object.mCanBeClickedWhenDisabled = value;
        break;
      }
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      {
        object.mShouldPerformClickOnDragAndHover = value;
        break;
      }
    case IS_INDICATOR_ACTIVE_ATTRIBUTE_ID:
      {
        object.mIsIndicatorActive = value;
        break;
      }
    default:
      {
        super.initBoolAttributeValue(object, attributeId, value);
      }
  }
}
@Override
public boolean getBoolAttributeValue(T object, int attributeId)
{
   assert ButtonWidgetsModule.check(object != null);
   assert ButtonWidgetsModule.check(attributeId != 0);
   // Reads go through the public getters, so a subclass override of isIndicatorActive or the other
   // getters is honoured. Ids without a case here go to the parent definition.
   switch (attributeId)
    {
    case IS_VISIBLE_ATTRIBUTE_ID:
      {
        return object.isVisible();
      }
    case IS_SHOWN_ATTRIBUTE_ID:
      {
        return object.isShown();
      }
    case IS_ENABLED_ATTRIBUTE_ID:
      {
        return object.isEnabled();
      }
    case IS_SELECTED_ATTRIBUTE_ID:
      {
        return object.isSelected();
      }
    case IS_SELECTION_MIXED_ATTRIBUTE_ID:
      {
        return object.isSelectionMixed();
      }
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      {
        return object.canBeClickedWhenDisabled();
      }
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      {
        return object.shouldPerformClickOnDragAndHover();
      }
    case IS_INDICATOR_ACTIVE_ATTRIBUTE_ID:
      {
        return object.isIndicatorActive();
      }
    default:
      {
        return super.getBoolAttributeValue(object, attributeId);
      }
  }
}
/**
 * Goes through the public setters, so is_indicator_active is redirected to its automated value
 * when one exists. is_shown has no case here, so a write to it falls through to the parent
 * definition.
 */
@Override
public void setBoolAttributeValue(T object, int attributeId, boolean value)
{
   assert ButtonWidgetsModule.check(object != null);
   assert ButtonWidgetsModule.check(attributeId != 0);
   switch (attributeId)
    {
    case IS_VISIBLE_ATTRIBUTE_ID:
      {
        object.setIsVisible(value);
        break;
      }
    case IS_ENABLED_ATTRIBUTE_ID:
      {
        object.setIsEnabled(value);
        break;
      }
    case IS_SELECTED_ATTRIBUTE_ID:
      {
        object.setIsSelected(value);
        break;
      }
    case IS_SELECTION_MIXED_ATTRIBUTE_ID:
      {
        object.setIsSelectionMixed(value);
        break;
      }
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      {
        object.setCanBeClickedWhenDisabled(value);
        break;
      }
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      {
        object.setShouldPerformClickOnDragAndHover(value);
        break;
      }
    case IS_INDICATOR_ACTIVE_ATTRIBUTE_ID:
      {
        object.setIsIndicatorActive(value);
        break;
      }
    default:
      {
        super.setBoolAttributeValue(object, attributeId, value);
      }
  }
}
@Override
public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
{
   assert ButtonWidgetsModule.check(object != null);
   assert ButtonWidgetsModule.check(attributeId != 0);
   // Calls the doSet methods, so an automated value registered on the object is not consulted.
   // is_visible, is_enabled and is_shown have no case here and go to the parent definition.
   switch (attributeId)
    {
    case IS_SELECTED_ATTRIBUTE_ID:
      {
        object.doSetIsSelected(value);
        break;
      }
    case IS_SELECTION_MIXED_ATTRIBUTE_ID:
      {
        object.doSetIsSelectionMixed(value);
        break;
      }
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      {
        object.doSetCanBeClickedWhenDisabled(value);
        break;
      }
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      {
        object.doSetShouldPerformClickOnDragAndHover(value);
        break;
      }
    case IS_INDICATOR_ACTIVE_ATTRIBUTE_ID:
      {
        object.doSetIsIndicatorActive(value);
        break;
      }
    default:
      {
        super.doSetBoolAttributeValue(object, attributeId, value);
      }
  }
}
@Override
public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
{
   assert ButtonWidgetsModule.check(object != null);
   assert ButtonWidgetsModule.check(attributeId != 0);
   // Every boolean attribute shown, including is_shown, has a case. For id 8222 the listener goes
   // into this widget's list in the static map, and that method asserts a non-null listener and a
   // widget that has not been disposed.
   switch (attributeId)
    {
    case IS_VISIBLE_ATTRIBUTE_ID:
      {
        object.addIsVisibleListener(listener);
        break;
      }
    case IS_SHOWN_ATTRIBUTE_ID:
      {
        object.addIsShownListener(listener);
        break;
      }
    case IS_ENABLED_ATTRIBUTE_ID:
      {
        object.addIsEnabledListener(listener);
        break;
      }
    case IS_SELECTED_ATTRIBUTE_ID:
      {
        object.addIsSelectedListener(listener);
        break;
      }
    case IS_SELECTION_MIXED_ATTRIBUTE_ID:
      {
        object.addIsSelectionMixedListener(listener);
        break;
      }
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      {
        object.addCanBeClickedWhenDisabledListener(listener);
        break;
      }
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      {
        object.addShouldPerformClickOnDragAndHoverListener(listener);
        break;
      }
    case IS_INDICATOR_ACTIVE_ATTRIBUTE_ID:
      {
        object.addIsIndicatorActiveListener(listener);
        break;
      }
    default:
      {
        super.addBoolAttributeListener(object, attributeId, listener);
      }
  }
}
@Override
public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
{
   assert ButtonWidgetsModule.check(object != null);
   assert ButtonWidgetsModule.check(attributeId != 0);
   // Mirrors addBoolAttributeListener. For is_indicator_active, removing the last listener also
   // removes the widget's entry from the static map.
   switch (attributeId)
    {
    case IS_VISIBLE_ATTRIBUTE_ID:
      {
        object.removeIsVisibleListener(listener);
        break;
      }
    case IS_SHOWN_ATTRIBUTE_ID:
      {
        object.removeIsShownListener(listener);
        break;
      }
    case IS_ENABLED_ATTRIBUTE_ID:
      {
        object.removeIsEnabledListener(listener);
        break;
      }
    case IS_SELECTED_ATTRIBUTE_ID:
      {
        object.removeIsSelectedListener(listener);
        break;
      }
    case IS_SELECTION_MIXED_ATTRIBUTE_ID:
      {
        object.removeIsSelectionMixedListener(listener);
        break;
      }
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      {
        object.removeCanBeClickedWhenDisabledListener(listener);
        break;
      }
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      {
        object.removeShouldPerformClickOnDragAndHoverListener(listener);
        break;
      }
    case IS_INDICATOR_ACTIVE_ATTRIBUTE_ID:
      {
        object.removeIsIndicatorActiveListener(listener);
        break;
      }
    default:
      {
        super.removeBoolAttributeListener(object, attributeId, listener);
      }
  }
}
public static final String CLASS_NAME = "push_toggle_indicator_button_widget";
/**
 * The qualified name is CLASS_NAME prefixed with "button_widgets.", giving
 * "button_widgets.push_toggle_indicator_button_widget".
 */
public static final String FULL_CLASS_NAME = "button_widgets." + CLASS_NAME;
public static final int CLASS_ID = 2272;
/**
 * The singleton is built during static initialization through the private constructor. The lazy
 * getters above pass it as the owning class of their definitions.
 */
public static final PushToggleIndicatorButtonWidgetClass<PushToggleIndicatorButtonWidget> CLASS_DEFINITION = new PushToggleIndicatorButtonWidgetClass<PushToggleIndicatorButtonWidget>();
public static final String IS_INDICATOR_ACTIVE_ATTRIBUTE_NAME = "is_indicator_active";
public static final int IS_INDICATOR_ACTIVE_ATTRIBUTE_ID = 8222;
/**
 * Stays null until getIsIndicatorActiveAttributeDefinition is first called, then holds the cached
 * definition.
 */
private static BoolAttributeDefinition IS_INDICATOR_ACTIVE_DEFINITION = null;
public static final String STYLE_RELATIONSHIP_NAME = "style";
/**
 * Uses the same relationship name and id as RadioButtonWidgetClass's style relationship. Each
 * definition class caches its own STYLE_DEFINITION, whose target is its own style class.
 */
public static final int STYLE_RELATIONSHIP_ID = 8208;
private static OneToOneRelationshipDefinition<? extends PushToggleIndicatorButtonStyle> STYLE_DEFINITION = null;
}
