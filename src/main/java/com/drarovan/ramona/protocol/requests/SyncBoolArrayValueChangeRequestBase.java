/*
 * Adds no state to the bool-array request. It only makes clone and getDefinition return the
 * synchronous subtype and its shared definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SyncBoolArrayValueChangeRequestBase extends BoolArrayValueChangeRequest implements ISyncBoolArrayValueChangeRequestBase
{
  protected SyncBoolArrayValueChangeRequestBase()
  {
    super();
  }

  /**
   * Empty, because the synchronous variant has no fields of its own to set.
   */
  final protected void initSyncBoolArrayValueChangeRequestProperties(
  )
  {
  }

  @Override
  public SyncBoolArrayValueChangeRequest clone()
  {
    // Expects this object to be a SyncBoolArrayValueChangeRequest; ObjectCloner makes the copy.
    return new ObjectCloner().cloneObject((SyncBoolArrayValueChangeRequest)this);
  }

  @Override
  public SyncBoolArrayValueChangeRequestClass<? extends SyncBoolArrayValueChangeRequest> getDefinition()
  {
    return SyncBoolArrayValueChangeRequestClass.CLASS_DEFINITION;
  }

}
