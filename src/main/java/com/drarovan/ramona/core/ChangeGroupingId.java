package com.drarovan.ramona.core;

/**
 * ChangeGuard passes it on to User.beginChanges. Its shorter beginChanges overloads pass null.
 */
public interface ChangeGroupingId {
   ChangeGroupingId getGroupedChangeId(ChangeGroupingId changeIdBeingMadeRightNow, ModelObject attributeParent,
      ModelObject attributeChanging);

   int getTimeout();

   String getGroupedUndoName();
}
