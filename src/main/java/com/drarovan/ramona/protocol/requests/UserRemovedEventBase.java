package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * A UserRemovedEvent.
 */
abstract public class UserRemovedEventBase extends ClientSideRequest implements IUserRemovedEventBase {
	/**
	 * Constructor for create().
	 */
	protected UserRemovedEventBase() {
	}

	/**
	 * Initializes the UserRemovedEventBase properties.
	 */
	protected final void initUserRemovedEventProperties(int userId) {
		// No range check is made, so any int is kept. Until this runs the field holds 0.
		mUserId = userId;
	}

	/**
	 * Creates and returns a clone of this object.
	 */
	@Override
	public UserRemovedEvent clone() {
		// The cast throws ClassCastException for any subclass that is not a UserRemovedEvent.
		return new ObjectCloner().cloneObject((UserRemovedEvent) this);
	}

	/**
	 * Returns the class definition of this object.
	 */
	@Override
	public UserRemovedEventClass<? extends UserRemovedEvent> getDefinition() {
		// Always the static definition, whatever the runtime subclass is.
		return UserRemovedEventClass.CLASS_DEFINITION;
	}

	/**
	 * Returns the attribute object for the "user_id" attribute.
	 */
	protected Int32Attribute getUserIdAttribute() {
		// Must run on the object manager thread, checked only with assertions. Each call builds a
		// new attribute wrapper.
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getUserIdAttributeDefinition());
	}

	/**
	 * Returns the current value of the "user_id" attribute.
	 */
	@Override
	public int getUserId() {
		return mUserId;
	}

	protected int mUserId = 0;
}
