/*
 * Holds the target object id for object change requests and exposes it both as a plain int and
 * through an Int32Attribute wrapper. Here getDefinition throws IllegalStateException, so
 * getObjectIdAttribute only works when a subclass overrides getDefinition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;

public abstract class ObjectChangeRequestBase extends Request
   implements IObjectChangeRequestBase
{
   
   protected ObjectChangeRequestBase()
   {
   }
   
   protected final void initObjectChangeRequestProperties(
             int objectId)
   {
      mObjectId = objectId;
   }
   
   @Override
   public ObjectChangeRequestClass<? extends ObjectChangeRequest> getDefinition()
   {
      // Always throws here; any subclass that needs its definition must override this method.
      throw new IllegalStateException();
   }
   
   @Override
   public abstract ObjectChangeRequest clone();

   protected Int32Attribute getObjectIdAttribute()
   {
      
      assert checkIsObjectManagerThread();
      return
         new Int32Attribute
         (
            this,
            getDefinition().getObjectIdAttributeDefinition()
         );
                
   }
   
   @Override
   public int getObjectId()
   {
      
      
      return mObjectId;
   }
   
   /**
    * Stays 0 until initObjectChangeRequestProperties sets it; initObjectChangeRequest asserts that
    * the id it passes in is not 0.
    */
   protected int mObjectId = 0;
   
   
}
