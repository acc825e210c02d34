/*
 * Identifies an HTTP endpoint by host name, port and SSL flag, and builds URIs and display names
 * for it. The default port (80 or 443) is omitted from both. Its equals and hashCode let it serve
 * as the resolver's map key.
 */
package com.drarovan.base.vfs.http.apache;

import static com.drarovan.projects.BaseVfsApacheHttpProject.LOG;
import static com.drarovan.projects.BaseVfsApacheHttpProject.nick;

import com.drarovan.base.vfs.FilePath;

import java.net.URI;
import java.net.URISyntaxException;

public class HTTPHost {
	public static int getDefaultPort(boolean useSSL) {
		return useSSL ? 443 : 80;
	}

	public static String getProtocol(boolean useSSL) {
		return useSSL ? "https" : "http";
	}

	/**
	 * Only the exact lowercase schemes http and https are accepted. A URI with no explicit port
	 * gets the scheme's default, so an https URI without a port equals one that states 443.
	 */
	public static HTTPHost createForURI(URI uri) {
		final boolean isHttp = uri.getScheme().equals("http");
		final boolean isHttps = uri.getScheme().equals("https");
		if (!isHttp && !isHttps) {
			// Requires either https or http scheme
			return null;
		}
		final String host = uri.getHost();
		int port = uri.getPort();
		if (port == -1) {
			port = getDefaultPort(isHttps);
		}
		return new HTTPHost(host, port, isHttps);
	}

	private final String mHost;
	private final int mPort;
	private final boolean mUseSSL;

	public HTTPHost(String host, int port, boolean useSSL) {
		mHost = host;
		mPort = port;
		mUseSSL = useSSL;
	}

	public HTTPHost(String host, boolean useSSL) {
		this(host, getDefaultPort(useSSL), useSSL);
	}

	public String getHost() {
		return mHost;
	}

	public int getPort() {
		return mPort;
	}

	public boolean isUseSSL() {
		return mUseSSL;
	}

	/**
	 * The path gains a leading "/". The multi-argument URI constructors quote illegal characters,
	 * so a space becomes %20. A syntax error is logged and yields null.
	 */
	public URI getURIForPath(FilePath path) {
		if (mPort == getDefaultPort(mUseSSL)) {
			try {
				return new URI(getProtocol(mUseSSL), mHost, "/" + path.getPath(), null);
			} catch (final URISyntaxException e) {
				assert nick(false);
				LOG.error(e);
				return null;
			}
		} else {
			try {
				return new URI(getProtocol(mUseSSL), null, mHost, mPort, "/" + path.getPath(), null, null);
			} catch (final URISyntaxException e) {
				assert nick(false);
				LOG.error(e);
				return null;
			}
		}
	}

	public String getHumanFriendlyName() {
		if (mPort == getDefaultPort(mUseSSL)) {
			return getProtocol(mUseSSL) + "://" + mHost;
		} else {
			return getProtocol(mUseSSL) + "://" + mHost + ":" + mPort;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (obj == null || obj.getClass() != this.getClass()) {
			return false;
		} else {
			final HTTPHost other = (HTTPHost) obj;
			return mHost.equals(other.mHost) && mPort == other.mPort && mUseSSL == other.mUseSSL;
		}
	}

	@Override
	public int hashCode() {
		// Combines the same three fields that equals compares, so equal hosts always hash alike.
		return mHost.hashCode() + mPort + (mUseSSL ? 1 : 0);
	}
}
