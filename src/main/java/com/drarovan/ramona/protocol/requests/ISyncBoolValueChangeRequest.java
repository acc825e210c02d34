/*
 * Full interface for the sync variant of the bool value change.
 */
package com.drarovan.ramona.protocol.requests;

public interface ISyncBoolValueChangeRequest extends ISyncBoolValueChangeRequestBase
{
}
