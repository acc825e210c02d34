/*
 * Public interface type for attribute value change requests, adding nothing to its base.
 */
package com.drarovan.ramona.protocol.requests;

public interface IAttributeValueChangeRequest extends IAttributeValueChangeRequestBase {
}
