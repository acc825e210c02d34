/*
 * Reflective definition for UUID change requests: it adds one UUID attribute, value with id 84, on
 * top of AttributeValueChangeRequestClass, and maps id-based reads and writes of that attribute to
 * the request's mValue field. CLASS_DEFINITION, id 108, is the shared instance. The attribute
 * definition is created on first request and cached in a static field. Ids other than 84 are
 * passed to the parent definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.List;
import java.util.UUID;

public class UUIDValueChangeRequestClass<T extends UUIDValueChangeRequest>
   extends AttributeValueChangeRequestClass<T>
{
   private UUIDValueChangeRequestClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   protected UUIDValueChangeRequestClass(final String className, final int classId)
   {
      super(className, classId);
   }
   
   public void initParentClass()
   {
      setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION);
   }
   
   /**
    * The parent's members are added first, then the single value attribute.
    */
   protected void doAddMembers(final List<MemberDefinition> members)
   {
      super.doAddMembers(members);
      addMember(getValueAttributeDefinition(), members);
   }
   
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   public Class<? extends UUIDValueChangeRequest> getJavaClass()
   {
      return UUIDValueChangeRequest.class;
   }
   
   /**
    * Returns a request on which no init method has run; initUUIDAttributeValue below can then fill
    * its value.
    */
   protected UUIDValueChangeRequest allocate()
   {
      return new UUIDValueChangeRequest();
   }
   
   public boolean isAbstract()
   {
      return false;
   }
   
   public String getCategory()
   {
      return "requests";
   }
   
   /**
    * Created on first call with CLASS_DEFINITION as owner and kept in VALUE_DEFINITION, so every
    * later call returns the same object.
    */
   public UUIDAttributeDefinition getValueAttributeDefinition()
   {
      if (VALUE_DEFINITION == null) VALUE_DEFINITION = new UUIDAttributeDefinition(
         VALUE_ATTRIBUTE_NAME
         , VALUE_ATTRIBUTE_ID
         , CLASS_DEFINITION
         , null
         , 264
      );
      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
      return VALUE_DEFINITION;
   }
   
   /**
    * Writes the field directly: initUUIDAttributeValue(request, 84, u) leaves request.mValue equal
    * to u, with no setter involved. A zero id fails the assertion.
    */
   protected void initUUIDAttributeValue(final T object, final int attributeId
      , final UUID value)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch (attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
         {
            object.mValue = value;
            break;
         }
         default:
         {
            super.initUUIDAttributeValue(object, attributeId, value);
            break;
         }
      }
   }
   
   /**
    * Id 84 reads through getValue; any other id is answered by the parent definition.
    */
   public UUID getUUIDAttributeValue(final T object, final int attributeId)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch (attributeId)
      {
         case VALUE_ATTRIBUTE_ID:
         {
            return object.getValue();
         }
         default:
         {
            return super.getUUIDAttributeValue(object, attributeId);
         }
      }
   }
   
   public static final String CLASS_NAME = "UUID_value_change_request";
   
   public static final String FULL_CLASS_NAME
      = "ramona_protocol" + "." + CLASS_NAME;
   
   public static final int CLASS_ID = 108;
   
   /**
    * Shared definition, passed as owner to the value attribute definition and returned by
    * getDefinition on every request.
    */
   public static final UUIDValueChangeRequestClass<UUIDValueChangeRequest> CLASS_DEFINITION
      = new UUIDValueChangeRequestClass<UUIDValueChangeRequest>();
   
   public static final String VALUE_ATTRIBUTE_NAME = "value";
   
   /**
    * Switch label in both UUID accessors; it must not equal a parent attribute id, or that parent
    * attribute would be handled here.
    */
   public static final int VALUE_ATTRIBUTE_ID = 84;
   
   private static UUIDAttributeDefinition VALUE_DEFINITION = null;
}
