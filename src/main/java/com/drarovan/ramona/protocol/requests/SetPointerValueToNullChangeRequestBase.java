/*
 * Base for the null pointer request; it adds no state, only the typed clone and the link to its
 * reflection definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SetPointerValueToNullChangeRequestBase extends SetPointerValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISetPointerValueToNullChangeRequestBase
{
   protected SetPointerValueToNullChangeRequestBase()
   {
   
   }
   
   /**
    * Empty because there are no fields; it is called from initSetPointerValueToNullChangeRequest
    * just as the other pointer requests call their properties init.
    */
   protected final void initSetPointerValueToNullChangeRequestProperties()
   {
   }
   
   @Override
   public SetPointerValueToNullChangeRequest clone()
   {
      // The cast throws ClassCastException for any instance that is not a
      // SetPointerValueToNullChangeRequest.
      return new ObjectCloner().cloneObject((SetPointerValueToNullChangeRequest)this);
   }
   
   @Override
   public SetPointerValueToNullChangeRequestClass<? extends SetPointerValueToNullChangeRequest> getDefinition()
   {
      return SetPointerValueToNullChangeRequestClass.CLASS_DEFINITION;
   }
}
