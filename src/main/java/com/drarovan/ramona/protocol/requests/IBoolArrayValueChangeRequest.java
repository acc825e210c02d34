/*
 * Public interface type for bool array value change requests, adding nothing to its base.
 */
package com.drarovan.ramona.protocol.requests;

public interface IBoolArrayValueChangeRequest extends IBoolArrayValueChangeRequestBase {
}
