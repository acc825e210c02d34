/*
 * Runs a TCP listener on one background thread that reads a fixed int32 header and a one-byte
 * command from each connection. It then either lists the registered services, hands the socket to
 * a matching service on its own thread, or subscribes the client to pushed change notifications.
 * The mServices list is both the registry and the lock that guards the subscriber streams, the
 * notifier thread and the id counter. Adds, removals, renames and property changes are posted to
 * an EventDrivenThread, which writes each message to every subscriber under that same lock. Call
 * start after construction; stop closes the listening socket, stops every service, then releases
 * waitForStop.
 */
package com.drarovan.base.server;

import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.BaseServerProject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Server {
    /**
     * Every connection must open with this int32; any other value is logged as an error and the
     * socket is closed.
     */
    private static final int HEADER = 1768088388;

    /**
     * Request codes, read as the byte after the header and compared in handleClient.
     */
    private static final byte LIST_SERVICES_REQUEST = 1;
    private static final byte CONNECT_TO_SERVICE_BY_NAME_AND_TYPE_REQUEST = 2;
    private static final byte CONNECT_TO_SERVICE_BY_ID_REQUEST = 3;
    private static final byte NOTIFY_SERVICE_CHANGES_REQUEST = 4;

    /**
     * Reply bytes: CONNECTION_SUCCESSFUL or ERROR answer a request, while the last four prefix
     * pushed notification frames.
     */
    private static final byte CONNECTION_SUCCESSFUL = 0;
    private static final byte ERROR = 1;
    private static final byte SERVICE_ADDED = 2;
    private static final byte SERVICE_REMOVED = 3;
    private static final byte SERVICE_RENAMED = 4;
    private static final byte PROPERTY_CHANGED = 5;

    /**
     * Read from the socket at construction, so with port 0 the no-argument constructor reports the
     * port the system actually bound.
     */
    private final int mPort;
    private final Thread mThread;
    private final ServerSocket mServerSocket;
    /**
     * Set by requestStop and polled by the serve loop. mHasFinished is written only under
     * mFinishedSignal, when serve ends.
     */
    private boolean mShouldStop;
    private boolean mHasFinished;

    public Server(int port) throws IOException {
        this(new ServerSocket(port));
    }

    public Server() throws IOException {
        this(0);
    }

    public Server(ServerSocket serverSocket) {
        mPort = serverSocket.getLocalPort();
        mServerSocket = serverSocket;
        // The thread is only created here; nothing is accepted until start, and Thread.start
        // throws if called a second time.
        mThread = new Thread(this::serve, "Server");
    }

    public void start() {
        mThread.start();
    }

    public int getPort() {
        return mPort;
    }

    public void requestStop() {
        // Only the first call closes the socket; later calls do nothing.
        if (!mShouldStop) {
            mShouldStop = true;
            try {
                // Nudge the serve function out of accept
                mServerSocket.close();
            } catch (IOException e) {
                // Ignore
            }
        }
    }

    /**
     * The mHasFinished check under the lock lets a call made after serve has finished return at
     * once instead of waiting for a notify that already happened. Only serve sets that flag, so
     * start must have been called. An interrupt is logged and returns early.
     */
    public void waitForStop() {
        synchronized (mFinishedSignal) {
            if (!mHasFinished) {
                try {
                    mFinishedSignal.wait();
                } catch (InterruptedException e) {
                    BaseServerProject.LOG.error(e);
                }
            }
        }
    }

    public void stop() {
        requestStop();
        waitForStop();
    }

    private void serve() {
        // handleClient runs on this thread, so the next accept waits until it returns. Connect
        // requests return quickly because the service work moves to its own thread.
        while (!mShouldStop) {
            try {
                Socket socket = mServerSocket.accept();
                handleClient(socket);
            } catch (IOException e) {
                // Thrown from accept when close is called
            }
        }

        // Iterates over an array copy, so the loop does not walk the live list while each service
        // stops its client handlers.
        Service[] services = mServices.toArray(new Service[mServices.size()]);
        for (Service service : services) {
            service.stop();
        }

        // Setting the flag and notifying under the same monitor that waitForStop checks means a
        // waiter cannot miss the signal.
        synchronized (mFinishedSignal) {
            mHasFinished = true;
            mFinishedSignal.notifyAll();
        }
    }

    /**
     * Socket ownership depends on the command. A list request is answered and closed here, and an
     * error reply closes it. A connect request passes the socket to the service. A notify request
     * leaves it open for pushed messages. Any IOException, including a wrong header, is logged and
     * the socket closed.
     */
    protected void handleClient(Socket socket) {
        try {
            BinaryInputStream input = BinaryInputStream.create(socket.getInputStream());
            BinaryOutputStream output = BinaryOutputStream.create(socket.getOutputStream());

            int header = input.readInt32();
            if (header != HEADER) {
                throw new IOException("Client did not send the correct header");
            }

            // Any value other than the four request codes gets an ERROR frame and the socket is
            // closed.
            int command = input.read();
            if (command == LIST_SERVICES_REQUEST) {
                handleListServicesRequest(output);
                socket.close();
            } else if (command == CONNECT_TO_SERVICE_BY_NAME_AND_TYPE_REQUEST) {
                handleConnectToServiceByNameAndTypeRequest(socket, input, output);
            } else if (command == CONNECT_TO_SERVICE_BY_ID_REQUEST) {
                handleConnectToServiceByIdRequest(socket, input, output);
            } else if (command == NOTIFY_SERVICE_CHANGES_REQUEST) {
                handleNotifyServiceChangesRequest(socket, output);
            } else {
                writeError(socket, output, "Unknown request from client");
            }
        } catch (IOException e) {
            BaseServerProject.LOG.error("Error accepting connection from client", e);
            try {
                socket.close();
            } catch (IOException e1) {
                // Ignore
            }
        }
    }

    /**
     * The client first receives the same snapshot a list request gets, then its stream is
     * registered for later pushes. The socket stays open.
     */
    private void handleNotifyServiceChangesRequest(Socket socket, BinaryOutputStream output) throws IOException {
        writeServices(output);

        synchronized (mServices) {
            mClientsToNotifyAboutServiceChanges.add(output);

            // The notifier thread is created by the first subscriber. Until then, add, remove,
            // rename and property changes post nothing.
            if (mNotifyClientsThread == null) {
                mNotifyClientsThread = new EventDrivenThread();
                mNotifyClientsThread.start();
            }
        }
    }

    /**
     * An error frame is the ERROR byte followed by the message string. Closing the socket
     * afterwards means every error ends the connection.
     */
    private void writeError(Socket socket, BinaryOutputStream output, String errorMessage) throws IOException {
        output.write(ERROR);
        output.writeBinaryString(errorMessage);
        output.flush();
        socket.close();
    }

    private void handleListServicesRequest(BinaryOutputStream output) throws IOException {
        writeServices(output);
    }

    /**
     * The frame is an int32 count followed by that many service records. Both are written under
     * the lock, so the count always matches the records sent.
     */
    private void writeServices(BinaryOutputStream output) throws IOException {
        synchronized (mServices) {
            output.writeInt32(mServices.size());
            for (Service service : mServices) {
                writeServiceInfo(output, service);
            }
        }
        output.flush();
    }

    /**
     * Record layout: int32 id, type string, name string, int32 property count, then one name/value
     * string pair per property. SERVICE_ADDED notifications reuse this layout.
     */
    private void writeServiceInfo(BinaryOutputStream output, Service service) throws IOException {
        output.writeInt32(service.getId());
        output.writeBinaryString(service.getType());
        output.writeBinaryString(service.getName());
        Map<String, String> properties = service.getProperties();
        output.writeInt32(properties.size());
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            String propertyName = entry.getKey();
            String value = entry.getValue();
            output.writeBinaryString(propertyName);
            output.writeBinaryString(value);
        }
    }

    /**
     * The client sends the type string first, then the name.
     */
    private void handleConnectToServiceByNameAndTypeRequest(Socket socket, BinaryInputStream input, BinaryOutputStream output) throws IOException {
        String serviceType = input.readBinaryString();
        String serviceName = input.readBinaryString();
        Service service = getServiceWithTypeAndName(serviceType, serviceName);
        if (service == null) {
            writeError(socket, output, "No service with type " + serviceType + " and name " + serviceName);
        } else {
            connectClientToService(socket, service);
        }
    }

    private void handleConnectToServiceByIdRequest(Socket socket, BinaryInputStream input, BinaryOutputStream output) throws IOException {
        int serviceId = input.readInt32();
        Service service = getServiceWithId(serviceId);
        if (service == null) {
            writeError(socket, output, "No service with id " + serviceId);
        } else {
            connectClientToService(socket, service);
        }
    }

    /**
     * The success byte goes straight to the raw socket stream before the service takes over. The
     * service then owns the socket on a thread named after its type and name. If handleClient
     * throws, the socket is closed here.
     */
    private void connectClientToService(Socket socket, Service service) throws IOException {
        OutputStream output = socket.getOutputStream();
        output.write(CONNECTION_SUCCESSFUL);
        output.flush();

        new Thread("Service handler for " + service.getType() + " " + service.getName()) {

            @Override
            public void run() {
                try {
                    service.handleClient(socket);
                } catch (IOException e) {
                    BaseServerProject.LOG.error("Error connecting client to service " + service.getName(), e);
                    try {
                        socket.close();
                    } catch (IOException e1) {
                        BaseServerProject.LOG.error("Error closing socket when connecting client to service " + service.getName(), e1);
                    }
                }
            }
        }.start();
    }

    /**
     * Collections.unmodifiableList returns a read-only view of the live list, not a copy, so later
     * adds and removes show through it.
     */
    public List<Service> getServices() {
        return Collections.unmodifiableList(mServices);
    }

    /**
     * Returns the first match in registration order, or null. Names are not checked for
     * uniqueness.
     */
    public Service getServiceWithName(final String name) {
        synchronized (mServices) {
            for (Service service : mServices) {
                if (service.getName().equals(name)) {
                    return service;
                }
            }
        }
        return null;
    }

    public Service getServiceWithId(final int id) {
        synchronized (mServices) {
            for (Service service : mServices) {
                if (service.getId() == id) {
                    return service;
                }
            }
        }
        return null;
    }

    /**
     * Returns a new list each call, empty when nothing matches.
     */
    public List<Service> getServicesOfType(String type) {
        List<Service> services = new ArrayList<>();
        synchronized (mServices) {
            for (Service service : mServices) {
                if (service.getType().equals(type)) {
                    services.add(service);
                }
            }
        }
        return services;
    }

    /**
     * Copies under the lock and searches outside it; the first match in registration order wins.
     */
    public Service getServiceWithTypeAndName(String type, String name) {
        Service[] services;
        synchronized (mServices) {
            services = mServices.toArray(new Service[mServices.size()]);
        }
        for (Service service : services) {
            if (service.getType().equals(type) && service.getName().equals(name)) {
                return service;
            }
        }
        return null;
    }

    /**
     * Ids come from a counter that starts at 1 and grows on every add, so a removed id is not
     * reused. Example: A gets 1, B gets 2, A is removed, C gets 3.
     */
    public void addService(Service service) {
        assert BaseServerProject.nick(service != null);
        assert BaseServerProject.nick(!mServices.contains(service));

        // Synchronize so the notification arrives after the service has been notified of the addition
        synchronized (mServices) {
            mServices.add(service);
            service.addedToServer(this, mNextServiceId);
            mNextServiceId += 1;

            // Posting inside the lock, after addedToServer, ensures the SERVICE_ADDED record
            // carries the newly assigned id.
            if (mNotifyClientsThread != null) {
                mNotifyClientsThread.postEvent(() -> notifyServiceAdded(service));
            }
        }
    }

    /**
     * Runs on the notifier thread. A failed write to one subscriber is ignored, so the remaining
     * subscribers still receive the frame.
     */
    private void notifyServiceAdded(Service service) {
        synchronized (mServices) {
            for (BinaryOutputStream output : mClientsToNotifyAboutServiceChanges) {
                try {
                    output.write(SERVICE_ADDED);
                    writeServiceInfo(output, service);
                    output.flush();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * The service is expected to be non-null and currently registered here.
     */
    public void removeService(Service service) {
        assert BaseServerProject.nick(service != null);
        assert BaseServerProject.nick(mServices.contains(service));

        // Get the id before the service is removed, as it is only valid while the service belongs to a server.
        final int id = service.getId();

        // Synchronize so the notification arrives after the service has been notified of the removal
        synchronized (mServices) {
            mServices.remove(service);
            service.removedFromServer(this);

            if (mNotifyClientsThread != null) {
                mNotifyClientsThread.postEvent(() -> notifyServiceRemoved(id));
            }
        }
    }

    /**
     * Frame: SERVICE_REMOVED byte, then the int32 id captured before removal.
     */
    private void notifyServiceRemoved(final int id) {
        synchronized (mServices) {
            for (BinaryOutputStream output : mClientsToNotifyAboutServiceChanges) {
                try {
                    output.write(SERVICE_REMOVED);
                    output.writeInt32(id);
                    output.flush();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Called by Service.setName only while the service belongs to this server.
     */
    protected void serviceRenamed(final Service service) {
        synchronized (mServices) {
            if (mNotifyClientsThread != null) {
                mNotifyClientsThread.postEvent(() -> notifyServiceRenamed(service));
            }
        }
    }

    /**
     * The name is read when the frame is sent, not when it was posted, so two quick renames can
     * both send the latest name.
     */
    private void notifyServiceRenamed(Service service) {
        synchronized (mServices) {
            for (BinaryOutputStream output : mClientsToNotifyAboutServiceChanges) {
                try {
                    output.write(SERVICE_RENAMED);
                    output.writeInt32(service.getId());
                    String name = service.getName();
                    output.writeBinaryString(name);
                    output.flush();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Called by Service.setProperty only when the value actually changed. The value is captured at
     * post time, unlike a rename.
     */
    protected void propertyChanged(Service service, String propertyName, String value) {
        synchronized (mServices) {
            if (mNotifyClientsThread != null) {
                mNotifyClientsThread.postEvent(() -> notifyPropertyChanged(service, propertyName, value));
            }
        }
    }

    /**
     * Frame: PROPERTY_CHANGED byte, int32 service id, property name string, value string.
     */
    private void notifyPropertyChanged(Service service, String propertyName, String value) {
        synchronized (mServices) {
            for (BinaryOutputStream output : mClientsToNotifyAboutServiceChanges) {
                try {
                    output.write(PROPERTY_CHANGED);
                    output.writeInt32(service.getId());
                    output.writeBinaryString(propertyName);
                    output.writeBinaryString(value);
                    output.flush();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
    }


    /**
     * Collects the handlers of every service whose class is the given type or a subtype of it.
     */
    public <T> List<T> getAllClientHandlersOfType(Class<T> type) {
        List<T> clientHandlers = new ArrayList<>();
        listAllClientHandlersOfType(type, clientHandlers);
        return clientHandlers;
    }

    /**
     * Holds the server lock and then each service's handler lock in turn, so the lock order is
     * services first, then handlers.
     */
    public <T> void listAllClientHandlersOfType(Class<T> type, List<? super T> clientHandlers) {
        synchronized (mServices) {
            for (Service service : getServices()) {
                service.listAllClientHandlersOfType(type, clientHandlers);
            }
        }
    }

    /**
     * Monitor used only for the finish handshake between serve and waitForStop.
     */
    private final Object mFinishedSignal = new Object();
    /**
     * Also serves as the lock for the id counter, the notifier thread and the subscriber list.
     */
    private final List<Service> mServices = new ArrayList<>();
    private int mNextServiceId = 1;
    /**
     * Null until the first notify request arrives.
     */
    private EventDrivenThread mNotifyClientsThread;
    /**
     * Output streams of subscribed clients, written by the notifier thread. Entries are only ever
     * added.
     */
    private final List<BinaryOutputStream> mClientsToNotifyAboutServiceChanges = new ArrayList<>();
}
