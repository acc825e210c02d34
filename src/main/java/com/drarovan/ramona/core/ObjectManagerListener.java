/*
 * Callbacks about an object manager: composite changes, termination, users joining and leaving,
 * lock owner changes and change-reduction prevention.
 */
package com.drarovan.ramona.core;

public interface ObjectManagerListener {
	void aboutToBeginCompositeChange(ObjectManager source);
	void finishedCompositeChange(ObjectManager source);
	void aboutToTerminate(ObjectManager source);
	void userAdded(ObjectManager source, User user);
	void aboutToRemoveUser(ObjectManager source, User user);
	void lockOwnershipChanged(Lock source, User oldOwner, User currentOwner);
	void aboutToBeginPreventingChangeReduction();
	void finishedPreventingChangeReduction();
}
