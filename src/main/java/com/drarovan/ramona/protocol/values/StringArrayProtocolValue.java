/*
 * Wraps a string array as a protocol value. create runs the init chain, then afterConstruction,
 * then an assertion on the invariant.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class StringArrayProtocolValue extends StringArrayProtocolValueBase
      implements IStringArrayProtocolValue
{
   public static StringArrayProtocolValue create(String[] value)
   {
      final StringArrayProtocolValue object = new StringArrayProtocolValue();
      object.initStringArrayValue(value);
      object.afterConstruction();
      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
      return object;
   }
   
   protected StringArrayProtocolValue()
   {
      super();
   }

   @Override
   public String[] getValueAsObject(ClientOrServer clientOrServer)
   {
      return mValue;
   }

   protected final void initStringArrayValue(String[] value)
   {
      super.initProtocolValue();
      initStringArrayProtocolValueProperties(value);
   }
   
}
