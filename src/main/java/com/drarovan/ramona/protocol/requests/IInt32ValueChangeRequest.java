/*
 * Declares no members; the base's getDefinition is typed over this interface.
 */
package com.drarovan.ramona.protocol.requests;

public interface IInt32ValueChangeRequest extends IInt32ValueChangeRequestBase {
}
