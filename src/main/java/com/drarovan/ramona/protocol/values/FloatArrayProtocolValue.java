/*
 * Carries a float array as a protocol value. create stores the given array, runs afterConstruction
 * and checks the invariant. getValueAsObject returns that stored array unchanged, with no model
 * lookup.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;

public class FloatArrayProtocolValue extends FloatArrayProtocolValueBase implements IFloatArrayProtocolValue
{


   static public FloatArrayProtocolValue create(final float[] value)
   {
      FloatArrayProtocolValue object = new FloatArrayProtocolValue();

      // The array reference is stored as given, so later changes by the caller to that array show
      // up in this value.
      object.initFloatArrayValue(value);

      object.afterConstruction();

      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());

      return object;
   }



   protected FloatArrayProtocolValue()
   {
   }



   protected final void initFloatArrayValue(final float[] value)
   {
      super.initProtocolValue();
   
      initFloatArrayProtocolValueProperties(value);
   }



   @Override
   public float[] getValueAsObject(final ClientOrServer clientOrServer)
   {
      // Hands back the stored reference itself, which may be null if none was set.
      return mValue;
   }
}
