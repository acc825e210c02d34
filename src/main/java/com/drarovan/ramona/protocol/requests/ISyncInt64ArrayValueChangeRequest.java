/*
 * Full interface for the sync variant of the Int64 array value change.
 */
package com.drarovan.ramona.protocol.requests;

public interface ISyncInt64ArrayValueChangeRequest extends ISyncInt64ArrayValueChangeRequestBase
{
}
