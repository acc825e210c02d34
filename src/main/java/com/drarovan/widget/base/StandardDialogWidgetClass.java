/*
 * Describes the dialog widget type to a reflection layer. It adds eight boolean button attributes
 * (ok, cancel, yes, no, apply, hide, close, continue) on top of the members that DialogWidgetClass
 * supplies. Each attribute gets a lazily built definition, cached in a static field shared by
 * every instance of this class. Generic callers pass an integer attribute id, and a switch routes
 * it to the widget's field, getter, set, doSet or listener method. Ids this class does not list
 * fall through to the same method in DialogWidgetClass.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T lets subclasses narrow the widget type that the attribute methods accept, while getJavaClass,
 * allocate and newInstance still return a plain StandardDialogWidget.
 */
public class StandardDialogWidgetClass<T extends StandardDialogWidget>
   extends DialogWidgetClass<T>
{
   /**
    * Lets a subclass register under its own name and class id while inheriting the button
    * attributes and the id switches below.
    */
   protected StandardDialogWidgetClass(final String name, final int classId)
   {
      super(name, classId);
   }

   /**
    * Used by the CLASS_DEFINITION initializer. CLASS_NAME and CLASS_ID are compile-time constants,
    * so their values are inlined here even though they are declared further down.
    */
   private StandardDialogWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
 

   @Override
   public void initParentClass()
   {
      // Points to the parent's singleton definition, not to a new DialogWidgetClass, so both
      // classes share one parent object.
      setParentClass(DialogWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> list)
   {
      // The parent's members go in first, so the inherited attributes come before the button
      // attributes in the list.
      super.doAddMembers(list);
      
      // Each getter builds its definition on first call, so this step is what normally creates all
      // eight. They are added in a fixed order (ok, cancel, yes, no, apply, hide, close,
      // continue), which is also the order of their ids 7728 to 7735.
      addMember(getHasOkButtonAttributeDefinition(), list);
      addMember(getHasCancelButtonAttributeDefinition(), list);
      addMember(getHasYesButtonAttributeDefinition(), list);
      addMember(getHasNoButtonAttributeDefinition(), list);
      addMember(getHasApplyButtonAttributeDefinition(), list);
      addMember(getHasHideButtonAttributeDefinition(), list);
      addMember(getHasCloseButtonAttributeDefinition(), list);
      addMember(getHasContinueButtonAttributeDefinition(), list);
   }

   @Override
   public void addInvariants()
   {
      // Adds no invariants of its own; the override only forwards to the parent.
      super.addInvariants();
   }

   @Override
   public Class<? extends StandardDialogWidget> getJavaClass()
   {
      // Returns the base widget class even when a subclass definition has a narrower T; a subclass
      // that needs its own Java class has to override this.
      return StandardDialogWidget.class;
   }

   @Override
   protected StandardDialogWidget allocate()
   {
      // Uses the plain constructor, while newInstance goes through StandardDialogWidget.create();
      // the two do not share one code path.
      return new StandardDialogWidget();
   }

   @Override
   public boolean hasDefaultConstructor()
   {
      // Reports true to match the no-argument allocate and newInstance above.
      return true;
   }

   @Override
   public StandardDialogWidget newInstance()
   {
      return StandardDialogWidget.create();
   }

   /**
    * Builds the definition once and keeps it in a static field, so every later call, on this
    * instance or any subclass instance, gets the same object. The owner passed in is always
    * CLASS_DEFINITION, even when the call comes from a subclass.
    */
   public BoolAttributeDefinition getHasOkButtonAttributeDefinition()
   {
      if (HAS_OK_BUTTON_DEFINITION == null)
      {
         // All eight getters pass the same trailing false and 394; only the name and id change
         // between them.
         HAS_OK_BUTTON_DEFINITION = new BoolAttributeDefinition(HAS_OK_BUTTON_ATTRIBUTE_NAME,
            HAS_OK_BUTTON_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394
         );
      }
      // This check runs only when the JVM has assertions enabled; with assertions off, the method
      // simply returns the field.
      assert BaseWidgetsModule.check(HAS_OK_BUTTON_DEFINITION != null);
      return HAS_OK_BUTTON_DEFINITION;
   }

   /**
    * Same pattern as the ok getter. Each getter fills only its own field, so calling this one does
    * not create the ok, yes or other definitions.
    */
   public BoolAttributeDefinition getHasCancelButtonAttributeDefinition()
   {
      if (HAS_CANCEL_BUTTON_DEFINITION == null)
      {
         HAS_CANCEL_BUTTON_DEFINITION = new BoolAttributeDefinition(HAS_CANCEL_BUTTON_ATTRIBUTE_NAME,
            HAS_CANCEL_BUTTON_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394
         );
      }
      assert BaseWidgetsModule.check(HAS_CANCEL_BUTTON_DEFINITION != null);
      return HAS_CANCEL_BUTTON_DEFINITION;
   }

   public BoolAttributeDefinition getHasYesButtonAttributeDefinition()
   {
      if (HAS_YES_BUTTON_DEFINITION == null)
      {
         HAS_YES_BUTTON_DEFINITION = new BoolAttributeDefinition(HAS_YES_BUTTON_ATTRIBUTE_NAME,
            HAS_YES_BUTTON_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394
         );
      }
      assert BaseWidgetsModule.check(HAS_YES_BUTTON_DEFINITION != null);
      return HAS_YES_BUTTON_DEFINITION;
   }

   public BoolAttributeDefinition getHasNoButtonAttributeDefinition()
   {
      if (HAS_NO_BUTTON_DEFINITION == null)
      {
         HAS_NO_BUTTON_DEFINITION = new BoolAttributeDefinition(HAS_NO_BUTTON_ATTRIBUTE_NAME,
            HAS_NO_BUTTON_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394
         );
      }
      assert BaseWidgetsModule.check(HAS_NO_BUTTON_DEFINITION != null);
      return HAS_NO_BUTTON_DEFINITION;
   }

   public BoolAttributeDefinition getHasApplyButtonAttributeDefinition()
   {
      if (HAS_APPLY_BUTTON_DEFINITION == null)
      {
         HAS_APPLY_BUTTON_DEFINITION = new BoolAttributeDefinition(HAS_APPLY_BUTTON_ATTRIBUTE_NAME,
            HAS_APPLY_BUTTON_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394
         );
      }
      assert BaseWidgetsModule.check(HAS_APPLY_BUTTON_DEFINITION != null);
      return HAS_APPLY_BUTTON_DEFINITION;
   }

   public BoolAttributeDefinition getHasHideButtonAttributeDefinition()
   {
      if (HAS_HIDE_BUTTON_DEFINITION == null)
      {
         HAS_HIDE_BUTTON_DEFINITION = new BoolAttributeDefinition(HAS_HIDE_BUTTON_ATTRIBUTE_NAME,
            HAS_HIDE_BUTTON_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394
         );
      }
      assert BaseWidgetsModule.check(HAS_HIDE_BUTTON_DEFINITION != null);
      return HAS_HIDE_BUTTON_DEFINITION;
   }

   public BoolAttributeDefinition getHasCloseButtonAttributeDefinition()
   {
      if (HAS_CLOSE_BUTTON_DEFINITION == null)
      {
         HAS_CLOSE_BUTTON_DEFINITION = new BoolAttributeDefinition(HAS_CLOSE_BUTTON_ATTRIBUTE_NAME,
            HAS_CLOSE_BUTTON_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394
         );
      }
      assert BaseWidgetsModule.check(HAS_CLOSE_BUTTON_DEFINITION != null);
      return HAS_CLOSE_BUTTON_DEFINITION;
   }

   public BoolAttributeDefinition getHasContinueButtonAttributeDefinition()
   {
      if (HAS_CONTINUE_BUTTON_DEFINITION == null)
      {
         // The last of the eight lazy getters; a new button attribute needs a getter like this, an
         // addMember call in doAddMembers, and a case in each of the six switches.
         HAS_CONTINUE_BUTTON_DEFINITION = new BoolAttributeDefinition(HAS_CONTINUE_BUTTON_ATTRIBUTE_NAME,
            HAS_CONTINUE_BUTTON_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394
         );
      }
      assert BaseWidgetsModule.check(HAS_CONTINUE_BUTTON_DEFINITION != null);
      return HAS_CONTINUE_BUTTON_DEFINITION;
   }

   /**
    * Writes the widget fields directly rather than calling the set or doSet methods. Inherited ids
    * are matched here too; any other id goes to the parent class.
    */
   @Override
   protected void initBoolAttributeValue(T obj, final int id, final boolean newValue)
   {
      // Both checks run only with assertions enabled; a null obj would otherwise fail on the first
      // field write, and id 0 would reach the parent.
      assert BaseWidgetsModule.check(obj != null);
      assert BaseWidgetsModule.check(id != 0);

      // For example, id 7731 (HAS_NO_BUTTON_ATTRIBUTE_ID) stores newValue straight into
      // obj.mHasNoButton. The inherited ids listed here write the parent's fields, with no set or
      // doSet call.
      switch (id)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            obj.mIsVisible = newValue;
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            obj.mIsShown = newValue;
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            obj.mIsEnabled = newValue;
            break;
         case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            obj.mIgnoreBorderMargins = newValue;
            break;
         case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            obj.mIsTitleVisible = newValue;
            break;
         case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            obj.mShouldBlockInputInOtherWindows = newValue;
            break;
         case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            obj.mIsHorizExpandable = newValue;
            break;
         case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            obj.mIsVertExpandable = newValue;
            break;
         case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            obj.mIsSelectionFocused = newValue;
            break;
         case StandardDialogWidgetClass.HAS_OK_BUTTON_ATTRIBUTE_ID:
            obj.mHasOkButton = newValue;
            break;
         case StandardDialogWidgetClass.HAS_CANCEL_BUTTON_ATTRIBUTE_ID:
            obj.mHasCancelButton = newValue;
            break;
         case StandardDialogWidgetClass.HAS_YES_BUTTON_ATTRIBUTE_ID:
            obj.mHasYesButton = newValue;
            break;
         case StandardDialogWidgetClass.HAS_NO_BUTTON_ATTRIBUTE_ID:
            obj.mHasNoButton = newValue;
            break;
         case StandardDialogWidgetClass.HAS_APPLY_BUTTON_ATTRIBUTE_ID:
            obj.mHasApplyButton = newValue;
            break;
         case StandardDialogWidgetClass.HAS_HIDE_BUTTON_ATTRIBUTE_ID:
            obj.mHasHideButton = newValue;
            break;
         case StandardDialogWidgetClass.HAS_CLOSE_BUTTON_ATTRIBUTE_ID:
            obj.mHasCloseButton = newValue;
            break;
         case StandardDialogWidgetClass.HAS_CONTINUE_BUTTON_ATTRIBUTE_ID:
            obj.mHasContinueButton = newValue;
            break;

         // Any id not listed, such as a parent attribute missing from this switch, is handled by
         // DialogWidgetClass.
         default:
            super.initBoolAttributeValue(obj, id, newValue);
      }
   }

   @Override
   public boolean getBoolAttributeValue(T obj, final int id)
   {
      assert BaseWidgetsModule.check(obj != null);
      assert BaseWidgetsModule.check(id != 0);

      // Reads through the widget's getters rather than its fields. For example, id 7728 returns
      // obj.getHasOkButton(), so any logic inside that getter applies here.
      switch (id)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            return obj.isVisible();
         case IS_SHOWN_ATTRIBUTE_ID:
            return obj.isShown();
         case IS_ENABLED_ATTRIBUTE_ID:
            return obj.isEnabled();
         case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            return obj.getIgnoreBorderMargins();
         case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            return obj.isTitleVisible();
         case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            return obj.shouldBlockInputInOtherWindows();
         case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            return obj.isHorizExpandable();
         case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            return obj.isVertExpandable();
         case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            return obj.isSelectionFocused();
         case StandardDialogWidgetClass.HAS_OK_BUTTON_ATTRIBUTE_ID:
            return obj.getHasOkButton();
         case StandardDialogWidgetClass.HAS_CANCEL_BUTTON_ATTRIBUTE_ID:
            return obj.getHasCancelButton();
         case StandardDialogWidgetClass.HAS_YES_BUTTON_ATTRIBUTE_ID:
            return obj.getHasYesButton();
         case StandardDialogWidgetClass.HAS_NO_BUTTON_ATTRIBUTE_ID:
            return obj.getHasNoButton();
         case StandardDialogWidgetClass.HAS_APPLY_BUTTON_ATTRIBUTE_ID:
            return obj.getHasApplyButton();
         case StandardDialogWidgetClass.HAS_HIDE_BUTTON_ATTRIBUTE_ID:
            return obj.getHasHideButton();
         case StandardDialogWidgetClass.HAS_CLOSE_BUTTON_ATTRIBUTE_ID:
            return obj.getHasCloseButton();
         case StandardDialogWidgetClass.HAS_CONTINUE_BUTTON_ATTRIBUTE_ID:
            return obj.getHasContinueButton();
         // Ids not listed here are answered by DialogWidgetClass.
         default:
            return super.getBoolAttributeValue(obj, id);
      }
   }

   @Override
   public void setBoolAttributeValue(T obj, final int id, final boolean newValue)
   {
      assert BaseWidgetsModule.check(obj != null);
      assert BaseWidgetsModule.check(id != 0);

      // is_shown, the mIsShown attribute, has no case here, unlike the get and doSet switches, so
      // a set on it is passed to the parent class.
      switch (id)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            // These cases call the public set methods, unlike initBoolAttributeValue (which writes
            // fields) and doSetBoolAttributeValue (which calls the doSet methods).
            obj.setIsVisible(newValue);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            obj.setIsEnabled(newValue);
            break;
         case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            obj.setIgnoreBorderMargins(newValue);
            break;
         case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            obj.setIsTitleVisible(newValue);
            break;
         case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            obj.setShouldBlockInputInOtherWindows(newValue);
            break;
         case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            obj.setIsHorizExpandable(newValue);
            break;
         case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            obj.setIsVertExpandable(newValue);
            break;
         case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            obj.setIsSelectionFocused(newValue);
            break;
         case StandardDialogWidgetClass.HAS_OK_BUTTON_ATTRIBUTE_ID:
            obj.setHasOkButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_CANCEL_BUTTON_ATTRIBUTE_ID:
            obj.setHasCancelButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_YES_BUTTON_ATTRIBUTE_ID:
            obj.setHasYesButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_NO_BUTTON_ATTRIBUTE_ID:
            obj.setHasNoButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_APPLY_BUTTON_ATTRIBUTE_ID:
            obj.setHasApplyButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_HIDE_BUTTON_ATTRIBUTE_ID:
            obj.setHasHideButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_CLOSE_BUTTON_ATTRIBUTE_ID:
            obj.setHasCloseButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_CONTINUE_BUTTON_ATTRIBUTE_ID:
            obj.setHasContinueButton(newValue);
            break;
         // Besides ids this class does not know, is_shown also ends up here.
         default:
            super.setBoolAttributeValue(obj, id, newValue);
      }
   }

   /**
    * Unlike setBoolAttributeValue, this switch also handles is_shown, through doSetIsShown.
    */
   @Override
   public void doSetBoolAttributeValue(T obj, final int id, final boolean newValue)
   {
      assert BaseWidgetsModule.check(obj != null);
      assert BaseWidgetsModule.check(id != 0);

      // Uses the same id set as getBoolAttributeValue, nine inherited ids plus the eight button
      // ids, each mapped to its doSet method.
      switch (id)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            // For example, id IS_VISIBLE_ATTRIBUTE_ID calls doSetIsVisible, not the setIsVisible
            // used by setBoolAttributeValue.
            obj.doSetIsVisible(newValue);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            obj.doSetIsShown(newValue);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            obj.doSetIsEnabled(newValue);
            break;
         case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            obj.doSetIgnoreBorderMargins(newValue);
            break;
         case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            obj.doSetIsTitleVisible(newValue);
            break;
         case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            obj.doSetShouldBlockInputInOtherWindows(newValue);
            break;
         case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            obj.doSetIsHorizExpandable(newValue);
            break;
         case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            obj.doSetIsVertExpandable(newValue);
            break;
         case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            obj.doSetIsSelectionFocused(newValue);
            break;
         case StandardDialogWidgetClass.HAS_OK_BUTTON_ATTRIBUTE_ID:
            obj.doSetHasOkButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_CANCEL_BUTTON_ATTRIBUTE_ID:
            obj.doSetHasCancelButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_YES_BUTTON_ATTRIBUTE_ID:
            obj.doSetHasYesButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_NO_BUTTON_ATTRIBUTE_ID:
            obj.doSetHasNoButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_APPLY_BUTTON_ATTRIBUTE_ID:
            obj.doSetHasApplyButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_HIDE_BUTTON_ATTRIBUTE_ID:
            obj.doSetHasHideButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_CLOSE_BUTTON_ATTRIBUTE_ID:
            obj.doSetHasCloseButton(newValue);
            break;
         case StandardDialogWidgetClass.HAS_CONTINUE_BUTTON_ATTRIBUTE_ID:
            obj.doSetHasContinueButton(newValue);
            break;
         default:
            // Unknown ids are passed to the parent's doSet dispatch.
            super.doSetBoolAttributeValue(obj, id, newValue);
      }
   }

   @Override
   public void addBoolAttributeListener(T obj, final int id,
      final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(obj != null);
      assert BaseWidgetsModule.check(id != 0);

      // Each id maps to the widget's own add method for that attribute, so the listener is
      // attached to one attribute only. The wildcard type lets a listener written for a supertype
      // of ValueChangedEvent<Boolean> be registered.
      switch (id)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            obj.addIsVisibleListener(listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            obj.addIsShownListener(listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            obj.addIsEnabledListener(listener);
            break;
         case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            obj.addIgnoreBorderMarginsListener(listener);
            break;
         case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            obj.addIsTitleVisibleListener(listener);
            break;
         case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            obj.addShouldBlockInputInOtherWindowsListener(listener);
            break;
         case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            obj.addIsHorizExpandableListener(listener);
            break;
         case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            obj.addIsVertExpandableListener(listener);
            break;
         case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            obj.addIsSelectionFocusedListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_OK_BUTTON_ATTRIBUTE_ID:
            obj.addHasOkButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_CANCEL_BUTTON_ATTRIBUTE_ID:
            obj.addHasCancelButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_YES_BUTTON_ATTRIBUTE_ID:
            obj.addHasYesButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_NO_BUTTON_ATTRIBUTE_ID:
            obj.addHasNoButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_APPLY_BUTTON_ATTRIBUTE_ID:
            obj.addHasApplyButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_HIDE_BUTTON_ATTRIBUTE_ID:
            obj.addHasHideButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_CLOSE_BUTTON_ATTRIBUTE_ID:
            obj.addHasCloseButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_CONTINUE_BUTTON_ATTRIBUTE_ID:
            obj.addHasContinueButtonListener(listener);
            break;
         default:
            // Ids not matched here are forwarded to DialogWidgetClass.
            super.addBoolAttributeListener(obj, id, listener);
      }
   }

   @Override
   public void removeBoolAttributeListener(T obj, final int id,
      final EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(obj != null);
      assert BaseWidgetsModule.check(id != 0);

      // Uses the same id-to-attribute mapping as addBoolAttributeListener, so removing with the id
      // used to add reaches the paired remove method.
      switch (id)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            obj.removeIsVisibleListener(listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            obj.removeIsShownListener(listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            obj.removeIsEnabledListener(listener);
            break;
         case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            obj.removeIgnoreBorderMarginsListener(listener);
            break;
         case IS_TITLE_VISIBLE_ATTRIBUTE_ID:
            obj.removeIsTitleVisibleListener(listener);
            break;
         case SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ATTRIBUTE_ID:
            obj.removeShouldBlockInputInOtherWindowsListener(listener);
            break;
         case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            obj.removeIsHorizExpandableListener(listener);
            break;
         case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            obj.removeIsVertExpandableListener(listener);
            break;
         case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            obj.removeIsSelectionFocusedListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_OK_BUTTON_ATTRIBUTE_ID:
            obj.removeHasOkButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_CANCEL_BUTTON_ATTRIBUTE_ID:
            obj.removeHasCancelButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_YES_BUTTON_ATTRIBUTE_ID:
            obj.removeHasYesButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_NO_BUTTON_ATTRIBUTE_ID:
            obj.removeHasNoButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_APPLY_BUTTON_ATTRIBUTE_ID:
            obj.removeHasApplyButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_HIDE_BUTTON_ATTRIBUTE_ID:
            obj.removeHasHideButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_CLOSE_BUTTON_ATTRIBUTE_ID:
            obj.removeHasCloseButtonListener(listener);
            break;
         case StandardDialogWidgetClass.HAS_CONTINUE_BUTTON_ATTRIBUTE_ID:
            obj.removeHasContinueButtonListener(listener);
            break;

         default:
            // Ids not matched here go to the parent's remove dispatch.
            super.removeBoolAttributeListener(obj, id, listener);
      }
   }

   /**
    * Registration name passed by the private constructor; FULL_CLASS_NAME builds on it.
    */
   public final static String CLASS_NAME = "standard_dialog_widget";
   /**
    * A constant expression: the module name, a '.' char and CLASS_NAME, giving
    * "base_widgets.standard_dialog_widget".
    */
   public final static String FULL_CLASS_NAME = "base_widgets" + '.' + CLASS_NAME;
   /**
    * Class id passed to the parent constructor together with CLASS_NAME.
    */
   public final static int CLASS_ID = 2128;
   /**
    * The singleton definition that the getters name as owner. Static initializers run in textual
    * order, so this instance is created before the definition fields below receive their null
    * initial values.
    */
   public final static StandardDialogWidgetClass<StandardDialogWidget> CLASS_DEFINITION = new StandardDialogWidgetClass<StandardDialogWidget>();
   
   /**
    * Attribute name passed to the definition; the other button names follow the same lowercase
    * pattern.
    */
   public final static String HAS_OK_BUTTON_ATTRIBUTE_NAME = "has_ok_button";
   /**
    * The attribute ids are compile-time constants used as case labels in the switches above. An id
    * equal to another listed label, such as an inherited one, fails to compile. An id that only
    * matches an unlisted parent id is caught here first and hides the parent's attribute.
    */
   public final static int HAS_OK_BUTTON_ATTRIBUTE_ID = 7728;
   /**
    * Filled by getHasOkButtonAttributeDefinition on first call; null until then.
    */
   private static BoolAttributeDefinition HAS_OK_BUTTON_DEFINITION = null;
   public final static String HAS_CANCEL_BUTTON_ATTRIBUTE_NAME = "has_cancel_button";
   /**
    * The button ids run in one unbroken range, 7728 for ok up to 7735 for continue, in the same
    * order as doAddMembers.
    */
   public final static int HAS_CANCEL_BUTTON_ATTRIBUTE_ID = 7729;
   private static BoolAttributeDefinition HAS_CANCEL_BUTTON_DEFINITION = null;
   public final static String HAS_YES_BUTTON_ATTRIBUTE_NAME = "has_yes_button";
   public final static int HAS_YES_BUTTON_ATTRIBUTE_ID = 7730;
   private static BoolAttributeDefinition HAS_YES_BUTTON_DEFINITION = null;
   public final static String HAS_NO_BUTTON_ATTRIBUTE_NAME = "has_no_button";
   public final static int HAS_NO_BUTTON_ATTRIBUTE_ID = 7731;
   private static BoolAttributeDefinition HAS_NO_BUTTON_DEFINITION = null;
   public final static String HAS_APPLY_BUTTON_ATTRIBUTE_NAME = "has_apply_button";
   public final static int HAS_APPLY_BUTTON_ATTRIBUTE_ID = 7732;
   private static BoolAttributeDefinition HAS_APPLY_BUTTON_DEFINITION = null;
   public final static String HAS_HIDE_BUTTON_ATTRIBUTE_NAME = "has_hide_button";
   public final static int HAS_HIDE_BUTTON_ATTRIBUTE_ID = 7733;
   private static BoolAttributeDefinition HAS_HIDE_BUTTON_DEFINITION = null;
   public final static String HAS_CLOSE_BUTTON_ATTRIBUTE_NAME = "has_close_button";
   public final static int HAS_CLOSE_BUTTON_ATTRIBUTE_ID = 7734;
   private static BoolAttributeDefinition HAS_CLOSE_BUTTON_DEFINITION = null;
   public final static String HAS_CONTINUE_BUTTON_ATTRIBUTE_NAME = "has_continue_button";
   public final static int HAS_CONTINUE_BUTTON_ATTRIBUTE_ID = 7735;
   /**
    * Each definition field stays null until its getter runs, so code should read these through the
    * getters, not the fields.
    */
   private static BoolAttributeDefinition HAS_CONTINUE_BUTTON_DEFINITION = null;
   


}
