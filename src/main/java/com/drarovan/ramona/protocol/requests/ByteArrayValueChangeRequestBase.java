/*
 * Holds the byte-array payload of a value-change request and exposes it three ways: through
 * getValue, through a ByteArrayAttribute view bound to the class definition's value attribute, and
 * through cloning with ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class ByteArrayValueChangeRequestBase extends AttributeValueChangeRequest
                   implements IByteArrayValueChangeRequestBase
                 {
   protected ByteArrayValueChangeRequestBase()
   {
   }

   protected final void initByteArrayValueChangeRequestProperties(
            byte[] p_value )
   {
      // Keeps the caller's array reference itself, so later edits to that array show in the
      // request; null is not refused and is also the default.
      mValue = p_value;
   }





   @Override
   public ByteArrayValueChangeRequest clone()
   {
      // The cast succeeds only when this object is a ByteArrayValueChangeRequest; any other
      // subclass throws ClassCastException.
      return new ObjectCloner().cloneObject((ByteArrayValueChangeRequest) this);
   }

   @Override
   public ByteArrayValueChangeRequestClass< ? extends ByteArrayValueChangeRequest> getDefinition()
   {
      return ByteArrayValueChangeRequestClass.CLASS_DEFINITION;
   }

   // Props

   protected byte[] mValue = null;

   protected ByteArrayAttribute getValueAttribute()
   {
      assert checkIsObjectManagerThread();
      return new ByteArrayAttribute(this, getDefinition().getValueAttributeDefinition());
   }

   @Override
   public byte[] getValue()
   {
      return mValue;
   }



   
}
