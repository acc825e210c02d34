/*
 * Wraps a java.util.UUID as a protocol value. create runs initialization, afterConstruction and an
 * invariant assertion, and getValueAsObject returns the stored UUID unchanged.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

import java.util.UUID;

public class UUIDProtocolValue extends UUIDProtocolValueBase
      implements IUUIDProtocolValue
{
   public static UUIDProtocolValue create(java.util.UUID value)
   {
      final UUIDProtocolValue object = new UUIDProtocolValue();
      // A null UUID is accepted here and stored as null, the same as the field's default.
      object.initUUIDValue(value);
      object.afterConstruction();
      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
      return object;
   }
   
   @Override
   public java.util.UUID getValueAsObject(ClientOrServer clientOrServer)
   {
      return mValue;
   }

   protected void initUUIDValue(UUID value)
   {
      initProtocolValue();
      initUUIDProtocolValueProperties(value);
   }
   
   protected UUIDProtocolValue()
   {
      super();
   }
}
