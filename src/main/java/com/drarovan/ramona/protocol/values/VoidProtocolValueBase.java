/*
 * Base for the payload-free value. It stores no fields and its property initializer is empty,
 * while cloning and getDefinition point at VoidProtocolValue and its class definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ObjectCloner;

abstract public class VoidProtocolValueBase extends ProtocolValue
      implements IVoidProtocolValueBase
{
   @Override
   public VoidProtocolValue clone()
   {
      return new ObjectCloner().cloneObject((VoidProtocolValue)this);
   }

   @Override
   public VoidProtocolValueClass<? extends VoidProtocolValue> getDefinition()
   {
      return VoidProtocolValueClass.CLASS_DEFINITION;
   }

   protected VoidProtocolValueBase()
   {
      super();
   }

   protected final void initVoidProtocolValueProperties()
   {
   }
}
