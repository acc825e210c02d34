/*
 * Adds no state to the bool value request. It only makes clone and getDefinition return the
 * synchronous subtype and its shared definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SyncBoolValueChangeRequestBase extends BoolValueChangeRequest implements ISyncBoolValueChangeRequestBase
{
  protected SyncBoolValueChangeRequestBase()
  {
    super();
  }

  /**
   * Empty, since there are no sync-specific fields to set.
   */
  final protected void initSyncBoolValueChangeRequestProperties(
  )
  {
  }

  @Override
  public SyncBoolValueChangeRequest clone()
  {
    // Expects this object to be a SyncBoolValueChangeRequest; ObjectCloner makes the copy.
    return new ObjectCloner().cloneObject((SyncBoolValueChangeRequest)this);
  }

  @Override
  public SyncBoolValueChangeRequestClass<? extends SyncBoolValueChangeRequest> getDefinition()
  {
    return SyncBoolValueChangeRequestClass.CLASS_DEFINITION;
  }
}
