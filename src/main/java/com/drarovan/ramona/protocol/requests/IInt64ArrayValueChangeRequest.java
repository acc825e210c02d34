/*
 * Empty subtype of its base, which types getDefinition over this interface.
 */
package com.drarovan.ramona.protocol.requests;

public interface IInt64ArrayValueChangeRequest extends IInt64ArrayValueChangeRequestBase {
}
