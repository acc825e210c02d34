/*
 * Holds the state and reflection accessors of the lock-granted response: one int field with the id
 * of the lock request being answered, set by initObtainLocksCompletedResponseProperties.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Sent by the server to indicate that the locks requested by a preceding ObtainLocksRequest 
 * are granted to the sender of the request, i.e. the client. 
 */
public abstract class ObtainLocksCompletedResponseBase extends ClientSideRequest implements IObtainLocksCompletedResponseBase {
   protected ObtainLocksCompletedResponseBase() {
   }
   
   protected final void initObtainLocksCompletedResponseProperties(final int obtainLocksRequestId) {
      mObtainLocksRequestId = obtainLocksRequestId;
   }
   
   /**
    * The cast requires this to be an ObtainLocksCompletedResponse, and the copying itself is done
    * by ObjectCloner.
    */
   public ObtainLocksCompletedResponse clone() {
      return new ObjectCloner().cloneObject(((ObtainLocksCompletedResponse) this));
   }
   
   public ObtainLocksCompletedResponseClass<? extends ObtainLocksCompletedResponse> getDefinition() {
      return ObtainLocksCompletedResponseClass.CLASS_DEFINITION;
   }
   
   /**
    * Returns a new wrapper on each call, bound to this object and the shared attribute definition,
    * and must be called on the object manager thread.
    */
   protected Int32Attribute getObtainLocksRequestIdAttribute() {
      assert checkIsObjectManagerThread();
   
      return new Int32Attribute(this, getDefinition().getObtainLocksRequestIdAttributeDefinition());
   }
   
   public int getObtainLocksRequestId() {
      return mObtainLocksRequestId;
   }
   
   protected int mObtainLocksRequestId = 0;
}
