/*
 * Public interface type for client-side requests, adding nothing to its base.
 */
package com.drarovan.ramona.protocol.requests;

public interface IClientSideRequest extends IClientSideRequestBase {
}
