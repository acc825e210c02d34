/*
 * Holds the UUID payload of a UUID change request and ties the request to
 * UUIDValueChangeRequestClass for reflection. The value is set through
 * initUUIDValueChangeRequestProperties, read through getValue, and wrapped as a UUIDAttribute for
 * generic access. clone copies the whole object through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.UUIDAttribute;

import java.util.UUID;

public abstract class UUIDValueChangeRequestBase extends
   AttributeValueChangeRequest implements IUUIDValueChangeRequestBase
{
   protected UUIDValueChangeRequestBase()
   {
   }
   
   protected final void initUUIDValueChangeRequestProperties(
      final UUID value)
   {
      this.mValue = value;
   }
   
   public UUIDValueChangeRequest clone()
   {
      // Casts this to UUIDValueChangeRequest, so the runtime type must be that class or a subclass
      // of it.
      return new ObjectCloner().cloneObject(
         (UUIDValueChangeRequest) this);
   }
   
   public UUIDValueChangeRequestClass<? extends UUIDValueChangeRequest> getDefinition()
   {
      return UUIDValueChangeRequestClass.CLASS_DEFINITION;
   }
   
   /**
    * Asserts the object-manager thread, and builds a new wrapper on each call around the value
    * attribute definition.
    */
   protected UUIDAttribute getValueAttribute()
   {
      assert checkIsObjectManagerThread();
      return new UUIDAttribute(this, getDefinition()
         .getValueAttributeDefinition());
   }
   
   public UUID getValue()
   {
      return this.mValue;
   }
   
   /**
    * null until initialised; the init method assigns its argument with no null check.
    */
   protected UUID mValue = null;
}
