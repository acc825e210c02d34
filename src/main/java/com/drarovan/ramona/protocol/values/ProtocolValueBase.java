/*
 * Common base for protocol values as model objects. getDefinition throws IllegalStateException, so
 * a concrete value type must override it to return its own class definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ModelObject;

abstract public class ProtocolValueBase extends ModelObject
      implements IProtocolValueBase
{
   @Override
   public ProtocolValueClass<? extends ProtocolValue> getDefinition()
   {
      throw new IllegalStateException();
   }
   
   @Override
   abstract public ProtocolValue clone();

   protected ProtocolValueBase()
   {
      super();
   }

   protected final void initProtocolValueProperties()
   {
   }
}
