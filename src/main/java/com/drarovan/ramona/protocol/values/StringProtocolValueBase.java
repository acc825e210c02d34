/*
 * Holds the string behind a string protocol value and ties it to StringProtocolValueClass for
 * reflection and cloning.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

abstract public class StringProtocolValueBase extends ProtocolValue
      implements IStringProtocolValueBase
{
   @Override
   public String getValue()
   {
      return mValue;
   }

   @Override
   public StringProtocolValue clone()
   {
      // Cloning goes through ObjectCloner. The cast throws ClassCastException for any runtime type
      // other than StringProtocolValue.
      return new ObjectCloner().cloneObject((StringProtocolValue)this);
   }

   @Override
   public StringProtocolValueClass<? extends StringProtocolValue> getDefinition()
   {
      return StringProtocolValueClass.CLASS_DEFINITION;
   }

   protected StringProtocolValueBase()
   {
      super();
   }

   protected final void initStringProtocolValueProperties(String value)
   {
      mValue = value;
   }

   protected StringAttribute getValueAttribute()
   {
      assert checkIsObjectManagerThread();
      return new StringAttribute(this, getDefinition().getValueAttributeDefinition());
   }

   /**
    * Starts as the empty string, so an instance made only by the constructor reads as "" rather
    * than null.
    */
   protected String mValue = "";
}
