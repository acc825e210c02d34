/*
 * Empty subtype of its base, which types getDefinition over this interface.
 */
package com.drarovan.ramona.protocol.requests;

public interface ILockOwnershipChangedEvent extends ILockOwnershipChangedEventBase {
}
