/*
 * Describes MultistateButtonWidget to the reflection layer: it names the type, gives its class id,
 * declares PushButtonWidgetClass as parent, and creates instances. It also adds one boolean
 * attribute, show_menu_on_right_click, after the inherited members. The bool attribute methods
 * (init, get, set, doSet, and listener add and remove) each switch on the attribute id. Known ids
 * go to the matching field or accessor on the widget, and any other id is passed to the superclass
 * version. CLASS_DEFINITION is the shared descriptor for the concrete type, while subclasses go
 * through the protected constructor with their own name and id.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class MultistateButtonWidgetClass<T extends MultistateButtonWidget> extends PushButtonWidgetClass<T> {
   /**
    * The name of this object's class.
    */
   public static final String CLASS_NAME = "multistate_button_widget";

   /**
    * The class name of this object's class, including package name.
    */
   public static final String FULL_CLASS_NAME = "button_widgets.multistate_button_widget";

   /**
    * The unique identifier for this object's class.
    */
   public static final int CLASS_ID = 4139;

   /**
    * The class definition.
    */
   public static final MultistateButtonWidgetClass<MultistateButtonWidget> CLASS_DEFINITION = new MultistateButtonWidgetClass<>();

   /**
    * The name of the <code>show_menu_on_right_click</code> attribute.
    */
   public static final String SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_NAME = "show_menu_on_right_click";

   /**
    * The unique identifier of the <code>show_menu_on_right_click</code> attribute.
    */
   public static final int SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_ID = 12054;

   /**
    * Cache for the show_menu_on_right_click attribute definition. It stays null until
    * getShowMenuOnRightClickAttributeDefinition first runs, and all later calls share that one
    * object.
    */
   private static BoolAttributeDefinition SHOW_MENU_ON_RIGHT_CLICK_DEFINITION = null;

   /**
    * Called by the CLASS_DEFINITION initializer with this class's own name and id.
    */
   private MultistateButtonWidgetClass() {
      super(MultistateButtonWidgetClass.CLASS_NAME, MultistateButtonWidgetClass.CLASS_ID);
   }

   /**
    * For subclass descriptors, which pass their own class name and id up the chain instead of this
    * class's constants.
    */
   protected MultistateButtonWidgetClass(final String className, final int classId) {
      super(className, classId);
   }

   @Override
   public void initParentClass() {
      // Links this descriptor to the push button descriptor, so lookups that fall through the
      // switches below continue in the parent's member set.
      setParentClass(PushButtonWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> members) {
      // The superclass runs first, so the inherited members come before show_menu_on_right_click
      // in the list.
      super.doAddMembers(members);
      addMember(getShowMenuOnRightClickAttributeDefinition(), members);
   }

   @Override
   public void addInvariants() {
      // Adds no invariants of its own; only the inherited ones apply.
      super.addInvariants();
   }

   @Override
   public Class<? extends MultistateButtonWidget> getJavaClass() {
      return MultistateButtonWidget.class;
   }

   @Override
   protected MultistateButtonWidget allocate() {
      // Uses the no-argument constructor only; no init method or afterConstruction call is made
      // here.
      return new MultistateButtonWidget();
   }

   public BoolAttributeDefinition getShowMenuOnRightClickAttributeDefinition() {
      // The first call builds the definition, owned by CLASS_DEFINITION, and stores it in the
      // static field. Every later call skips this branch and returns the cached object.
      if (MultistateButtonWidgetClass.SHOW_MENU_ON_RIGHT_CLICK_DEFINITION == null) {
         MultistateButtonWidgetClass.SHOW_MENU_ON_RIGHT_CLICK_DEFINITION = new BoolAttributeDefinition(MultistateButtonWidgetClass.SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_NAME, MultistateButtonWidgetClass.SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_ID, MultistateButtonWidgetClass.CLASS_DEFINITION, false, 394);
      }
      assert ButtonWidgetsModule.check(MultistateButtonWidgetClass.SHOW_MENU_ON_RIGHT_CLICK_DEFINITION != null);
      return MultistateButtonWidgetClass.SHOW_MENU_ON_RIGHT_CLICK_DEFINITION;
   }

   @Override
   protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
      assert ButtonWidgetsModule.check(object != null);
      assert ButtonWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
            object.mCanBeClickedWhenDisabled = value;
            break;
         }
         case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
            object.mShouldPerformClickOnDragAndHover = value;
            break;
         }
         case SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_ID: {
            object.mShowMenuOnRightClick = value;
            break;
         }
         default: {
            super.initBoolAttributeValue(object, attributeId, value);
            break;
         }
      }
   }

   @Override
   public boolean getBoolAttributeValue(final T object, final int attributeId) {
      assert ButtonWidgetsModule.check(object != null);
      assert ButtonWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID: {
            return object.isVisible();
         }
         case IS_SHOWN_ATTRIBUTE_ID: {
            return object.isShown();
         }
         case IS_ENABLED_ATTRIBUTE_ID: {
            return object.isEnabled();
         }
         case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
            return object.canBeClickedWhenDisabled();
         }
         case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
            return object.shouldPerformClickOnDragAndHover();
         }
         case SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_ID: {
            return object.getShowMenuOnRightClick();
         }
         default: {
            return super.getBoolAttributeValue(object, attributeId);
         }
      }
   }

   @Override
   public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
      assert ButtonWidgetsModule.check(object != null);
      assert ButtonWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID: {
            object.setIsVisible(value);
            break;
         }
         case IS_ENABLED_ATTRIBUTE_ID: {
            object.setIsEnabled(value);
            break;
         }
         case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
            object.setCanBeClickedWhenDisabled(value);
            break;
         }
         case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
            object.setShouldPerformClickOnDragAndHover(value);
            break;
         }
         case SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_ID: {
            object.setShowMenuOnRightClick(value);
            break;
         }
         default: {
            super.setBoolAttributeValue(object, attributeId, value);
            break;
         }
      }
   }

   @Override
   public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
      assert ButtonWidgetsModule.check(object != null);
      assert ButtonWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
            object.doSetCanBeClickedWhenDisabled(value);
            break;
         }
         case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
            object.doSetShouldPerformClickOnDragAndHover(value);
            break;
         }
         case SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_ID: {
            object.doSetShowMenuOnRightClick(value);
            break;
         }
         default: {
            super.doSetBoolAttributeValue(object, attributeId, value);
            break;
         }
      }
   }

   @Override
   public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert ButtonWidgetsModule.check(object != null);
      assert ButtonWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID: {
            object.addIsVisibleListener(listener);
            break;
         }
         case IS_SHOWN_ATTRIBUTE_ID: {
            object.addIsShownListener(listener);
            break;
         }
         case IS_ENABLED_ATTRIBUTE_ID: {
            object.addIsEnabledListener(listener);
            break;
         }
         case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
            object.addCanBeClickedWhenDisabledListener(listener);
            break;
         }
         case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
            object.addShouldPerformClickOnDragAndHoverListener(listener);
            break;
         }
         case SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_ID: {
            object.addShowMenuOnRightClickListener(listener);
            break;
         }
         default: {
            super.addBoolAttributeListener(object, attributeId, listener);
            break;
         }
      }
   }

   @Override
   public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert ButtonWidgetsModule.check(object != null);
      assert ButtonWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID: {
            object.removeIsVisibleListener(listener);
            break;
         }
         case IS_SHOWN_ATTRIBUTE_ID: {
            object.removeIsShownListener(listener);
            break;
         }
         case IS_ENABLED_ATTRIBUTE_ID: {
            object.removeIsEnabledListener(listener);
            break;
         }
         case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID: {
            object.removeCanBeClickedWhenDisabledListener(listener);
            break;
         }
         case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID: {
            object.removeShouldPerformClickOnDragAndHoverListener(listener);
            break;
         }
         case SHOW_MENU_ON_RIGHT_CLICK_ATTRIBUTE_ID: {
            object.removeShowMenuOnRightClickListener(listener);
            break;
         }
         default: {
            super.removeBoolAttributeListener(object, attributeId, listener);
            break;
         }
      }
   }

}
