/*
 * Change grouping id keyed by an object. Two ids group when the other is also a
 * SimpleChangeGroupingId whose key is equal by equals; the owner arguments are ignored.
 */
package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;

public class SimpleChangeGroupingId implements ChangeGroupingId
{
   final Object mObject;
   final int mTimeout;
   
   public SimpleChangeGroupingId(final Object pObject, final int pTimeout)
   {
      assert(RamonaCoreJavaProject.nick(pObject != null));
      
      mObject = pObject;
      mTimeout = pTimeout;
   }

   @Override
   public SimpleChangeGroupingId getGroupedChangeId(final ChangeGroupingId pOther, final ModelObject pOwner, final ModelObject pOtherOwner)
   {
      // Returns this id, with its own timeout, when the ids group, and null otherwise; for
      // example, ids on the same key with timeouts 500 and 1000 group into the first, keeping 500.
      if ( pOther instanceof SimpleChangeGroupingId )
      {
         final SimpleChangeGroupingId otherId = (SimpleChangeGroupingId)pOther;
         
         if ( mObject == null && otherId.mObject == null )
         {
            return this;
         }
         else if ( mObject != null && (mObject.equals(otherId.mObject)) )
         {
            return this;
         }
      }
      
      return null;
   }

   @Override
   public int getTimeout()
   {
      return mTimeout;
   }

   @Override
   public String getGroupedUndoName()
   {
      return null;
   }

}
