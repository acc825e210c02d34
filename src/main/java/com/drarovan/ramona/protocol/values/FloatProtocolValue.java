/*
 * Carries a single float as a protocol value. create sets it through the init step, runs
 * afterConstruction and checks the invariant. getValueAsObject returns the float boxed.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class FloatProtocolValue extends FloatProtocolValueBase implements IFloatProtocolValue
{


   static public FloatProtocolValue create(final float value)
   {
      FloatProtocolValue object = new FloatProtocolValue();

      object.initFloatValue(value);

      object.afterConstruction();

      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());

      return object;
   }



   /**
    * Not final, unlike the other init methods shown, so a subclass may override it; protocol value
    * init must still run before the property is set.
    */
   protected void initFloatValue(final float value)
   {
      initProtocolValue();
   
      initFloatProtocolValueProperties(value);
   }



   protected FloatProtocolValue()
   {
   }



   @Override
   public Float getValueAsObject(final ClientOrServer clientOrServer)
   {
      // Boxes the primitive into a Float; the client or server argument is not used.
      return getValue();
   }

}
