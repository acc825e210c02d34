/*
 * Holds the byte payload of a from-data pointer request and ties instances to their reflection
 * definition. Cloning and the reflective attribute view both go through that definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class SetPointerValueFromDataChangeRequestBase extends SetPointerValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISetPointerValueFromDataChangeRequestBase
{
   protected SetPointerValueFromDataChangeRequestBase()
   {
   
   }
   
   protected final void initSetPointerValueFromDataChangeRequestProperties(byte[] pObjectData)
   {
      // The array is stored by reference, so later changes to it by the caller show through in the
      // request.
      mObjectData = pObjectData;
   }
   
   @Override
   public SetPointerValueFromDataChangeRequest clone()
   {
      return new ObjectCloner().cloneObject((SetPointerValueFromDataChangeRequest)this);
   }
   
   @Override
   public SetPointerValueFromDataChangeRequestClass<? extends SetPointerValueFromDataChangeRequest> getDefinition()
   {
      return SetPointerValueFromDataChangeRequestClass.CLASS_DEFINITION;
   }
   
   protected ByteArrayAttribute getObjectDataAttribute()
   {
      assert checkIsObjectManagerThread();
      // Builds a new attribute wrapper on each call, and the assert requires it to run on the
      // object manager thread.
      return new ByteArrayAttribute(this, getDefinition().getObjectDataAttributeDefinition());
   }
   
   @Override
   public byte[] getObjectData() { return mObjectData; }
   
   /**
    * Stays null until it is set through create or through the definition's
    * initByteArrayAttributeValue.
    */
   protected byte[] mObjectData = null;
}
