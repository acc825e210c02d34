/*
 * Public interface type for bool value change requests, adding nothing to its base.
 */
package com.drarovan.ramona.protocol.requests;

public interface IBoolValueChangeRequest extends IBoolValueChangeRequestBase {
}
