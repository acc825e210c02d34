package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.client.Client;
import com.drarovan.ramona.protocol.InvalidRequestException;

/**
 * A UserRemovedEvent.
 */
public class UserRemovedEvent extends UserRemovedEventBase implements IUserRemovedEvent {

	/**
	 * Creates a new object instance of the UserRemovedEvent class.
	 */
	public static UserRemovedEvent create(int userId) {
		// Properties are set first, afterConstruction then runs on the filled object, and the
		// invariant check sees the finished result. That check runs only with assertions enabled.
		UserRemovedEvent object = new UserRemovedEvent();
		object.initUserRemovedEvent(userId);
		object.afterConstruction();
		assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
		return object;
	}

	/**
	 * Constructor for create().
	 */
	protected UserRemovedEvent() {
	}

	/**
	 * Initializes all constructor properties.
	 */
	protected final void initUserRemovedEvent(int userId) {
		initClientSideRequest();
		initUserRemovedEventProperties(userId);
	}

	/**
	 * Applies a ClientSideRequest to a client.
	 */
	@Override
	public void applyToClient(Client client) throws InvalidRequestException {
		// Dispatches to the client's handler for this event type; an InvalidRequestException from
		// it reaches the caller.
		client.processUserRemovedEvent(this);
	}
}
