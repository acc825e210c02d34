/*
 * Adds nothing to its base; the base's definition is typed over this interface.
 */
package com.drarovan.ramona.protocol.requests;

public interface IPropertyValueChangeRequest extends IPropertyValueChangeRequestBase {
}
