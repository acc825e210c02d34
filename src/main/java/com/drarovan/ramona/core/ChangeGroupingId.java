/*
 * Contract giving a grouped change id from the previous id and owners, plus a timeout and an undo
 * name.
 */
package com.drarovan.ramona.core;

public interface ChangeGroupingId {
   ChangeGroupingId getGroupedChangeId(ChangeGroupingId previousChangeGroupingId, ModelObject owner,
      ModelObject previousChangeGrouperOwner);

   int getTimeout();

   String getGroupedUndoName();
}
