/*
 * Holds the UUID behind a UUID protocol value and points reflection and cloning at
 * UUIDProtocolValueClass.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.UUIDAttribute;

abstract public class UUIDProtocolValueBase extends ProtocolValue
      implements IUUIDProtocolValueBase
{
   @Override
   public java.util.UUID getValue()
   {
      return mValue;
   }

   @Override
   public UUIDProtocolValue clone()
   {
      // The cast requires the runtime type to be UUIDProtocolValue; otherwise it throws
      // ClassCastException.
      return new ObjectCloner().cloneObject((UUIDProtocolValue)this);
   }

   @Override
   public UUIDProtocolValueClass<? extends UUIDProtocolValue> getDefinition()
   {
      return UUIDProtocolValueClass.CLASS_DEFINITION;
   }

   protected UUIDProtocolValueBase()
   {
      super();
   }

   protected final void initUUIDProtocolValueProperties(java.util.UUID value)
   {
      mValue = value;
   }

   protected UUIDAttribute getValueAttribute()
   {
      // Asserts the object manager thread, then builds a fresh attribute wrapper for the value on
      // each call.
      assert checkIsObjectManagerThread();
      return new UUIDAttribute(this, getDefinition().getValueAttributeDefinition());
   }

   protected java.util.UUID mValue = null;
}
