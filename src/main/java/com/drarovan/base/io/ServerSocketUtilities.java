/*
 * Opens a server socket channel on the local machine, either on a Unix-domain socket file or on a
 * free port of the IPv4 loopback address. It wraps the channel in a handle that can describe
 * itself as a connection string and can accept a client within a time limit.
 * createDefaultLocalServer tries the Unix-domain variant first and falls back to loopback if that
 * throws an IOException. Closing a handle closes the channel, and the Unix variant also deletes
 * its socket file.
 */
package com.drarovan.base.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

/**
 * Utilities for setup server socket.
 * 
 */
public class ServerSocketUtilities {
  /**
   * Owns the server channel. Subclasses supply the connection string, prefixed with the transport
   * name, that a client uses to reach this server.
   */
  public static abstract class ServerSocketHandle implements Closeable {
    protected final ServerSocketChannel mServerSocketChannel;

    public ServerSocketHandle(ServerSocketChannel serverSocketChannel) {
      mServerSocketChannel = serverSocketChannel;
    }

    @Override
    public void close() throws IOException {
      mServerSocketChannel.close();
    }

    public abstract String getConnectionString();

    /**
     * Polls a non-blocking accept every 5 ms instead of blocking, so the timeout becomes a count
     * of polls. 1000 ms gives 200 polls, and any value below 5 gives none and throws
     * SocketTimeoutException at once. The channel is left non-blocking afterwards, and an
     * interrupt during the sleep is swallowed while polling goes on.
     */
    public SocketChannel acceptWithTimeout(int msTimetout) throws IOException {
      mServerSocketChannel.configureBlocking(false);
      final int intervalMs = 5;
      for (int N = msTimetout / intervalMs, n = 0; n < N; ++n) {
        try {
          Thread.sleep(5);
        } catch (InterruptedException ignored) {}

        final SocketChannel socket = mServerSocketChannel.accept();
        if (socket != null) {
          return socket;
        }
      }
      throw new SocketTimeoutException();
    }
  }

  private static final class LoopbackServerSocketHandle extends ServerSocketHandle {
    private final int mPort;

    LoopbackServerSocketHandle(ServerSocketChannel serverSocketChannel, int port) {
      super(serverSocketChannel);
      mPort = port;
    }

    @Override
    public String getConnectionString() {
      return "loopback:" + mPort;
    }
  }

  private static final class UnixServerSocketHandle extends ServerSocketHandle {
    private final File mSocketFile;

    UnixServerSocketHandle(ServerSocketChannel serverSocketChannel, File socketFile) {
      super(serverSocketChannel);
      mSocketFile = socketFile;
    }

    @Override
    public void close() throws IOException {
      super.close();
      // Closing the channel does not remove the socket file.
      mSocketFile.delete();
    }

    @Override
    public String getConnectionString() {
      return "unix:" + mSocketFile.getAbsolutePath();
    }
  }

  /**
   * Create a server listening to localhost.
   * 
   * @return server information.
   * @throws IOException when there is a error binding to local network.
   */
  public static ServerSocketHandle createLoopbackServer() throws IOException {
    return createLoopbackServer(1);
  }

  /**
   * Create a server listening to localhost.
   * 
   * @param maxConnections maximum number of clients in queue waiting to be served.
   * @return server information.
   * @throws IOException when there is a error binding to local network.
   */
  public static ServerSocketHandle createLoopbackServer(int maxConnections) throws IOException {
    final ServerSocketChannel serverSocketChannel = ServerSocketChannel.open(StandardProtocolFamily.INET);
    try {
      // Port 0 lets the system pick a free port, and the chosen port is read back from the bound
      // address below. On a bind failure the channel is closed before the exception is rethrown.
      serverSocketChannel.bind(new InetSocketAddress("127.0.0.1", 0), maxConnections);
    } catch (IOException ex) {
      serverSocketChannel.close();
      throw ex;
    }

    final InetSocketAddress localAddress = (InetSocketAddress) serverSocketChannel.getLocalAddress();
    return new LoopbackServerSocketHandle(serverSocketChannel, localAddress.getPort());
  }

  public static ServerSocketHandle createUnixServer() throws IOException {
    return createUnixServer(1);
  }

  public static ServerSocketHandle createUnixServer(int maxConnections) throws IOException {
    final File socketFile = UnixSocketUtilities.getUniqueSocketFile();
    final ServerSocketChannel serverChannel = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
    try {
      serverChannel.bind(UnixDomainSocketAddress.of(socketFile.toPath()), maxConnections);
    } catch (IOException ex) {
      serverChannel.close();
      throw ex;
    }
    return new UnixServerSocketHandle(serverChannel, socketFile);
  }

  public static ServerSocketHandle createDefaultLocalServer() throws IOException {
    return createDefaultLocalServer(1);
  }

  /**
   * Any IOException from creating the Unix-domain server is discarded and a loopback server is
   * created instead, so only a loopback failure reaches the caller.
   */
  public static ServerSocketHandle createDefaultLocalServer(int maxConnections) throws IOException {
    try {
      return createUnixServer(maxConnections);
    } catch (IOException ex) {}
    return createLoopbackServer(maxConnections);
  }
}
