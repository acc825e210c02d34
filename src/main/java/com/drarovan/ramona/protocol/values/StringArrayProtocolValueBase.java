/*
 * Holds the string array behind a string-array protocol value and links it to
 * StringArrayProtocolValueClass for reflection and cloning.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringArrayAttribute;

abstract public class StringArrayProtocolValueBase extends ProtocolValue
      implements IStringArrayProtocolValueBase
{
   @Override
   public String[] getValue()
   {
      return mValue;
   }

   @Override
   public StringArrayProtocolValue clone()
   {
      // The cast assumes the runtime object is a StringArrayProtocolValue; any other subclass
      // would throw ClassCastException.
      return new ObjectCloner().cloneObject((StringArrayProtocolValue)this);
   }

   @Override
   public StringArrayProtocolValueClass<? extends StringArrayProtocolValue> getDefinition()
   {
      return StringArrayProtocolValueClass.CLASS_DEFINITION;
   }

   protected StringArrayProtocolValueBase()
   {
      super();
   }

   protected final void initStringArrayProtocolValueProperties(String[] value)
   {
      mValue = value;
   }

   protected StringArrayAttribute getValueAttribute()
   {
      // Must run on the object manager thread when assertions are on. A new attribute wrapper is
      // made on every call.
      assert checkIsObjectManagerThread();
      return new StringArrayAttribute(this, getDefinition().getValueAttributeDefinition());
   }

   protected String[] mValue = null;
}
