/*
 * Declares no members; the base's getDefinition is typed over this interface.
 */
package com.drarovan.ramona.protocol.requests;

public interface IColorValueChangeRequest extends IColorValueChangeRequestBase {
}
