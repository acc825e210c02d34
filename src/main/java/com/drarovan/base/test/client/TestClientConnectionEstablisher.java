/*
 * Tracks every test client it opens and shuts them down when asked or when the JVM exits,
 * escalating through stronger shutdown requests. Subclasses supply how a connection is made and
 * how connections are forcibly terminated.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.concurrent.EventProcessor;

import static com.drarovan.projects.BaseTestClientProject.LOG;
import static com.drarovan.projects.BaseTestClientProject.nick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class TestClientConnectionEstablisher
{
	public TestClientConnectionEstablisher()
	{
		// The hook closes connections on JVM exit even if the owner never calls
		// shutdownConnections.
		Runtime.getRuntime()
			.addShutdownHook(new Thread(() ->
			{
				shutdownConnections();
			}));
	}

	public abstract boolean canEstablishMultipleClientConnections();

	public final TestClient establishConnection(final EventProcessor eventProcessor) throws IOException
	{
		TestClient client = doEstablishConnection(eventProcessor);
		assert nick(client != null);
		synchronized (mTestClients)
		{
			mTestClients.add(client);
		}
		return client;
	}

	public void shutdownConnections()
	{
		List<TestClient> clients;
		synchronized (mTestClients)
		{
			// The list is copied and cleared under the lock, so clients added afterwards are not
			// touched and a second call finds nothing to shut down.
			clients = new ArrayList<>(mTestClients);
			mTestClients.clear();
		}
		shutdownClients(clients);
		forciblyTerminateAllConnections();
	}

	private void shutdownClients(final List<TestClient> clients)
	{
		// Tries the modes in declared order and stops at the first one after which no client is
		// still connected. A local establisher uses only SHUTDOWN_CLIENT, and any remaining
		// connections are then forcibly terminated.
		for (final ShutdownMode mode : ShutdownMode.values())
		{
			if (!isLocal() || mode == ShutdownMode.SHUTDOWN_CLIENT)
			{
				if (shutdownClients(clients, mode))
				{
					break;
				}
			}
		}

		forciblyTerminateAllConnections();
	}

	protected boolean isLocal()
	{
		return false;
	}

	protected abstract TestClient doEstablishConnection(EventProcessor eventProcessor) throws IOException;

	public abstract void forciblyTerminateAllConnections();

	private enum ShutdownMode
	{
		SHUTDOWN_SERVER
		{
			@Override
			public void shutdown(final TestClient client)
			{
				client.shutdownServer();
			}
		},
		FORCE_SHUTDOWN_SERVER
		{
			@Override
			public void shutdown(final TestClient client)
			{
				client.forceShutdownServer();
			}
		},
		SHUTDOWN_CLIENT
		{
			@Override
			public void shutdown(final TestClient client)
			{
				client.shutdown();
			}
		};

		public abstract void shutdown(TestClient client);
	}

	/**
	 * Sends the mode's request to each connected client, then polls every 500 ms for up to 5
	 * seconds. Returns true at once for an empty or fully disconnected list, and false if any
	 * client is still connected after the wait.
	 */
	private static boolean shutdownClients(final List<TestClient> clients, final ShutdownMode mode)
	{
		if (hasConnections(clients))
		{
			final var startTime = System.currentTimeMillis();
			for (final var client : clients)
			{
				if (!client.hasLostCommunication())
				{
					mode.shutdown(client);
				}
			}

			while (hasConnections(clients))
			{
				if (System.currentTimeMillis() - startTime > 5_000)
				{
					LOG.info(clients.size() + " clients are still connected despite being asked to quit");
					return false;
				}

				try
				{
					Thread.sleep(500);
				}
				catch (@SuppressWarnings("unused") final InterruptedException e)
				{
					// Ignore
				}
			}
		}

		return true;
	}

	private static boolean hasConnections(final List<TestClient> clients)
	{
		for (final TestClient testClient : clients)
		{
			if (!testClient.hasLostCommunication())
			{
				return true;
			}
		}
		return false;
	}

	private final List<TestClient> mTestClients = new ArrayList<>(2);
}
