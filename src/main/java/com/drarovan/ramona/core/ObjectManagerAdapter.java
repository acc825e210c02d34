/*
 * Gives an empty body for every ObjectManagerListener callback, so a subclass overrides only the
 * events it cares about. A listener built on it ignores every event it does not override.
 */
package com.drarovan.ramona.core;

public abstract class ObjectManagerAdapter implements ObjectManagerListener {
	public void aboutToBeginCompositeChange(ObjectManager source) {}
	public void aboutToTerminate(ObjectManager source) {}
	public void finishedCompositeChange(ObjectManager source) {}
	public void userAdded(ObjectManager source, User user) {}
	public void aboutToRemoveUser(ObjectManager source, User user) {}
	/**
	 * Unlike the others, this event is sourced from the lock, not the object manager.
	 */
	public void lockOwnershipChanged(Lock source, User oldOwner, User currentOwner) {}
	public void aboutToBeginPreventingChangeReduction() {}
	public void finishedPreventingChangeReduction() {}
}
