package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

public abstract class InsertItemFromJSONDataChangeRequestBase extends InsertItemChangeRequest implements IInsertItemFromJSONDataChangeRequestBase {
   
   protected InsertItemFromJSONDataChangeRequestBase() {
      // use create to construct instances from other classes
   }
   
   protected final void initInsertItemFromJSONDataChangeRequestProperties(final String objectData) {
      // Strings are immutable, so the stored value cannot change after this call.
      mObjectData = objectData;
   }
   
   /**
    * Clones this object and returns the clone.
    * 
    * @return A clone of this object.
    */
   public InsertItemFromJSONDataChangeRequest clone() {
      // Any concrete subclass other than InsertItemFromJSONDataChangeRequest fails this cast with
      // ClassCastException.
      return new ObjectCloner().cloneObject((InsertItemFromJSONDataChangeRequest) this);
   }
   
   public InsertItemFromJSONDataChangeRequestClass<? extends InsertItemFromJSONDataChangeRequest> getDefinition() {
      return InsertItemFromJSONDataChangeRequestClass.CLASS_DEFINITION;
      
   }
   
   /**
    * Returns a new wrapper on each call. The thread check runs only with assertions enabled.
    */
   protected StringAttribute getObjectDataAttribute() {
      assert checkIsObjectManagerThread();
      return new StringAttribute(this, getDefinition().getObjectDataAttributeDefinition());
      
   }
   
   /**
    * @return The value of the object data attribute.
    */
   @Override
   public String getObjectData() {
      return mObjectData;
      
   }
   
   protected String mObjectData = "";
   
}
