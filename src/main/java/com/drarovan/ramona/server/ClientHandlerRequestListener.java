/*
 * Callback told about a request just before a client handler processes it.
 */
package com.drarovan.ramona.server;

import com.drarovan.ramona.protocol.requests.Request;

public interface ClientHandlerRequestListener {
	void aboutToProcessRequest(ClientHandler clientHandler, Request request);
}
