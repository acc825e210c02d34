/*
 * Protocol value with no payload. create initializes only the base properties, runs
 * afterConstruction and asserts the invariant, and getValueAsObject always returns null, so
 * getValueAsExpression converts null.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class VoidProtocolValue extends VoidProtocolValueBase
      implements IVoidProtocolValue
{
   public static VoidProtocolValue create()
   {
      final VoidProtocolValue object = new VoidProtocolValue();
      object.initVoidValue();
      object.afterConstruction();
      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
      return object;
   }
   
   @Override
   public Object getValueAsObject(ClientOrServer clientOrServer)
   {
      // Nothing is stored, so there is nothing to return but null.
      return null;
   }

   protected void initVoidValue()
   {
      initProtocolValue();
      initVoidProtocolValueProperties();
   }
   
   protected VoidProtocolValue()
   {
      super();
   }
}
