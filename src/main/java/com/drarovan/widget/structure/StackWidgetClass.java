/*
 * Describes the stack widget type to the reflection model through one shared instance,
 * CLASS_DEFINITION, which supplies the parent type, the member list, the Java class and two ways
 * to create widgets. The type owns one boolean attribute, can_expand_to_maximum_child_size, whose
 * definition is built lazily and added in doAddMembers. Each boolean attribute method switches on
 * an attribute id. It handles this type's own attribute and
 * should_reserve_space_for_invisible_widgets, and in some methods also the visible, shown and
 * enabled flags, by calling StackWidget. Any other id goes to the superclass.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T lets subclasses of StackWidget reuse these switches with their own widget type; an id not
 * matched here always falls through to the superclass chain.
 */
public class StackWidgetClass<T extends StackWidget> extends ContainerWidgetClass<T>
{

   /**
    * This name and CLASS_ID are what the private constructor passes up; subclasses pass their own
    * through the protected constructor.
    */
   static public final String CLASS_NAME = "stack_widget";
   static public final String FULL_CLASS_NAME = "structure_widgets.stack_widget";
   static public final int CLASS_ID = 2149;

   /**
    * Built while the class initializes, before the attribute definition field below gets its
    * explicit null. The getter for that definition must not run during this construction:
    * CLASS_DEFINITION is still null at that point, and anything cached then would be reset to null
    * afterwards.
    */
   static public final StackWidgetClass<StackWidget> CLASS_DEFINITION = new StackWidgetClass<StackWidget>();

   static public final String CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_NAME
      = "can_expand_to_maximum_child_size";

   /**
    * Used as a case label in every switch below, so it must differ from any id a superclass
    * handles, or this class would intercept that id.
    */
   static public final int CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_ID = 7799;

   /**
    * Static, so one cached definition serves this class and every subclass.
    */
   private static BoolAttributeDefinition CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_DEFINITION = null;

   private StackWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * For subclasses that describe their own type name and id but inherit this dispatch.
    */
   protected StackWidgetClass(String className, int classId)
   {
      super(className, classId);
   }

   @Override
   public void initParentClass()
   {
      setParentClass(ContainerWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      // The parent's members are added first, so the can-expand attribute follows them in the
      // list.
      super.doAddMembers(members);

      addMember(getCanExpandToMaximumChildSizeAttributeDefinition(), members);
   }

   @Override
   public void addInvariants()
   {
      // Adds nothing beyond the parent's invariants.
      super.addInvariants();
   }

   @Override
   public Class<? extends StackWidget> getJavaClass()
   {
      // Returns StackWidget.class whatever T is; a subclass built through the protected
      // constructor reports a different Java class only if it overrides this.
      return StackWidget.class;
   }

   @Override
   protected StackWidget allocate()
   {
      // Calls the constructor directly, while newInstance goes through StackWidget.create, so only
      // newInstance gets whatever set-up create performs.
      return (new StackWidget());
   }

   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }

   @Override
   public StackWidget newInstance()
   {
      return (StackWidget.create());
   }

   @Override
   public boolean isAbstract()
   {
      return (false);
   }

   public BoolAttributeDefinition getCanExpandToMaximumChildSizeAttributeDefinition()
   {
      // Built on the first call and reused after that. The owner passed is CLASS_DEFINITION rather
      // than this, so a subclass instance calling the getter still gets a definition owned by the
      // stack widget class.
      if (CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_DEFINITION == null)
      {
         CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_DEFINITION =
            new BoolAttributeDefinition(
               CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_NAME,
               CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_ID,
               CLASS_DEFINITION,
               true,
               394);
      }
      assert StructureWidgetsModule.check(CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_DEFINITION != null);
      return (CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_DEFINITION);
   }

   @Override
   protected void initBoolAttributeValue(T object,
      int attrId, boolean value)
   {
      // These checks run only when Java assertions are enabled. With them off, a null object fails
      // at the first field access, and an id of 0 is switched on like any other.
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attrId != 0x0);

      // Writes the fields directly instead of calling the setters that setBoolAttributeValue uses,
      // so no setter work runs here. For example, attrId 7799 stores value in
      // mCanExpandToMaximumChildSize, and an id with no case goes to the superclass.
      switch (attrId)
      {
         case CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_ID:
            object.mCanExpandToMaximumChildSize = value;
            break;
         case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
            object.mShouldReserveSpaceForInvisibleWidgets = value;
            break;
         default:
            super.initBoolAttributeValue(object, attrId, value);
            break;
      }
   }

   @Override
   public boolean getBoolAttributeValue(T object, int attrId)
   {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attrId != 0x0);

      boolean result;
      // The visible, shown and enabled flags are answered here through the widget's own
      // accessors rather than passed up.
      switch (attrId)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            result = object.isVisible();
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            result = object.isShown();
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            result = object.isEnabled();
            break;
         case CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_ID:
            result = object.canExpandToMaximumChildSize();
            break;
         case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
            result = object.shouldReserveSpaceForInvisibleWidgets();
            break;
         default:
            result = super.getBoolAttributeValue(object, attrId);
            break;
      }
      return (result);
   }

   @Override
   public void setBoolAttributeValue(T object, int attrId, boolean value)
   {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attrId != 0x0);

      // is_shown can be read and listened to but has no case here, so a write with that id goes to
      // the superclass.
      switch (attrId)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;
         case CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_ID:
            object.setCanExpandToMaximumChildSize(value);
            break;
         case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
            object.setShouldReserveSpaceForInvisibleWidgets(value);
            break;
         default:
            super.setBoolAttributeValue(object, attrId, value);
            break;
      }
   }

   @Override
   public void doSetBoolAttributeValue(T object, int attrId, boolean value)
   {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attrId != 0x0);

      // Only this class's two own attributes reach the doSet methods. Every other id, including
      // is_visible and is_enabled, goes to the superclass.
      switch (attrId)
      {
         case CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_ID:
            object.doSetCanExpandToMaximumChildSize(value);
            break;
         case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
            object.doSetShouldReserveSpaceForInvisibleWidgets(value);
            break;
         default:
            super.doSetBoolAttributeValue(object, attrId, value);
            break;
      }
   }

   @Override
   public void addBoolAttributeListener(T object, int attrId,
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attrId != 0x0);

      // Covers the same five ids that getBoolAttributeValue answers, so every attribute this class
      // reads can also be observed.
      switch (attrId)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;
         case CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_ID:
            object.addCanExpandToMaximumChildSizeListener(listener);
            break;
         case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
            object.addShouldReserveSpaceForInvisibleWidgetsListener(listener);
            break;
         default:
            super.addBoolAttributeListener(object, attrId, listener);
            break;
      }
   }

   @Override
   public void removeBoolAttributeListener(T object, int attrId,
      EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert StructureWidgetsModule.check(object != null);
      assert StructureWidgetsModule.check(attrId != 0x0);

      // Mirrors addBoolAttributeListener id for id, so a listener is removed through the same
      // StackWidget method family it was added through.
      switch (attrId)
      {
         case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;
         case CAN_EXPAND_TO_MAXIMUM_CHILD_SIZE_ATTRIBUTE_ID:
            object.removeCanExpandToMaximumChildSizeListener(listener);
            break;
         case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
            object.removeShouldReserveSpaceForInvisibleWidgetsListener(listener);
            break;
         default:
            super.removeBoolAttributeListener(object, attrId, listener);
            break;
      }
   }

}
