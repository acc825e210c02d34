/*
 * Holds the target object id of a to-object pointer request and ties instances to their reflection
 * definition. That definition is used for cloning and for the int32 attribute view of the id.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class SetPointerValueToObjectChangeRequestBase extends SetPointerValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISetPointerValueToObjectChangeRequestBase
{
   protected SetPointerValueToObjectChangeRequestBase()
   {
   
   }
   
   protected final void initSetPointerValueToObjectChangeRequestProperties(int pTargetObjectId)
   {
      // Stored without checks; the non-zero rule is asserted by the caller in the subclass.
      mToObjectId = pTargetObjectId;
   }
   
   @Override
   public SetPointerValueToObjectChangeRequest clone()
   {
      return new ObjectCloner().cloneObject((SetPointerValueToObjectChangeRequest)this);
   }
   
   @Override
   public SetPointerValueToObjectChangeRequestClass<? extends SetPointerValueToObjectChangeRequest> getDefinition()
   {
      return SetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION;
   }
   
   protected Int32Attribute getToObjectIdAttribute()
   {
      assert checkIsObjectManagerThread();
      // Builds a new wrapper on each call, and the assert requires it to run on the object manager
      // thread.
      return new Int32Attribute(this, getDefinition().getToObjectIdAttributeDefinition());
   }
   
   @Override
   public int getToObjectId() { return mToObjectId; }
   
   /**
    * Zero means no target has been set yet; until then getNewValue would look up id 0.
    */
   protected int mToObjectId = 0;
}
