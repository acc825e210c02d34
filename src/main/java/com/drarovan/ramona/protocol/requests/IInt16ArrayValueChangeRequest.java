/*
 * Declares no members; the base's getDefinition is typed over this interface.
 */
package com.drarovan.ramona.protocol.requests;

public interface IInt16ArrayValueChangeRequest extends IInt16ArrayValueChangeRequestBase {
}
