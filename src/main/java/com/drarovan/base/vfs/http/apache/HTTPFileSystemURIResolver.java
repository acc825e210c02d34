/*
 * Resolves http and https URIs to files on caching HTTP file systems. At most one file system is
 * kept per distinct host, port and SSL setting, and it is reused for later URIs. Each new
 * HTTPFileSystem takes the resolver's current client and user agent and is wrapped by
 * DownloadCachingFileSystem.create before being stored. Later changes to either setting therefore
 * reach only hosts resolved afterwards.
 */
package com.drarovan.base.vfs.http.apache;

import static com.drarovan.projects.BaseVfsApacheHttpProject.nick;

import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.URIResolver;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.cache.DownloadCachingFileSystem;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.config.SocketConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class HTTPFileSystemURIResolver implements URIResolver {
	private static final HTTPFileSystemURIResolver DEFAULT = new HTTPFileSystemURIResolver(createDefaultClient(),
			HTTPFileSystem.class.getSimpleName() + "/1.0");

	public static HTTPFileSystemURIResolver getDefault() {
		return DEFAULT;
	}

	/**
	 * The pool allows 8 connections per route and 8 in total, so a single host can occupy the
	 * whole pool.
	 */
	private static CloseableHttpClient createDefaultClient() {
		final PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
		final int defaultMaxConnectionsPerHost = 8;
		connectionManager.setDefaultMaxPerRoute(defaultMaxConnectionsPerHost);
		connectionManager.setMaxTotal(defaultMaxConnectionsPerHost);
		final SocketConfig config = SocketConfig.custom().setSoTimeout(HTTPFileSystem.SOCKET_TIMEOUT_MS).build();
		connectionManager.setDefaultSocketConfig(config);
		return HttpClientBuilder.create().setConnectionManager(connectionManager).build();
	}

	private CloseableHttpClient mClient;

	private String mUserAgent;

	public HTTPFileSystemURIResolver(CloseableHttpClient client, String userAgent) {
		mClient = client;
		mUserAgent = userAgent;
	}

	public HttpClient getClient() {
		return mClient;
	}

	public void setClient(CloseableHttpClient client) {
		mClient = client;
	}

	public String getUserAgent() {
		return mUserAgent;
	}

	public void setUserAgent(String userAgent) {
		assert nick(userAgent != null && !userAgent.isEmpty());
		mUserAgent = userAgent;
		synchronized (mHostToFileSystemMap) {
			// Already created file systems keep the old user agent, so it
			// should be set before any host is resolved
			assert nick(mHostToFileSystemMap.isEmpty());
		}
	}

	@Override
	public VFSFile resolveURI(URI uri) {
		// A URI with a fragment, or one whose scheme is not http or https, yields null. Only the
		// path goes into VFSFile, so any query string is dropped.
		if (uri.getFragment() != null) {
			// Can't handle fragment
			return null;
		}
		final HTTPHost host = HTTPHost.createForURI(uri);
		if (host != null) {
			FileSystem fileSystem;
			// The lock makes look-up and insert atomic, so concurrent calls for the same host
			// share one file system.
			synchronized (mHostToFileSystemMap) {
				fileSystem = mHostToFileSystemMap.get(host);
				if (fileSystem == null) {
					final HTTPFileSystem httpFileSystem = new HTTPFileSystem(mClient, host, mUserAgent);
					fileSystem = DownloadCachingFileSystem.create(httpFileSystem);
					mHostToFileSystemMap.put(host, fileSystem);
				}
			}
			assert nick(fileSystem != null);
			return new VFSFile(fileSystem, uri.getPath());
		}
		return null;
	}

	private final Map<HTTPHost, FileSystem> mHostToFileSystemMap = new HashMap<HTTPHost, FileSystem>();
}
