/*
 * Holds the JSON text payload of a from-JSON pointer request and links instances to their
 * reflection definition. Cloning and the string attribute view both use that definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

public abstract class SetPointerValueFromJSONDataChangeRequestBase extends SetPointerValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISetPointerValueFromJSONDataChangeRequestBase
{
   protected SetPointerValueFromJSONDataChangeRequestBase()
   {
   
   }

   protected final void initSetPointerValueFromJSONDataChangeRequestProperties(String pObjectData)
   {
      // Stored as given, with no check, so a null passed here replaces the empty default.
      mObjectData = pObjectData;
   }

   @Override
   public SetPointerValueFromJSONDataChangeRequest clone()
   {
      return new ObjectCloner().cloneObject((SetPointerValueFromJSONDataChangeRequest)this);
   }

   @Override
   public SetPointerValueFromJSONDataChangeRequestClass<? extends SetPointerValueFromJSONDataChangeRequest> getDefinition()
   {
      return SetPointerValueFromJSONDataChangeRequestClass.CLASS_DEFINITION;
   }

   protected StringAttribute getObjectDataAttribute()
   {
      assert checkIsObjectManagerThread();
      // Builds a new wrapper on each call, and the assert requires it to run on the object manager
      // thread.
      return new StringAttribute(this, getDefinition().getObjectDataAttributeDefinition());
   }

   @Override
   public String getObjectData() { return mObjectData; }

   /**
    * Starts as the empty string rather than null, unlike the byte payload of the from-data
    * request.
    */
   protected String mObjectData = "";
}
