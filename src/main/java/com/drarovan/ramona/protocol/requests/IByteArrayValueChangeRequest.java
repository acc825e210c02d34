/*
 * Public interface type for byte array value change requests, adding nothing to its base.
 */
package com.drarovan.ramona.protocol.requests;

public interface IByteArrayValueChangeRequest extends IByteArrayValueChangeRequestBase {
}
