/*
 * A named, typed unit that a Server registers and gives an id on add. The server passes it
 * accepted sockets, and a subclass turns each socket into a client handler that is tracked here.
 * Stopping asks every tracked handler to stop, then waits for each one. While registered, renames
 * and property changes are forwarded to the server to be broadcast. Removal from the server clears
 * the link and requests a stop.
 */
package com.drarovan.base.server;

import com.drarovan.projects.BaseServerProject;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClientHandlerType is the handler class that createClientHandler produces for each connection.
 */
public abstract class Service<ClientHandlerType extends ServiceClientHandler> {
    private Server mServer;
    private int mId;
    private String mName;
    private final String mType;
    /**
     * Once set, handleClient ignores new sockets. It is never cleared, so a service that was
     * removed keeps refusing sockets.
     */
    private boolean mShouldStop;

    protected Service(final String type, final String name) {
        mName = name;
        mType = type;
    }

    /**
     * Does nothing when the service is not registered.
     */
    public void unregister() {
        if (mServer != null) {
            mServer.removeService(this);
        }
    }

    public Server getServer() {
        return mServer;
    }

    /**
     * Only meaningful while registered; after removal the old id is still stored.
     */
    public int getId() {
        assert BaseServerProject.nick(mServer != null);
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Setting the same name does nothing, and a null name throws from equals. The server is
     * notified only while the service is registered.
     */
    public void setName(final String name) {
        if (!name.equals(mName)) {
            mName = name;
            if (mServer != null) {
                mServer.serviceRenamed(this);
            }
        }
    }

    public final String getType() {
        return mType;
    }

    /**
     * Iterates over a copy because a handler's requestStop may call aboutToStopClientHandler,
     * which removes it from the list. Java locks are reentrant, so that call on the same thread
     * does not block.
     */
    public void requestStop() {
        synchronized(mClientHandlers) {
            mShouldStop = true;
            ServiceClientHandler[] clientHandlers = mClientHandlers.toArray(new ServiceClientHandler[mClientHandlers.size()]);
            for (ServiceClientHandler clientHandler : clientHandlers) {
                clientHandler.requestStop();
            }
        }
    }

    /**
     * Copies under the lock and waits outside it, so handlers that remove themselves through
     * aboutToStopClientHandler while finishing are not blocked by this wait.
     */
    public void waitForStop() {
        ServiceClientHandler[] clientHandlers;
        synchronized (mClientHandlers) {
            clientHandlers = mClientHandlers.toArray(new ServiceClientHandler[mClientHandlers.size()]);
        }

        for (ServiceClientHandler clientHandler : clientHandlers) {
            assert BaseServerProject.nick(clientHandler != null);
            clientHandler.waitForStop();
        }
    }

    public void stop() {
        requestStop();
        waitForStop();
    }

    /**
     * Runs on the per-connection thread the server creates.
     */
    protected void handleClient(Socket socket) throws IOException {
        if (mShouldStop)
            return;

        ClientHandlerType clientHandler = createClientHandler(socket);
        assert BaseServerProject.nick(clientHandler != null);
        synchronized (mClientHandlers) {
            mClientHandlers.add(clientHandler);
        }
    }

    protected abstract ClientHandlerType createClientHandler(Socket socket) throws IOException;

    public void aboutToStopClientHandler(ServiceClientHandler clientHandler) {
        assert BaseServerProject.nick(clientHandler != null);
        assert BaseServerProject.nick(mClientHandlers.contains(clientHandler));

        // Synchronize removing the client handler so that stopping all the client handlers can be synchronized without
        // the risk of a client handler being removed at the same time.
        synchronized (mClientHandlers) {
            mClientHandlers.remove(clientHandler);
        }
    }

    public List<ClientHandlerType> getClientHandlers() {
        synchronized (mClientHandlers) {
            return new ArrayList<>(mClientHandlers);
        }
    }

    public <T> void listAllClientHandlersOfType(Class<T> type, List<? super T> clientHandlers) {
        synchronized (mClientHandlers) {
            for (ServiceClientHandler clientHandler : mClientHandlers) {
                // isAssignableFrom matches the type itself, its subclasses and any class
                // implementing it when it is an interface.
                if (type.isAssignableFrom(clientHandler.getClass())) {
                    clientHandlers.add((T)clientHandler);
                }
            }
        }
    }

    /**
     * Called by Server.addService while it holds the server's lock.
     */
    protected void addedToServer(Server server, int id) {
        assert BaseServerProject.nick(mServer == null);
        assert BaseServerProject.nick(server != null);

        mServer = server;
        mId = id;
    }

    /**
     * Only requests a stop; it does not wait for handlers to finish.
     */
    protected void removedFromServer(Server server) {
        assert BaseServerProject.nick(mServer != null);
        assert BaseServerProject.nick(mServer == server);

        requestStop();
        mServer = null;
    }

    public Map<String, String> getProperties() {
        return Collections.unmodifiableMap(mProperties);
    }

    public String getProperty(String propertyName) {
        assert BaseServerProject.nick(propertyName != null);
        assert BaseServerProject.nick(!propertyName.isEmpty());
        return mProperties.get(propertyName);
    }

    public void setProperty(String propertyName, String value) {
        assert BaseServerProject.nick(propertyName != null);
        assert BaseServerProject.nick(!propertyName.isEmpty());
        assert BaseServerProject.nick(value != null);

        // The server is notified only when the value differs. Setting a property for the first
        // time counts as a change, because the current value is then null.
        String currentValue = getProperty(propertyName);
        mProperties.put(propertyName, value);

        if (!value.equals(currentValue) && mServer != null) {
            mServer.propertyChanged(this, propertyName, value);
        }

        assert BaseServerProject.nick(getProperty(propertyName).equals(value));
    }

    private final List<ClientHandlerType> mClientHandlers = new ArrayList<>();
    private final Map<String, String> mProperties = new HashMap<>();
}
