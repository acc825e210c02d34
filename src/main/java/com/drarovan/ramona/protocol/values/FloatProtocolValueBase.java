/*
 * Holds the float field of a float protocol value and exposes it as a getter and as an attribute
 * wrapper linked to the shared class definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class FloatProtocolValueBase extends ProtocolValue implements IFloatProtocolValueBase
{


   protected FloatProtocolValueBase()
   {
   }



   protected final void initFloatProtocolValueProperties(final float value)
   {
      mValue = value;
   }



   @Override
   public FloatProtocolValue clone()
   {
      // The cast limits cloning to objects that are FloatProtocolValue at runtime.
      return new ObjectCloner().cloneObject((FloatProtocolValue)this);
   }



   @Override
   public FloatProtocolValueClass<? extends FloatProtocolValue> getDefinition()
   {
      return FloatProtocolValueClass.CLASS_DEFINITION;
   }



   protected FloatAttribute getValueAttribute()
   {
      // Wrappers are only built on the object manager thread.
      assert checkIsObjectManagerThread();
      return new FloatAttribute(
         this,
         getDefinition().getValueAttributeDefinition()
                                );
   }



   @Override
   public float getValue()
   {
      return mValue;
   }



   /**
    * Reads as 0.0f until init or the attribute setter stores a value.
    */
   protected float mValue = 0.0f;

}
