/*
 * Extends its base type and adds no members of its own.
 */
package com.drarovan.ramona.protocol.requests;

public interface ISetPointerValueChangeRequest extends ISetPointerValueChangeRequestBase {
}
