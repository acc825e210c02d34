/*
 * Server-side end of a socket connection to one client, tied to the service that accepted it. Once
 * a handler is set, closing the connection tells the service that this handler is about to stop.
 * The handler is then forgotten, so a second close does not report it again.
 */
package com.drarovan.ramona.server;

import com.drarovan.base.server.Service;
import com.drarovan.base.server.ServiceClientHandler;
import com.drarovan.ramona.protocol.RemoteConnection;

import java.io.IOException;
import java.net.Socket;

import static com.drarovan.projects.RamonaClientServerJavaProject.nick;

@SuppressWarnings("unused")
public class RemoteConnectionToClient extends RemoteConnection {

	public RemoteConnectionToClient(Service service, Socket socket) throws IOException {
		super(socket);

		assert nick (service != null);
		mService = service;
	}

	/**
	 * Creates a connection with simulated network.
	 */
	public RemoteConnectionToClient(Service service, Socket socket, double bandwidthOctPerSec, double latencySeconds) throws IOException {
		super(socket, bandwidthOctPerSec, latencySeconds);

		assert nick(service != null);
		mService = service;
	}

	public Service getService() {
		return mService;
	}

	/**
	 * Sets the handler that serves this connection, so that close can tell the service it stops.
	 */
	public void setClientHandler(ServiceClientHandler clientHandler) {
		mClientHandler = clientHandler;
	}

	@Override
	public void close() throws IOException {
		super.close();

		// super.close() runs first; if it throws, the service is not notified and the handler
		// stays set.
		if(mClientHandler != null) {
			mService.aboutToStopClientHandler(mClientHandler);
			mClientHandler = null;
		}
	}

// private

	final private Service mService;
	private ServiceClientHandler mClientHandler;

}
