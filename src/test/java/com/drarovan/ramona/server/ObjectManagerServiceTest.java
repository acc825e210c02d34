/*
 * Checks that an object manager service drops a client handler once its client disconnects. A
 * small service subclass creates plain client handlers and exposes handleClient. The test connects
 * a loopback socket pair and hands the accepted end to the service. It then closes the client end
 * and polls until the handler list empties. The object manager runs on an event-driven thread,
 * which the finally block stops.
 */
package com.drarovan.ramona.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.ramona.core.DefaultObjectManager;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.protocol.Connection;
import com.drarovan.ramona.protocol.ProtocolModel;
import com.drarovan.ramona.protocol.values.NullProtocolValue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class ObjectManagerServiceTest {
	static {
		// The protocol model is initialised once for the class, before any service or object
		// manager is built.
		ProtocolModel.init();
	}

	private static final class TestService extends ObjectManagerService<ClientHandler> {
		TestService(ObjectManager objectManager) {
			super("test", objectManager);
		}

		@Override
		protected ClientHandler createClientHandler(Connection connection) {
			return new ClientHandler(getObjectManager(), connection);
		}

		/**
		 * Exposes the protected handleClient, so the test can pass in a socket it accepted itself.
		 */
		void accept(Socket socket) throws Exception {
			handleClient(socket);
		}
	}

	@Test
	void clientHandlerIsDroppedWhenItsClientDisconnects() throws Exception {
		final EventDrivenThread thread = new EventDrivenThread("server");
		thread.start();
		final TestService service = new TestService(new DefaultObjectManager(NullProtocolValue.create(), true, 0, 0, "server", thread));
		// Port 0 picks a free port; a backlog of 1 is enough for the single client.
		try (ServerSocket serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final Socket client = new Socket(InetAddress.getLoopbackAddress(), serverSocket.getLocalPort());
			service.accept(serverSocket.accept());
			assertEquals(1, service.getClientHandlers().size());

			client.close();
			// Polls up to 100 times at 50 ms, about five seconds, because the handler goes away
			// only after the disconnect is noticed on another thread.
			for (int i = 0; i < 100 && !service.getClientHandlers().isEmpty(); i++) {
				Thread.sleep(50);
			}
			assertEquals(0, service.getClientHandlers().size());
		} finally {
			// Quitting and then waiting lets the server thread end before the test returns.
			thread.requestQuit();
			thread.waitForQuit();
		}
	}
}
