package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class InsertItemWithIdChangeRequestBase extends InsertItemChangeRequest implements IInsertItemWithIdChangeRequestBase {
   
   protected InsertItemWithIdChangeRequestBase() {
      // use create to construct instances from other classes
   }
   
   protected final void initInsertItemWithIdChangeRequestProperties(final int objectIdToInsert) {
      // Not checked here. The nonzero rule is asserted by initInsertItemWithIdChangeRequest before
      // it calls this.
      mObjectIdToInsert = objectIdToInsert;
   }
   
   /**
    * Clones this object and returns the clone.
    * 
    * @return A clone of this object
    */
   public InsertItemWithIdChangeRequest clone() {
      // Any concrete subclass other than InsertItemWithIdChangeRequest fails this cast with
      // ClassCastException.
      return new ObjectCloner().cloneObject((InsertItemWithIdChangeRequest) this);
   }
   
   public InsertItemWithIdChangeRequestClass<? extends InsertItemWithIdChangeRequest> getDefinition() {
      return InsertItemWithIdChangeRequestClass.CLASS_DEFINITION;
      
   }
   
   protected Int32Attribute getObjectIdToInsertAttribute() {
      assert checkIsObjectManagerThread();
      return new Int32Attribute(this, getDefinition().getObjectIdToInsertAttributeDefinition());
   }
   
   /**
    * @return The value of the object id to insert attribute.
    */
   @Override
   public int getObjectIdToInsert() {
      return mObjectIdToInsert;
   }
   
   /**
    * 0 means no id has been set.
    */
   protected int mObjectIdToInsert = 0;
   
}
