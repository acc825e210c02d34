/*
 * Wraps a single string as a protocol value. create initializes the base, stores the string, runs
 * afterConstruction and asserts the invariant, and getValueAsObject hands the stored string back.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class StringProtocolValue extends StringProtocolValueBase
      implements IStringProtocolValue
{
   public static StringProtocolValue create(String value)
   {
      final StringProtocolValue object = new StringProtocolValue();
      // A null argument is stored as it is and replaces the empty-string default.
      object.initStringValue(value);
      object.afterConstruction();
      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
      return object;
   }
   
   @Override
   public String getValueAsObject(ClientOrServer clientOrServer)
   {
      return getValue();
   }

   protected void initStringValue(String value)
   {
      initProtocolValue();
      initStringProtocolValueProperties(value);
   }
   
   protected StringProtocolValue()
   {
      super();
   }
}
