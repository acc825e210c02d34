/*
 * Base for services that serve one ObjectManager to clients over sockets. For an accepted socket,
 * createClientHandler(Socket) first builds a Connection through the overridable createConnection.
 * It then asks the subclass for a handler over that connection and links the handler back to the
 * connection when it is a RemoteConnectionToClient. Only then does it start the handler. The
 * service name passed to the base is "ramona/" followed by the full name of the root object's
 * class definition.
 */
package com.drarovan.ramona.server;

import com.drarovan.base.server.Service;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.protocol.Connection;
import com.drarovan.ramona.reflection.ClassDefinition;

import java.io.IOException;
import java.net.Socket;

import static com.drarovan.projects.RamonaClientServerJavaProject.nick;

/**
 * Base class for ramona services that manage an {@link ObjectManager}.
 * @param <ClientHandlerType> is the ClientHandler-like in charge of supporting the connection for a unique client.
 */
public abstract class ObjectManagerService<ClientHandlerType extends ClientHandler> extends Service<ClientHandlerType> {
	public ObjectManagerService(String serviceName, ObjectManager objectManager, ClassDefinition<? extends ModelObject> publishedType) {
		// A null objectManager throws NullPointerException on this line, before the assertions
		// below are reached.
		super("ramona/" + objectManager.getRootObject().getDefinition().getFullName(), serviceName);

		assert nick(objectManager != null);
		// publishedType must be inherited by the root object's definition; it is only checked
		// here, not stored.
		assert nick(objectManager.getRootObject().getDefinition().inherits(publishedType));

		mObjectManager = objectManager;
	}

	public ObjectManagerService(String serviceName, ObjectManager objectManager) {
		this(serviceName, objectManager, objectManager.getRootObject().getDefinition());
	}

	public ObjectManager getObjectManager() {
		return mObjectManager;
	}

	@Override
	protected ClientHandlerType createClientHandler(Socket socket) throws IOException {
		Connection connection = createConnection(socket);
		ClientHandlerType clientHandler = createClientHandler(connection);
		// Linking lets the connection's close report the handler's stop to the service;
		// connections of other types from createConnection skip this.
		if (connection instanceof RemoteConnectionToClient remoteConnection)
			remoteConnection.setClientHandler(clientHandler);
		// The handler is started only after linking, so a close during its run already knows which
		// handler to report.
		clientHandler.start();
		return clientHandler;
	}

	protected abstract ClientHandlerType createClientHandler(Connection connection) throws IOException;

	/**
	 * Allows subclasses to provide custom {@link Connection} implementations.
	 */
	protected Connection createConnection(Socket socket) throws IOException {
		return new RemoteConnectionToClient(this, socket);
	}

	private final ObjectManager mObjectManager;
}
