/*
 * Describes enum_value_protocol_value to the reflection layer: its name and id, parent class, Java
 * class, and two attributes. The attributes are enum_name, a string, and enum_value_id, an int32.
 * A single shared instance, CLASS_DEFINITION, serves every object. The per-type get and init
 * methods dispatch on attribute id, writing straight into the object's fields or reading through
 * its getters. Ids they do not own go to the parent definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class EnumValueProtocolValueClass<T extends EnumValueProtocolValue> extends ProtocolValueClass<T>
{


   // Definition of the class named enum_value_protocol_value
   public static final String CLASS_NAME = "enum_value_protocol_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.enum_value_protocol_value";
   public static final int CLASS_ID = 21;

   /**
    * One shared definition instance; getDefinition on every EnumValueProtocolValue returns this
    * object.
    */
   public static final EnumValueProtocolValueClass<EnumValueProtocolValue> CLASS_DEFINITION =
      new EnumValueProtocolValueClass<EnumValueProtocolValue>();


   private EnumValueProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }



   /**
    * Lets a subclass definition register under its own name and id while reusing this class's
    * members.
    */
   protected EnumValueProtocolValueClass(String name, int id)
   {
      super(name, id);
   }



   @Override
   public void initParentClass()
   {
      setParentClass(ProtocolValueClass.CLASS_DEFINITION);
   }



   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      // The parent's members are added first, so inherited attributes come ahead of enum_name and
      // enum_value_id in the list.
      super.doAddMembers(members);

      addMember(getEnumNameAttributeDefinition(), members);
      addMember(getEnumValueIdAttributeDefinition(), members);

   }



   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }



   @Override
   public Class<? extends EnumValueProtocolValue> getJavaClass()
   {
      return EnumValueProtocolValue.class;
   }



   @Override
   protected EnumValueProtocolValue allocate()
   {
      // Returns a bare object whose fields keep their defaults, "" and 0, until the init attribute
      // methods fill them. Unlike create, no afterConstruction call or invariant check happens
      // here.
      return new EnumValueProtocolValue();
   }



   @Override
   public boolean isAbstract()
   {
      return false;
   }



   @Override
   public String getCategory()
   {
      return "values";
   }



// Members
   public static final String ENUM_NAME_ATTRIBUTE_NAME = "enum_name";
   public static final int ENUM_NAME_ATTRIBUTE_ID = 19;
   /**
    * Created on the first call to its getter and then reused by every later call.
    */
   private static StringAttributeDefinition ENUM_NAME_DEFINITION = null;

   public StringAttributeDefinition getEnumNameAttributeDefinition()
   {
      if (ENUM_NAME_DEFINITION == null) {
         // The attribute definition points back at CLASS_DEFINITION as its owner, so this getter
         // belongs after that field exists.
         ENUM_NAME_DEFINITION =
            new StringAttributeDefinition(
               ENUM_NAME_ATTRIBUTE_NAME,
               ENUM_NAME_ATTRIBUTE_ID,
               CLASS_DEFINITION,
               null,
               null,
               0,
               Integer.MAX_VALUE,
               264);
      }

      assert RamonaProtocolModule.check(ENUM_NAME_DEFINITION != null);
      return ENUM_NAME_DEFINITION;
   }

   public static final String ENUM_VALUE_ID_ATTRIBUTE_NAME = "enum_value_id";
   public static final int ENUM_VALUE_ID_ATTRIBUTE_ID = 20;
   private static Int32AttributeDefinition ENUM_VALUE_ID_DEFINITION = null;

   public Int32AttributeDefinition getEnumValueIdAttributeDefinition()
   {
      if (ENUM_VALUE_ID_DEFINITION == null) {
         ENUM_VALUE_ID_DEFINITION =
            new Int32AttributeDefinition(
               ENUM_VALUE_ID_ATTRIBUTE_NAME,
               ENUM_VALUE_ID_ATTRIBUTE_ID,
               CLASS_DEFINITION,
               null,
               264,
               Integer.MIN_VALUE,
               Integer.MAX_VALUE);
      }

      assert RamonaProtocolModule.check(ENUM_VALUE_ID_DEFINITION != null);
      return ENUM_VALUE_ID_DEFINITION;
   }



   @Override
   protected void initInt32AttributeValue(
         final T object,
         final int attributeId,
         final int value
                                                )
   {
      assert RamonaProtocolModule.check(object != null);
      // Zero is never a valid attribute id here, so a zero id fails the check before dispatch.
      assert RamonaProtocolModule.check(attributeId != 0);

      switch (attributeId) {
         case ENUM_VALUE_ID_ATTRIBUTE_ID:
            // Writes the field directly, bypassing initEnumValueProtocolValueProperties, so no
            // other setup runs.
            object.mEnumValueId = value;
            break;
         default:
            // Any other int32 id goes to the parent definition.
            super.initInt32AttributeValue(object, attributeId, value);
         break;
      }

   }



   @Override
   public int getInt32AttributeValue(
         final T object,
         final int attributeId
                                                )
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);

      switch (attributeId) {
         // The managed object id attribute
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
         case ENUM_VALUE_ID_ATTRIBUTE_ID:
            // For example, a call with attribute id 20 returns the object's enum value id, while
            // id 19 is not an int32 attribute here and falls to the default branch.
            return object.getEnumValueId();
         default:
            return super.getInt32AttributeValue(object, attributeId);
      }

   }



   @Override
   protected void initStringAttributeValue(
         final T object,
         final int attributeId,
         final String value
                                                  )
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);

      switch (attributeId) {
         case ENUM_NAME_ATTRIBUTE_ID:
            // Attribute id 19 sets the enum name; other string ids fall through to the parent.
            object.mEnumName = value;
            break;
         default:
            super.initStringAttributeValue(object, attributeId, value);
         break;
      }

   }



   @Override
   public String getStringAttributeValue(
         final T object,
         final int attributeId
                                                  )
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);

      switch (attributeId) {
         case ENUM_NAME_ATTRIBUTE_ID:
            return object.getEnumName();
         default:
            return super.getStringAttributeValue(object, attributeId);
      }

   }

}
