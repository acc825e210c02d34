/*
 * Class definition for BoolSetting, used for generic attribute access. It names the class, makes
 * SettingClass its parent, registers one boolean attribute called "value", and allocates
 * BoolSetting instances. Every accessor method below switches on the numeric attribute ID:
 * VALUE_ATTRIBUTE_ID is routed to the matching BoolSettingBase member, and any other ID is passed
 * to the superclass. The attribute definition is built on first request and cached in a static
 * field.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class BoolSettingClass<T extends BoolSetting> extends SettingClass<T>
{
   public static final String CLASS_NAME = "bool_setting";
   public static final String FULL_CLASS_NAME = "settings.bool_setting";
   public static final int CLASS_ID = 2376;
   /**
    * Single shared definition, returned by BoolSettingBase.getDefinition.
    */
   public static final BoolSettingClass<BoolSetting> CLASS_DEFINITION = new BoolSettingClass<BoolSetting>();

   public static final String VALUE_ATTRIBUTE_NAME = "value";
   public static final int VALUE_ATTRIBUTE_ID = 8454;

   private static BoolAttributeDefinition VALUE_DEFINITION = null;

   private BoolSettingClass()
   {
      // Private so the shared definition is the only instance with this name and ID; the protected
      // constructor lets subclass definitions pass their own.
      super(CLASS_NAME, CLASS_ID);
   }

   protected BoolSettingClass(String className, int classId)
   {
      super(className, classId);
   }

   @Override
   public void initParentClass()
   {
      setParentClass(SettingClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      // Superclass members are added first, then the value attribute.
      super.doAddMembers(members);
      addMember(getValueAttributeDefinition(), members);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends BoolSetting> getJavaClass()
   {
      return BoolSetting.class;
   }

   @Override
   protected BoolSetting allocate()
   {
      return new BoolSetting();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

   public BoolAttributeDefinition getValueAttributeDefinition()
   {
      if(VALUE_DEFINITION == null)
      {
         // Built once with CLASS_DEFINITION as its owner, even when a subclass definition asks for
         // it first.
         VALUE_DEFINITION = new BoolAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394);
      }

      assert SettingsModule.check(VALUE_DEFINITION != null);
      return VALUE_DEFINITION;
   }

   @Override
   protected void initBoolAttributeValue(T object, int attributeId, boolean value)
   {
      assert SettingsModule.check(object != null);
      assert SettingsModule.check(attributeId != 0);

      switch(attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
            // Writes the field directly, so initialising a value calls neither valueChanged nor
            // any listener.
            object.mValue = value;
         break;

         default:
            super.initBoolAttributeValue(object, attributeId, value);
         break;
      }
   }

   @Override
   public boolean getBoolAttributeValue(T object, int attributeId)
   {
      assert SettingsModule.check(object != null);
      assert SettingsModule.check(attributeId != 0);

      switch(attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
            // Goes through getValue, which also asserts the object-manager thread.
            return object.getValue();

         default:
            return super.getBoolAttributeValue(object, attributeId);
      }
   }

   @Override
   public void setBoolAttributeValue(T object, int attributeId, boolean value)
   {
      assert SettingsModule.check(object != null);
      assert SettingsModule.check(attributeId != 0);

      switch(attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
            // Uses the public setValue, which a subclass may override; doSetBoolAttributeValue
            // below calls doSetValue directly. In BoolSettingBase both fire events when the value
            // changes.
            object.setValue(value);
         break;

         default:
            super.setBoolAttributeValue(object, attributeId, value);
         break;
      }
   }

   @Override
   public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
   {
      assert SettingsModule.check(object != null);
      assert SettingsModule.check(attributeId != 0);

      switch(attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
            object.doSetValue(value);
         break;

         default:
            super.doSetBoolAttributeValue(object, attributeId, value);
         break;
      }
   }

   @Override
   public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert SettingsModule.check(object != null);
      assert SettingsModule.check(attributeId != 0);

      switch(attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
            // The listener is stored in the static map shared by all bool settings.
            object.addValueListener(listener);
         break;

         default:
            super.addBoolAttributeListener(object, attributeId, listener);
         break;
      }
   }

   @Override
   public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert SettingsModule.check(object != null);
      assert SettingsModule.check(attributeId != 0);

      switch(attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
            object.removeValueListener(listener);
         break;

         default:
            super.removeBoolAttributeListener(object, attributeId, listener);
         break;
      }
   }
}
