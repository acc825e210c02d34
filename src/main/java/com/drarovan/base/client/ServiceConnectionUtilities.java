/*
 * Client side of a binary service protocol over a socket. The connect calls send a 32-bit header,
 * a request byte and either the service type and name or its id, then read one status byte,
 * followed by an error string on ERROR. listServices and observeServices send only a request byte
 * and read a count of service records, and observeServices then keeps reading change events. The
 * socket methods leave the socket open; the address-and-port ones open it and close it again on
 * failure.
 */
package com.drarovan.base.client;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

public final class ServiceConnectionUtilities {

	public static void connect(final Socket socket, final String serviceType, final String serviceName)
		throws IOException {
		final var input = BinaryInputStream.create(socket.getInputStream());
		final var output = BinaryOutputStream.create(socket.getOutputStream());

		// Header
		output.writeInt32(HEADER);

		// Service request
		output.write(CONNECT_TO_SERVICE_BY_NAME_AND_TYPE_REQUEST);

		// Query parameters
		output.writeBinaryString(serviceType);
		output.writeBinaryString(serviceName);

		// The request must be flushed before blocking on the reply below, or a buffered request
		// might never reach the server.
		output.flush();

		// Parse response
		final int response = input.read();
		// At end of stream read gives -1, which matches neither code and ends in the generic
		// error.
		if (response == CONNECTION_SUCCESSFUL)
			return;
		if (response == ERROR) {
			final var error = input.readBinaryString();
			throw new IOException(error);
		}
		throw new IOException("Unexpected response from server");
	}

	public static void connect(final Socket socket, final int serviceId) throws IOException {
		final var input = BinaryInputStream.create(socket.getInputStream());
		final var output = BinaryOutputStream.create(socket.getOutputStream());

		// Header
		output.writeInt32(HEADER);

		// Service request
		output.write(CONNECT_TO_SERVICE_BY_ID_REQUEST);

		// Query parameters
		output.writeInt32(serviceId);

		output.flush();

		// Parse response
		final int response = input.read();
		if (response == CONNECTION_SUCCESSFUL)
			return;
		if (response == ERROR) {
			final var error = input.readBinaryString();
			throw new IOException(error);
		}
		throw new IOException("Unexpected response from server");
	}

	public static Socket connect(final String address, final int port, final String serviceType,
		final String serviceName) throws UnknownHostException, IOException {
		final var socket = new Socket(address, port);
		try {
			connect(socket, serviceType, serviceName);
		} catch (final IOException | RuntimeException e) {
			socket.close();
			throw e;
		}
		return socket;
	}

	public static Socket connect(final String address, final int port, final int serviceId)
		throws UnknownHostException, IOException {
		final var socket = new Socket(address, port);
		try {
			connect(socket, serviceId);
		} catch (final IOException | RuntimeException e) {
			socket.close();
			throw e;
		}
		return socket;
	}

	/**
	 * Unlike the connect methods, no header is written before the request byte.
	 */
	public static RemoteServiceInfo[] listServices(final Socket socket) throws IOException {
		final var input = BinaryInputStream.create(socket.getInputStream());
		final var output = BinaryOutputStream.create(socket.getOutputStream());

		// Service request
		output.write(LIST_SERVICES_REQUEST);

		output.flush();

		// Parse response
		final int serviceCount = input.readInt32();
		// A negative count is rejected; zero gives an empty array.
		if (serviceCount < 0)
			throw new IOException("Unexpected response from server");
		final var services = new ArrayList<RemoteServiceInfo>();
		for (int i = 0; i < serviceCount; i++)
			services.add(readService(input));
		return services.toArray(new RemoteServiceInfo[0]);
	}

	public static void observeServices(final Socket socket, final RemoteServicesListener listener) throws IOException {
		final var input = BinaryInputStream.create(socket.getInputStream());
		final var output = BinaryOutputStream.create(socket.getOutputStream());

		// Service request
		output.write(NOTIFY_SERVICE_CHANGES_REQUEST);

		output.flush();

		// Initial service set
		final int serviceCount = input.readInt32();
		for (int i = 0; i < serviceCount; i++) {
			final var service = readService(input);
			listener.serviceAdded(service);
		}

		// Event listening
		while (true) {
			final int changeType = input.read();
			if (changeType == SERVICE_ADDED) {
				final var service = readService(input);
				listener.serviceAdded(service);
			} else if (changeType == SERVICE_REMOVED) {
				final int serviceId = input.readInt32();
				listener.serviceRemoved(serviceId);
			} else if (changeType == SERVICE_RENAMED) {
				final int serviceId = input.readInt32();
				final String serviceName = input.readBinaryString();
				listener.serviceRenamed(serviceId, serviceName);
			} else if (changeType == PROPERTY_CHANGED) {
				final int serviceId = input.readInt32();
				final String propertyName = input.readBinaryString();
				final String value = input.readBinaryString();
				listener.propertyChanged(serviceId, propertyName, value);
			} else {
				// End of stream gives -1 and also lands here, so the socket is closed and an
				// IOException is thrown.
				socket.close();
				throw new IOException("Unexpected response from server");
			}
		}
	}

	/**
	 * A service record is an int id, type and name strings, an int property count, then that many
	 * name and value pairs; a count of zero or less gives no properties.
	 */
	private static RemoteServiceInfo readService(final BinaryInputStream input) throws IOException {
		final int serviceId = input.readInt32();
		final String serviceType = input.readBinaryString();
		final String serviceName = input.readBinaryString();

		// Optional properties
		final int numProperties = input.readInt32();
		final var properties = new HashMap<String, String>();
		for (int i = 0; i < numProperties; i++) {
			final String propertyName = input.readBinaryString();
			final String propertyValue = input.readBinaryString();
			// A repeated property name keeps its last value.
			properties.put(propertyName, propertyValue);
		}

		return new RemoteServiceInfo(serviceId, serviceType, serviceName, properties);
	}

	private static final int HEADER = 0x6962E344;

	private static final byte LIST_SERVICES_REQUEST = 0x1;
	private static final byte CONNECT_TO_SERVICE_BY_NAME_AND_TYPE_REQUEST = 0x2;
	private static final byte CONNECT_TO_SERVICE_BY_ID_REQUEST = 0x3;
	private static final byte NOTIFY_SERVICE_CHANGES_REQUEST = 0x4;

	private static final byte CONNECTION_SUCCESSFUL = 0x0;
	private static final byte ERROR = 0x1;

	private static final byte SERVICE_ADDED = 0x2;
	private static final byte SERVICE_REMOVED = 0x3;
	private static final byte SERVICE_RENAMED = 0x4;
	private static final byte PROPERTY_CHANGED = 0x5;

}
