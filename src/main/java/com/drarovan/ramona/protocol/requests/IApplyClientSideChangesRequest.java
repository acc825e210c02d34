/*
 * Public interface type for the apply-client-side-changes request, adding nothing to its base.
 */
package com.drarovan.ramona.protocol.requests;

public interface IApplyClientSideChangesRequest extends IApplyClientSideChangesRequestBase {
}
