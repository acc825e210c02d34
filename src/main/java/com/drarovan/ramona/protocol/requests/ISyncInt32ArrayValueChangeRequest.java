/*
 * Full interface for the sync variant of the Int32 array value change.
 */
package com.drarovan.ramona.protocol.requests;

public interface ISyncInt32ArrayValueChangeRequest extends ISyncInt32ArrayValueChangeRequestBase
{
}
