/*
 * A bool value request that reports itself as synchronous, with the same ids and value as its
 * parent. create fills the parent's fields, runs the empty sync-specific init, calls
 * afterConstruction, and then asserts the invariant.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

public class SyncBoolValueChangeRequest extends SyncBoolValueChangeRequestBase implements ISyncBoolValueChangeRequest
{

  protected SyncBoolValueChangeRequest()
  {
    super();
  }

  protected void initSyncBoolValueChangeRequest(
    int objectId,
    int attributeId,
    boolean value)
  {
    // The bool init sets every field; the sync-specific step after it adds nothing.
    initBoolValueChangeRequest(objectId, attributeId, value);
    initSyncBoolValueChangeRequestProperties();
  }

  public static SyncBoolValueChangeRequest create(
    int objectId,
    int attributeId,
    boolean value)
  {
    SyncBoolValueChangeRequest obj = new SyncBoolValueChangeRequest();
    obj.initSyncBoolValueChangeRequest(objectId, attributeId, value);
    obj.afterConstruction();
    // Runs only with assertions enabled, after afterConstruction has run.
    assert RamonaClientServerJavaProject.nick(obj.isInvariantValid());
    return obj;
  }

  @Override
  public boolean isSynchronous() {
    // Fixed at true for every instance of this type.
    return true;
  }
}
