/*
 * A bool-array value request that reports itself as synchronous. It carries the same object id,
 * attribute id and boolean array as its parent. create fills the parent's fields, runs the empty
 * sync-specific init, calls afterConstruction, and then asserts the invariant.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

public class SyncBoolArrayValueChangeRequest extends SyncBoolArrayValueChangeRequestBase implements ISyncBoolArrayValueChangeRequest
{
  protected SyncBoolArrayValueChangeRequest()
  {
    super();
  }

  final protected void initSyncBoolArrayValueChangeRequest(
    int objectId,
    int attributeId,
    boolean[] value
  )
  {
    // The sync-specific init that follows adds no state; every field comes from the bool-array
    // init.
    initBoolArrayValueChangeRequest(objectId, attributeId, value);
    initSyncBoolArrayValueChangeRequestProperties();
  }

  public static SyncBoolArrayValueChangeRequest create(
    int objectId,
    int attributeId,
    boolean[] value
  )
  {
    SyncBoolArrayValueChangeRequest obj = new SyncBoolArrayValueChangeRequest();
    obj.initSyncBoolArrayValueChangeRequest(objectId, attributeId, value);
    obj.afterConstruction();
    assert RamonaClientServerJavaProject.nick(obj.isInvariantValid());
    return obj;
  }

  @Override
  public boolean isSynchronous() {
    // Fixed at true for every instance of this type.
    return true;
  }


}
