/*
 * Holds the float array field of a float array protocol value and exposes it as a getter and as an
 * attribute wrapper linked to the shared class definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.FloatArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class FloatArrayProtocolValueBase extends ProtocolValue implements IFloatArrayProtocolValueBase
{


   protected FloatArrayProtocolValueBase()
   {
   }



   protected final void initFloatArrayProtocolValueProperties(final float[] value)
   {
      // Plain reference assignment; no copy is made and null is accepted.
      mValue = value;
   }



   @Override
   public FloatArrayProtocolValue clone()
   {
      // The cast limits cloning to objects that are FloatArrayProtocolValue at runtime.
      return new ObjectCloner().cloneObject((FloatArrayProtocolValue)this);
   }



   @Override
   public FloatArrayProtocolValueClass<? extends FloatArrayProtocolValue> getDefinition()
   {
      return FloatArrayProtocolValueClass.CLASS_DEFINITION;
   }



   protected FloatArrayAttribute getValueAttribute()
   {
      // Wrappers are only built on the object manager thread.
      assert checkIsObjectManagerThread();
      return new FloatArrayAttribute(
         this,
         getDefinition().getValueAttributeDefinition()
                                );
   }



   @Override
   public float[] getValue()
   {
      return mValue;
   }



   /**
    * Stays null until init or the class definition's attribute setter stores an array.
    */
   protected float[] mValue = null;

}
