/*
 * Describes the auto_hiding_section_widget type to the reflection layer: its names and ids, its
 * parent class, its two member definitions and how instances are allocated. The private
 * constructor builds the single shared CLASS_DEFINITION, and the protected one lets subclass
 * definitions supply their own name and id. The get, set, doSet, init and listener methods route a
 * numeric attribute id to the matching widget method and pass other ids to WidgetClass. Generic
 * code can therefore read, write and observe attributes without knowing the widget type.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

public class AutoHidingSectionWidgetClass<T extends AutoHidingSectionWidget>
   extends WidgetClass<T>
{
   public static final String CLASS_NAME = "auto_hiding_section_widget";
   public static final String FULL_CLASS_NAME = "structure_widgets.auto_hiding_section_widget";
   public static final int CLASS_ID = 2166;
   /**
    * The definition returned by AutoHidingSectionWidgetBase.getDefinition and passed as the owner
    * of both attribute definitions.
    */
   public static final AutoHidingSectionWidgetClass<AutoHidingSectionWidget> CLASS_DEFINITION = new AutoHidingSectionWidgetClass<>();



   private AutoHidingSectionWidgetClass()
   {
      super (CLASS_NAME, CLASS_ID);
   }
   
   
   protected AutoHidingSectionWidgetClass(String name, int classId)
   {
      super (name, classId);
   }
   
   
   public void initParentClass()
   {
      this.setParentClass (WidgetClass.CLASS_DEFINITION);
   }
   
   
   protected void doAddMembers (List<MemberDefinition> members)
   {
      // Inherited members are added first, so this class's two attributes follow those of
      // WidgetClass in the list, should_hide before hide_order.
      super.doAddMembers (members);
      this.addMember (this.getShouldHideAttributeDefinition(), members);
      this.addMember (this.getHideOrderAttributeDefinition(), members);
   }
   
   
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   
   public Class<? extends AutoHidingSectionWidget> getJavaClass()
   {
      return AutoHidingSectionWidget.class;
   }


   /**
    * allocate builds a bare object with new, while newInstance goes through
    * AutoHidingSectionWidget.create.
    */
   protected AutoHidingSectionWidget allocate()
   {
      return new AutoHidingSectionWidget();
   }
   
   
   /**
    * Returns true, in line with allocate and newInstance both creating objects without arguments.
    */
   public boolean hasDefaultConstructor()
   {
      return true;
   }
   
   
   public AutoHidingSectionWidget newInstance()
   {
      return AutoHidingSectionWidget.create();
   }
   

   public boolean isAbstract()
   {
      return false;
   }


   public static final String SHOULD_HIDE_ATTRIBUTE_NAME = "should_hide";
   public static final int SHOULD_HIDE_ATTRIBUTE_ID = 7831;
   /**
    * Built lazily on first request and then shared by every definition instance, because the field
    * is static.
    */
   private static BoolAttributeDefinition SHOULD_HIDE_DEFINITION = null;

   public static final String HIDE_ORDER_ATTRIBUTE_NAME = "hide_order";
   public static final int HIDE_ORDER_ATTRIBUTE_ID = 14559;
   private static Int32AttributeDefinition HIDE_ORDER_DEFINITION = null;

   public BoolAttributeDefinition getShouldHideAttributeDefinition()
   {
      // The owner is always CLASS_DEFINITION and the default is false, matching mShouldHide's
      // initialiser, whichever definition instance makes the call.
      if (SHOULD_HIDE_DEFINITION==null)
         SHOULD_HIDE_DEFINITION = new BoolAttributeDefinition(SHOULD_HIDE_ATTRIBUTE_NAME, SHOULD_HIDE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
      assert StructureWidgetsModule.check (SHOULD_HIDE_DEFINITION!=null);
      return SHOULD_HIDE_DEFINITION;
   }

   public Int32AttributeDefinition getHideOrderAttributeDefinition()
   {
      // The default of 0 matches mHideOrder's initialiser, and the declared range is the full int
      // span, the same bounds setHideOrder clamps to.
      if (HIDE_ORDER_DEFINITION==null)
         HIDE_ORDER_DEFINITION = new Int32AttributeDefinition(HIDE_ORDER_ATTRIBUTE_NAME, HIDE_ORDER_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, java.lang.Integer.MIN_VALUE, java.lang.Integer.MAX_VALUE);
      assert StructureWidgetsModule.check (HIDE_ORDER_DEFINITION!=null);
      return HIDE_ORDER_DEFINITION;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void initInt32AttributeValue (T object, int attributeId, int value)
   {
      // Init methods write the field directly, skipping the setter, change hook and listeners;
      // e.g. initialising hide order to 4 leaves every hide-order listener silent.
      assert StructureWidgetsModule.check (object!=null);
      // Id 0 is rejected by assertion in every dispatcher here.
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         case HIDE_ORDER_ATTRIBUTE_ID:
            object.mHideOrder = value;
            break;
         default:
            super.initInt32AttributeValue (object, attributeId, value);
            break;
      }
   }
   
   
   public int getInt32AttributeValue (T object, int attributeId)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         // The managed object id is answered here from the object itself instead of being passed
         // to the superclass.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: // managed object id
            return object.getManagedObjectID();
         case HIDE_ORDER_ATTRIBUTE_ID:
            return object.getHideOrder();
         default:
            return super.getInt32AttributeValue (object, attributeId);
      }
   }
   
   
   /**
    * Routes through the public setter, so the thread assertion and clamping apply; e.g.
    * HIDE_ORDER_ATTRIBUTE_ID with value 5 on a widget at 0 calls setHideOrder(5), which fires
    * hide-order listeners with 5 and old value 0.
    */
   public void setInt32AttributeValue (T object, int attributeId, int value)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         case HIDE_ORDER_ATTRIBUTE_ID:
            object.setHideOrder (value);
            break;
         default:
            super.setInt32AttributeValue (object, attributeId, value);
            break;
      }
   }
   
   
   /**
    * Calls doSetHideOrder directly, skipping setHideOrder's clamp but still running the change
    * hook and listeners.
    */
   public void doSetInt32AttributeValue (T object, int attributeId, int value)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         case HIDE_ORDER_ATTRIBUTE_ID:
            object.doSetHideOrder (value);
            break;
         default:
            super.doSetInt32AttributeValue (object, attributeId, value);
            break;
      }
   }
   
   
   /**
    * A hide_order registration lands in the base class's static map under this object; other int
    * ids go to the superclass.
    */
   public void addInt32AttributeListener (T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         case HIDE_ORDER_ATTRIBUTE_ID:
            object.addHideOrderListener (listener);
            break;
         default:
            super.addInt32AttributeListener (object, attributeId, listener);
            break;
      }
   }


   public void removeInt32AttributeListener (T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         case HIDE_ORDER_ATTRIBUTE_ID:
            object.removeHideOrderListener (listener);
            break;
         default:
            super.removeInt32AttributeListener (object, attributeId, listener);
            break;
      }
   }


   /**
    * Like initInt32AttributeValue: sets mShouldHide directly, with no event.
    */
   protected void initBoolAttributeValue (T object, int attributeId, boolean value)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         case SHOULD_HIDE_ATTRIBUTE_ID:
            object.mShouldHide = value;
            break;
         default:
            super.initBoolAttributeValue (object, attributeId, value);
            break;
      }
   }
   
   
   public boolean getBoolAttributeValue (T object, int attributeId)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         // The inherited visible, shown and enabled flags are answered here through the widget's
         // own getters before the superclass is consulted.
         case IS_VISIBLE_ATTRIBUTE_ID: // is visible
            return object.isVisible();
         case IS_SHOWN_ATTRIBUTE_ID: // is shown
            return object.isShown();
         case IS_ENABLED_ATTRIBUTE_ID: // is enabled
            return object.isEnabled();
         case SHOULD_HIDE_ATTRIBUTE_ID:
            return object.shouldHide();
         default:
            return super.getBoolAttributeValue (object, attributeId);
      }
   }
   
   
   public void setBoolAttributeValue (T object, int attributeId, boolean value)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      // Visible and enabled are written here; an is-shown id has no case and falls through to the
      // superclass.
      switch (attributeId)
      {
         case IS_VISIBLE_ATTRIBUTE_ID: // is visible
            object.setIsVisible (value);
            break;
         case IS_ENABLED_ATTRIBUTE_ID: // is enabled
            object.setIsEnabled (value);
            break;
         case SHOULD_HIDE_ATTRIBUTE_ID:
            object.setShouldHide (value);
            break;
         default:
            super.setBoolAttributeValue (object, attributeId, value);
            break;
      }
   }
   
   
   public void doSetBoolAttributeValue (T object, int attributeId, boolean value)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      switch (attributeId)
      {
         // Only should_hide is handled here; visible, shown and enabled ids go to the superclass's
         // doSetBoolAttributeValue.
         case SHOULD_HIDE_ATTRIBUTE_ID:
            object.doSetShouldHide (value);
            break;
         default:
            super.doSetBoolAttributeValue (object, attributeId, value);
            break;
      }
   }
   
   
   public void addBoolAttributeListener (T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      // Each of the four flags maps to the widget's matching add method; should_hide listeners go
      // into the base class's static map.
      switch (attributeId)
      {
         case IS_VISIBLE_ATTRIBUTE_ID: // is visible
            object.addIsVisibleListener (listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID: // is shown
            object.addIsShownListener (listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID: // is enabled
            object.addIsEnabledListener (listener);
            break;
         case SHOULD_HIDE_ATTRIBUTE_ID:
            object.addShouldHideListener (listener);
            break;
         default:
            super.addBoolAttributeListener (object, attributeId, listener);
            break;
      }
   }


   public void removeBoolAttributeListener (T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert StructureWidgetsModule.check (object!=null);
      assert StructureWidgetsModule.check (attributeId!=0);
      // Mirrors addBoolAttributeListener; removing the last should_hide listener also drops the
      // widget's map entry.
      switch (attributeId)
      {
         case IS_VISIBLE_ATTRIBUTE_ID: // is visible
            object.removeIsVisibleListener (listener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID: // is shown
            object.removeIsShownListener (listener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID: // is enabled
            object.removeIsEnabledListener (listener);
            break;
         case SHOULD_HIDE_ATTRIBUTE_ID:
            object.removeShouldHideListener (listener);
            break;
         default:
            super.removeBoolAttributeListener (object, attributeId, listener);
            break;
      }
   }


}
