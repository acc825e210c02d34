/*
 * Describes popup window widgets to the reflection layer through one shared class definition,
 * adding two bool attributes, can_focus_window and should_focus_when_shown, to those inherited
 * from TopLevelWidgetClass. The two attribute definitions are built lazily by their getters, and
 * doAddMembers registers them after the superclass members. Six bool-access methods (init, get,
 * set, doSet, add listener, remove listener) each switch on the attribute ID. They cover the
 * inherited visibility, interaction, expansion and selection IDs plus the two new ones, with set
 * leaving out is_shown, and pass any other ID to the superclass. They differ only in how they
 * reach the widget: raw fields, getters, public setters, doSet methods or listener lists.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Reflection definition for PopupWindowWidget: adds the can_focus_window and
 * should_focus_when_shown bool attributes to those of TopLevelWidgetClass, and routes bool access
 * by attribute ID.
 */
public class PopupWindowWidgetClass<T extends PopupWindowWidget> extends TopLevelWidgetClass<T> {
   public static final String CLASS_NAME = "popup_window_widget";
   /**
    * Evaluates to "base_widgets.popup_window_widget".
    */
   public static final String FULL_CLASS_NAME = "base_widgets." + CLASS_NAME;
   public static final int CLASS_ID = 2123;
   /**
    * Shared definition object. Both attribute getters pass it as the owner of the definitions they
    * build, so they must not run before this field is assigned.
    */
   public static final PopupWindowWidgetClass<PopupWindowWidget> CLASS_DEFINITION = new PopupWindowWidgetClass<>();
   public static final String CAN_FOCUS_WINDOW_ATTRIBUTE_NAME = "can_focus_window";
   public static final int CAN_FOCUS_WINDOW_ATTRIBUTE_ID = 7723;
   /**
    * Static, so one definition is shared by this class definition and every subclass definition.
    * It stays null until getCanFocusWindowAttributeDefinition first runs.
    */
   private static BoolAttributeDefinition CAN_FOCUS_WINDOW_DEFINITION = null;
   public static final String SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_NAME = "should_focus_when_shown";
   public static final int SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_ID = 7724;
   /**
    * Built lazily by getShouldFocusWhenShownAttributeDefinition, in the same way as
    * CAN_FOCUS_WINDOW_DEFINITION.
    */
   private static BoolAttributeDefinition SHOULD_FOCUS_WHEN_SHOWN_DEFINITION = null;

   /**
    * Private, so outside this class only subclass definitions, through the protected constructor,
    * can create further instances.
    */
   private PopupWindowWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets subclass definitions register under their own class name and ID while inheriting all the
    * attribute routing below.
    */
   protected PopupWindowWidgetClass(String className, int classID)
   {
      super(className, classID);
   }

   @Override
   public void initParentClass()
   {
      // Must agree with the Java superclass, which receives every attribute ID not handled below.
      setParentClass(TopLevelWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(List<MemberDefinition> inMembers)
   {
      // Superclass members are added first, so the inherited members come before the two popup
      // attributes in the list.
      super.doAddMembers(inMembers);
      addMember(getCanFocusWindowAttributeDefinition(), inMembers);
      addMember(getShouldFocusWhenShownAttributeDefinition(), inMembers);
   }

   @Override
   public void addInvariants()
   {
      // Adds no invariant of its own beyond those of the superclass.
      super.addInvariants();
   }

   @Override
   public Class<? extends PopupWindowWidget> getJavaClass()
   {
      // Returns PopupWindowWidget even when called on a subclass definition that does not override
      // it.
      return PopupWindowWidget.class;
   }

   @Override
   protected PopupWindowWidget allocate()
   {
      // Uses the bare constructor without the create factory, unlike newInstance, which goes
      // through PopupWindowWidget.create.
      return new PopupWindowWidget();
   }

   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }

   @Override
   public PopupWindowWidget newInstance()
   {
      return PopupWindowWidget.create();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

   public BoolAttributeDefinition getCanFocusWindowAttributeDefinition()
   {
      // The first call builds the definition and later calls return the same object. Its owner is
      // always CLASS_DEFINITION, whichever definition object makes the call.
      if (CAN_FOCUS_WINDOW_DEFINITION == null) {
         CAN_FOCUS_WINDOW_DEFINITION = new BoolAttributeDefinition(CAN_FOCUS_WINDOW_ATTRIBUTE_NAME, CAN_FOCUS_WINDOW_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
      }

      assert BaseWidgetsModule.check(CAN_FOCUS_WINDOW_DEFINITION != null);
      return CAN_FOCUS_WINDOW_DEFINITION;
   }

   public BoolAttributeDefinition getShouldFocusWhenShownAttributeDefinition()
   {
      // Same lazy pattern as getCanFocusWindowAttributeDefinition, with the
      // should_focus_when_shown name and ID.
      if (SHOULD_FOCUS_WHEN_SHOWN_DEFINITION == null) {
         SHOULD_FOCUS_WHEN_SHOWN_DEFINITION = new BoolAttributeDefinition(SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_NAME, SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
      }

      assert BaseWidgetsModule.check(SHOULD_FOCUS_WHEN_SHOWN_DEFINITION != null);
      return SHOULD_FOCUS_WHEN_SHOWN_DEFINITION;
   }

   @Override
   protected void initBoolAttributeValue(T instance, int attributeId, boolean value)
   {
      assert BaseWidgetsModule.check(instance != null);
      // ID 0 is rejected in every bool-access method, so zero never reaches the switch while
      // assertions are enabled.
      assert BaseWidgetsModule.check(attributeId != 0);
      // Assigns the widget fields directly, so neither the public setters nor the doSet methods
      // run. For example, ID 7724 writes only mShouldFocusWhenShown.
      switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         instance.mIsVisible = value;
         break;
      case IS_SHOWN_ATTRIBUTE_ID:
         instance.mIsShown = value;
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         instance.mIsEnabled = value;
         break;
      case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
         instance.mIgnoreBorderMargins = value;
         break;
      case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
         instance.mCanBlockEvents = value;
         break;
      case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
         instance.mIsInTouchMode = value;
         break;
      case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
         instance.mUserInteractionModeIsTouch = value;
         break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
         instance.mIsHorizExpandable = value;
         break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
         instance.mIsVertExpandable = value;
         break;
      case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
         instance.mIsSelectionFocused = value;
         break;
      case CAN_FOCUS_WINDOW_ATTRIBUTE_ID:
         instance.mCanFocusWindow = value;
         break;
      case SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_ID:
         instance.mShouldFocusWhenShown = value;
         break;
      // Any ID not listed, including attributes declared higher in the hierarchy, is handled by
      // TopLevelWidgetClass.
      default:
         super.initBoolAttributeValue(instance, attributeId, value);
      }

   }

   /**
    * Reads through the instance's getters; unknown attribute IDs are answered by the superclass.
    */
   @Override
   public boolean getBoolAttributeValue(T instance, int attributeId)
   {
      assert BaseWidgetsModule.check(instance != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         return instance.isVisible();
      case IS_SHOWN_ATTRIBUTE_ID:
         return instance.isShown();
      case IS_ENABLED_ATTRIBUTE_ID:
         return instance.isEnabled();
      case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
         return instance.getIgnoreBorderMargins();
      case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
         return instance.canBlockEvents();
      case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
         return instance.isInTouchMode();
      case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
         return instance.getUserInteractionModeIsTouch();
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
         return instance.isHorizExpandable();
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
         return instance.isVertExpandable();
      case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
         return instance.isSelectionFocused();
      // The two popup attributes are read through canFocusWindow and shouldFocusWhenShown, not
      // through is-prefixed getters.
      case CAN_FOCUS_WINDOW_ATTRIBUTE_ID:
         return instance.canFocusWindow();
      case SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_ID:
         return instance.shouldFocusWhenShown();
      default:
         return super.getBoolAttributeValue(instance, attributeId);
      }
   }

   /**
    * Routes to the public setters. is_shown has no case here, so setting it is left to the
    * superclass.
    */
   @Override
   public void setBoolAttributeValue(T instance, int attributeId, boolean value)
   {
      assert BaseWidgetsModule.check(instance != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // For example, ID 7723 calls setCanFocusWindow. An is_shown ID falls through to the default
      // branch.
      switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         instance.setIsVisible(value);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         instance.setIsEnabled(value);
         break;
      case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
         instance.setIgnoreBorderMargins(value);
         break;
      case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
         instance.setCanBlockEvents(value);
         break;
      case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
         instance.setIsInTouchMode(value);
         break;
      case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
         instance.setUserInteractionModeIsTouch(value);
         break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
         instance.setIsHorizExpandable(value);
         break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
         instance.setIsVertExpandable(value);
         break;
      case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
         instance.setIsSelectionFocused(value);
         break;
      case CAN_FOCUS_WINDOW_ATTRIBUTE_ID:
         instance.setCanFocusWindow(value);
         break;
      case SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_ID:
         instance.setShouldFocusWhenShown(value);
         break;
      default:
         super.setBoolAttributeValue(instance, attributeId, value);
      }

   }

   /**
    * Same attribute IDs as initBoolAttributeValue, but routed to the doSet methods instead of the
    * raw fields.
    */
   @Override
   public void doSetBoolAttributeValue(T instance, int attributeId, boolean value)
   {
      assert BaseWidgetsModule.check(instance != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // Unlike setBoolAttributeValue, this switch includes is_shown and routes it to doSetIsShown.
      switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         instance.doSetIsVisible(value);
         break;
      case IS_SHOWN_ATTRIBUTE_ID:
         instance.doSetIsShown(value);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         instance.doSetIsEnabled(value);
         break;
      case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
         instance.doSetIgnoreBorderMargins(value);
         break;
      case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
         instance.doSetCanBlockEvents(value);
         break;
      case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
         instance.doSetIsInTouchMode(value);
         break;
      case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
         instance.doSetUserInteractionModeIsTouch(value);
         break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
         instance.doSetIsHorizExpandable(value);
         break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
         instance.doSetIsVertExpandable(value);
         break;
      case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
         instance.doSetIsSelectionFocused(value);
         break;
      case CAN_FOCUS_WINDOW_ATTRIBUTE_ID:
         instance.doSetCanFocusWindow(value);
         break;
      case SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_ID:
         instance.doSetShouldFocusWhenShown(value);
         break;
      default:
         // IDs not listed here reach the superclass's doSet routing.
         super.doSetBoolAttributeValue(instance, attributeId, value);
      }

   }

   /**
    * The listener goes on the property matching the attribute ID; removeBoolAttributeListener must
    * route the same ID to the same property, or the listener can never be removed.
    */
   @Override
   public void addBoolAttributeListener(T instance, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(instance != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // Each case pairs with the remove case for the same ID in removeBoolAttributeListener.
      switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         instance.addIsVisibleListener(listener);
         break;
      case IS_SHOWN_ATTRIBUTE_ID:
         instance.addIsShownListener(listener);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         instance.addIsEnabledListener(listener);
         break;
      case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
         instance.addIgnoreBorderMarginsListener(listener);
         break;
      case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
         instance.addCanBlockEventsListener(listener);
         break;
      case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
         instance.addIsInTouchModeListener(listener);
         break;
      case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
         instance.addUserInteractionModeIsTouchListener(listener);
         break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
         instance.addIsHorizExpandableListener(listener);
         break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
         instance.addIsVertExpandableListener(listener);
         break;
      case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
         instance.addIsSelectionFocusedListener(listener);
         break;
      case CAN_FOCUS_WINDOW_ATTRIBUTE_ID:
         instance.addCanFocusWindowListener(listener);
         break;
      case SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_ID:
         instance.addShouldFocusWhenShownListener(listener);
         break;
      default:
         super.addBoolAttributeListener(instance, attributeId, listener);
      }

   }

   @Override
   public void removeBoolAttributeListener(T instance, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(instance != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // Case for case, this mirrors addBoolAttributeListener, so a listener added for an ID is
      // removed from the same property.
      switch (attributeId) {
      case IS_VISIBLE_ATTRIBUTE_ID:
         instance.removeIsVisibleListener(listener);
         break;
      case IS_SHOWN_ATTRIBUTE_ID:
         instance.removeIsShownListener(listener);
         break;
      case IS_ENABLED_ATTRIBUTE_ID:
         instance.removeIsEnabledListener(listener);
         break;
      case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
         instance.removeIgnoreBorderMarginsListener(listener);
         break;
      case CAN_BLOCK_EVENTS_ATTRIBUTE_ID:
         instance.removeCanBlockEventsListener(listener);
         break;
      case IS_IN_TOUCH_MODE_ATTRIBUTE_ID:
         instance.removeIsInTouchModeListener(listener);
         break;
      case USER_INTERACTION_MODE_IS_TOUCH_ATTRIBUTE_ID:
         instance.removeUserInteractionModeIsTouchListener(listener);
         break;
      case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
         instance.removeIsHorizExpandableListener(listener);
         break;
      case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
         instance.removeIsVertExpandableListener(listener);
         break;
      case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
         instance.removeIsSelectionFocusedListener(listener);
         break;
      case CAN_FOCUS_WINDOW_ATTRIBUTE_ID:
         instance.removeCanFocusWindowListener(listener);
         break;
      case SHOULD_FOCUS_WHEN_SHOWN_ATTRIBUTE_ID:
         instance.removeShouldFocusWhenShownListener(listener);
         break;
      default:
         // Listeners on inherited attributes not listed here are removed by the superclass,
         // matching the default branch in addBoolAttributeListener.
         super.removeBoolAttributeListener(instance, attributeId, listener);
      }

   }
}
