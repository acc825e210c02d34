/*
 * Keeps a live list of the services that a remote host advertises, and connects only after a
 * service listener has been added. Adding the first listener starts a monitor thread that connects
 * to mHost and mPort, hands the socket and mListener to
 * ServiceConnectionUtilities.observeServices, then clears the list and retries after five seconds.
 * Removing the last listener stops the thread. Events arriving through mListener are posted to the
 * GUI thread with asyncExec and applied there. mThread, mSocket and mShouldTryToConnectToHost are
 * shared between the monitor thread and the thread that registers listeners.
 */
package com.drarovan.widget.network;

import com.drarovan.base.client.RemoteServiceInfo;
import com.drarovan.base.client.RemoteServicesListener;
import com.drarovan.base.client.ServiceConnectionUtilities;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.projects.GuiToolkitNetworkProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.network.iface.IRemoteServices;

import java.io.IOException;
import java.net.Socket;

public class RemoteServices extends RemoteServicesBase implements IRemoteServices {
    
    /**
     * Host and port are set before afterConstruction runs, and the invariant is asserted last,
     * only when assertions are enabled.
     */
    public static RemoteServices create(final String host, final int port) {
        final RemoteServices object = new RemoteServices();
        object.initRemoteServices(host, port);
        object.afterConstruction();
        assert GuiToolkitNetworkProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected RemoteServices() {
    }
    
    protected final void initRemoteServices(final String host, final int port) {
        this.initRemoteServicesProperties(host, port);
    }
    
    @Override
    public void addServiceListener(final ListChangedListener<? super RemoteService> listener) {
        // The monitor starts only when no listener is registered yet; later calls just add the
        // listener. The assertions require that no earlier monitor is still marked as running.
        if ((this.mServicesListeners == null) || !this.mServicesListeners.hasListeners()) {
            assert GuiToolkitNetworkProject.nick(!this.mShouldTryToConnectToHost);
            assert GuiToolkitNetworkProject.nick(this.mThread == null);
            this.mShouldTryToConnectToHost = true;
            this.mThread = new Thread("Remote services monitor for " + this.mHost) {
                @Override
                public void run() {
                    // The identity check ends this thread once removeServiceListener has cleared
                    // mThread, even if a later addServiceListener has set the flag to true again
                    // for a new thread.
                    while (RemoteServices.this.mShouldTryToConnectToHost && (RemoteServices.this.mThread == this)) {
                        try {
                            // Blocks until connected. A failed connection throws IOException,
                            // which skips straight to the clear and the retry delay.
                            final Socket socket = new Socket(RemoteServices.this.mHost, RemoteServices.this.mPort);
                            final boolean current;
                            // Stores the socket under the same lock that removeServiceListener
                            // holds, so a socket opened after this thread was stopped is neither
                            // stored nor observed and is only closed below.
                            synchronized (RemoteServices.this) {
                                current = RemoteServices.this.mThread == this;
                                if (current) {
                                    RemoteServices.this.mSocket = socket;
                                }
                            }
                            if (current) {
                                ServiceConnectionUtilities.observeServices(socket, RemoteServices.this.mListener);
                            }
                            socket.close();
                        } catch (final IOException e) {
                            // Ignore
                        }
                        // Posted to the GUI thread because the list methods assert that they run
                        // on the object manager thread. It runs after every attempt, failed or
                        // not, so a lost connection leaves no stale entries.
                        GUIApplication.getInstance().asyncExec(new Runnable() {
                            @Override
                            public void run() {
                                RemoteServices.this.clearServices();
                            }
                        });
                        // Waits 5000 ms, five seconds, between attempts. An interrupt from
                        // removeServiceListener wakes the sleep, and the loop test then ends the
                        // thread.
                        if (RemoteServices.this.mShouldTryToConnectToHost) {
                            try {
                                Thread.sleep(5000);
                            } catch (final InterruptedException e) {
                                // Ignore
                            }
                        }
                    }
                    
                }
            };
            this.mThread.start();
        }
        super.addServiceListener(listener);
    }
    
    @Override
    public synchronized void removeServiceListener(final ListChangedListener<? super RemoteService> listener) {
        // Deregistering first means the check below sees only the remaining listeners; removing
        // the last one stops monitoring, and a removal while none is running does nothing more.
        super.removeServiceListener(listener);
        if ((this.mThread != null) && ((this.mServicesListeners == null) || !this.mServicesListeners.hasListeners())) {
            this.mShouldTryToConnectToHost = false;
            // Closing the socket makes blocking I/O on it in the monitor thread fail, which ends
            // the current observation. Services are cleared here, on the caller's thread, only
            // when a connection had been stored.
            if (this.mSocket != null) {
                try {
                    this.mSocket.close();
                } catch (final IOException e) {
                    // Ignore
                }
                this.mSocket = null;
                this.clearServices();
            }
            this.mThread.interrupt();
            // With mThread null, the monitor's identity check fails and the thread exits at its
            // next loop test.
            this.mThread = null;
        }
    }
    
    /**
     * A linear search that returns the first service with the given ID, or null when no list
     * exists or nothing matches.
     */
    public RemoteService getServiceWithId(final int serviceId) {
        if (this.mServices == null) {
            return null;
        }
        for (final RemoteService service : this.mServices) {
            if (service.getServiceId() == serviceId) {
                return service;
            }
        }
        return null;
    }
    
    /**
     * Runs on the GUI thread through mListener and looks the ID up in the current list before
     * applying the new name.
     */
    private void serviceRenamed(final int serviceId, final String newName) {
        final RemoteService service = this.getServiceWithId(serviceId);
        service.setServiceName(newName);
    }
    
    /**
     * Builds the service from this object's host and port plus the received info, and appends it
     * at the end of the list.
     */
    private void serviceAdded(final RemoteServiceInfo serviceInfo) {
        final RemoteService service = RemoteService.create(this.mHost, this.mPort, serviceInfo);
        this.addService(service);
    }
    
    /**
     * Passes isDeleting as true, which removeService hands on to the model's removal hook.
     */
    protected void serviceRemoved(final int serviceId) {
        final RemoteService service = this.getServiceWithId(serviceId);
        this.removeService(service, true);
    }
    
    protected void propertyChanged(final int serviceId, final String propertyName, final String value) {
        final RemoteService service = this.getServiceWithId(serviceId);
        service.updateServiceProperty(propertyName, value);
    }
    
    /**
     * Receives events from observeServices and only posts each one to the GUI thread with its
     * arguments captured, so the service list is changed only there.
     */
    private final RemoteServicesListener mListener = new RemoteServicesListener() {
        @Override
        public void serviceRenamed(final int serviceId, final String newName) {
            GUIApplication.getInstance().asyncExec(new Runnable() {
                @Override
                public void run() {
                    RemoteServices.this.serviceRenamed(serviceId, newName);
                }
            });
        }
        
        @Override
        public void serviceRemoved(final int serviceId) {
            GUIApplication.getInstance().asyncExec(new Runnable() {
                @Override
                public void run() {
                    RemoteServices.this.serviceRemoved(serviceId);
                }
            });
        }
        
        @Override
        public void serviceAdded(final RemoteServiceInfo serviceInfo) {
            GUIApplication.getInstance().asyncExec(new Runnable() {
                @Override
                public void run() {
                    RemoteServices.this.serviceAdded(serviceInfo);
                }
            });
        }
        
        @Override
        public void propertyChanged(final int serviceId, final String propertyName, final String value) {
            GUIApplication.getInstance().asyncExec(new Runnable() {
                @Override
                public void run() {
                    RemoteServices.this.propertyChanged(serviceId, propertyName, value);
                }
            });
        }
    };
    
    /**
     * The socket of the current connection. The monitor thread sets it and removeServiceListener
     * closes and clears it, both while holding this object's lock.
     */
    private Socket mSocket;
    /**
     * Volatile, so the monitor thread sees a false written by removeServiceListener at its next
     * loop test.
     */
    private volatile boolean mShouldTryToConnectToHost;
    /**
     * Volatile identity of the running monitor; each monitor compares it with itself to decide
     * whether to keep running.
     */
    private volatile Thread mThread;
    
}
