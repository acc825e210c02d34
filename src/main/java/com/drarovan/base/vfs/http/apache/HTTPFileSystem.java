/*
 * Exposes one HTTP or HTTPS host as a read-only file system in which every path is a plain file
 * that can be read but never listed. Metadata and existence checks send HEAD requests. Reads send
 * GET requests, which carry either a byte range to resume a download or fingerprint headers to
 * make a fresh download conditional. Every request goes through execute, which applies the
 * timeouts and lets a registered authenticator add headers before the shared client sends it.
 * checkResponse maps status codes to success or exceptions, and failed GETs carry a HAR JSON
 * description of the exchange.
 */
package com.drarovan.base.vfs.http.apache;

import static com.drarovan.projects.BaseVfsApacheHttpProject.LOG;
import static com.drarovan.projects.BaseVfsApacheHttpProject.nick;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.AbstractReadOnlyFileSystem;
import com.drarovan.base.vfs.CannotResumePartialCachedDownloadException;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.HttpFileSystemException;
import com.drarovan.base.vfs.ReadOpenOptions;
import com.drarovan.base.vfs.auth.UsernameAndPasswordFilePathAuthenticator;
import com.drarovan.base.vfs.util.FilePathObjectRegistry;
import com.drarovan.base.vfs.util.RegisteredObjectAndPathBelowRegistrationPoint;
import com.drarovan.projects.BaseVfsApacheHttpProject;
import com.smartbear.har.builder.HarContentBuilder;
import com.smartbear.har.builder.HarEntryBuilder;
import com.smartbear.har.builder.HarHeaderBuilder;
import com.smartbear.har.builder.HarRequestBuilder;
import com.smartbear.har.builder.HarResponseBuilder;
import com.smartbear.har.creator.HarStreamWriter;
import com.smartbear.har.model.HarHeader;
import com.smartbear.har.model.HarRequest;
import com.smartbear.har.model.HarResponse;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.DateUtils;
import org.apache.http.impl.client.CloseableHttpClient;

public class HTTPFileSystem extends AbstractReadOnlyFileSystem {
	/**
	 * Connect and socket timeouts are 60,000 ms each; the resolver reuses the socket value for its
	 * default connection pool.
	 */
	public static final int CONNECTION_TIMEOUT_MS = 60 * 1000;
	/**
	 * Passed as the connection request timeout, where HttpClient treats zero as no limit on
	 * waiting for a pooled connection.
	 */
	public static final int CONNECTION_REQUEST_TIMEOUT_MS = 0;
	public static final int SOCKET_TIMEOUT_MS = 60 * 1000;

	/**
	 * Serialises one request/response pair into a pretty-printed HAR string with a single entry:
	 * request method, URL and version, plus response status, headers, declared body size, MIME
	 * type, encoding and redirect target. Only metadata is recorded, never body bytes. Returns
	 * null if writing fails, so callers must accept a null archive.
	 */
	public static String createHttpArchive(HttpGet request, HttpResponse response) {

		String ret = null;
		try {
			final StringWriter writer = new StringWriter();
			final HarStreamWriter harWriter = new HarStringWriter.Builder().withWriter(writer).withUsePrettyPrint(true).build();
			final HarRequest harRequest = new HarRequestBuilder().withMethod(request.getMethod())
					.withUrl(request.getURI().toString()).withHttpVersion(request.getProtocolVersion().toString()).build();
			HarResponseBuilder harResponseBuilder = new HarResponseBuilder();
			final StatusLine statusLine = response.getStatusLine();
			if (statusLine != null) {
				harResponseBuilder = harResponseBuilder.withHttpVersion(statusLine.getProtocolVersion().toString())
						.withStatus(statusLine.getStatusCode()).withStatusText(statusLine.getReasonPhrase());
			}
			final List<HarHeader> harHeaders = new ArrayList<>();
			for (final Header header : response.getAllHeaders()) {
				final HarHeader headerBuilder = new HarHeaderBuilder().withName(header.getName()).withValue(header.getValue())
						.build();
				harHeaders.add(headerBuilder);
			}
			harResponseBuilder.withHeaders(harHeaders);
			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				// A negative content length from the entity means the length is unknown, and it is
				// recorded unchanged.
				harResponseBuilder = harResponseBuilder.withBodySize(entity.getContentLength());
				HarContentBuilder harContentBuilder = new HarContentBuilder();
				final Header contentType = entity.getContentType();
				if (contentType != null) {
					harContentBuilder = harContentBuilder.withMimeType(contentType.getValue());
				}
				final Header contentEncoding = entity.getContentEncoding();
				if (contentEncoding != null) {
					harContentBuilder = harContentBuilder.withComment(contentEncoding.toString());
				}
				harResponseBuilder.withContent(harContentBuilder.build());
			}
			final Header location = response.getFirstHeader("location");
			if (location != null) {
				harResponseBuilder = harResponseBuilder.withRedirectURL(location.getValue());
			}

			final HarResponse harResponse = harResponseBuilder.build();

			harWriter.addEntry(new HarEntryBuilder().withRequest(harRequest).withResponse(harResponse).build());
			harWriter.closeHar();
			ret = writer.toString();
			writer.close();
		} catch (final IOException e) {
			BaseVfsApacheHttpProject.LOG.error("Could not generate HAR file for request " + request.toString());
		}
		return ret;
	}

	private final CloseableHttpClient mClient;
	private final HTTPHost mHost;
	/**
	 * Sent as the User-Agent header on every HEAD and GET, so setUserAgent affects only later
	 * requests.
	 */
	private String mUserAgent;

	public HTTPFileSystem(CloseableHttpClient client, HTTPHost host, String userAgent) {
		mClient = client;
		mHost = host;
		mUserAgent = userAgent;
	}

	@Override
	public boolean couldFileBeRemote(FilePath path) {
		return true;
	}

	@Override
	public boolean makesSenseToCacheSomeFilesBelowLocally(FilePath path) {
		return true;
	}

	@Override
	public boolean makesSenseToCacheLocally(FilePath path) {
		return true;
	}

	public HTTPHost getHost() {
		return mHost;
	}

	public String getUserAgent() {
		return mUserAgent;
	}

	public void setUserAgent(String userAgent) {
		assert nick(userAgent != null && !userAgent.isEmpty());
		mUserAgent = userAgent;
	}

	@Override
	public URI getURIForPath(FilePath path) {
		return mHost.getURIForPath(path);
	}

	@Override
	public boolean canRead(FilePath path) {
		return true;
	}

	@Override
	public long getLastModifiedTime(FilePath path) throws IOException {
		return getFileInfo(path, EnumSet.of(FileInfoField.LAST_MODIFIED_TIME)).getLastModifiedTime();
	}

	@Override
	protected void readFileInfoImpl(FilePath path, Set<FileInfoField> fields, FileInfo fileInfo) throws IOException {

		// HEAD transfers no body; a 404 surfaces as FileNotFoundException and other non-2xx codes
		// as IOException, with the response closed first.
		final URI uri = getURIForPath(path);
		final HttpHead request = new HttpHead(uri);
		request.addHeader("User-Agent", mUserAgent);
		final HttpResponse response = execute(request, path);
		checkResponseAndCloseOnError(response);
		try {
			initFileInfoFromResponse(fields, response, fileInfo);
		} finally {
			// We don't get an entity for HEAD requests, but anyway close
			// here to be tidy.
			closeResponse(response);
		}
	}

	/**
	 * Every response is described as a readable, non-writable file, never a directory. An absent
	 * header leaves its field unset. An unparseable header is ignored unless its field is in
	 * fields, in which case an IOException is thrown. For example, Content-Length "abc" with only
	 * LAST_MODIFIED_TIME requested leaves the length unset without error.
	 */
	private void initFileInfoFromResponse(Set<FileInfoField> fields, HttpResponse response, FileInfo fileInfo) throws IOException {
		assert nick(fields != null);
		assert nick(response != null);
		assert nick(fileInfo != null);
		fileInfo.setIsFile(true);
		fileInfo.setIsDirectory(false);
		fileInfo.setCanRead(true);
		fileInfo.setCanWrite(false); // TODO: what about PUT/POST?
		final Header lastModified = response.getFirstHeader(HttpHeaders.LAST_MODIFIED);
		if (lastModified != null) {
			// DateUtils.parseDate returns null rather than throwing when no known HTTP date format
			// matches.
			final Date lastModifiedDate = DateUtils.parseDate(lastModified.getValue());
			if (lastModifiedDate != null) {
				fileInfo.setLastModifiedTime(lastModifiedDate.getTime());
			} else {
				if (fields.contains(FileInfoField.LAST_MODIFIED_TIME)) {
					throw new IOException("Could not parse last modified time");
				}
			}
		}
		final Header contentLength = response.getFirstHeader("Content-Length");
		if (contentLength != null) {
			final String value = contentLength.getValue();
			try {
				final long length = StringUtilities.parseLong(value);
				fileInfo.setLength(length);
			} catch (final ParseException e) {
				if (fields.contains(FileInfoField.LENGTH)) {
					throw new IOException("Could not parse content length", e);
				}
			}
		}
	}

	@Override
	public void listChildren(FilePath path, Collection<String> childNames) throws IOException {

		throw new IOException("Cannot list contents of path " + path.getPath());
	}

	@Override
	public boolean canListDirectoryContents() {
		return false;
	}

	@Override
	public String getHumanFriendlyName() {
		return mHost.getHumanFriendlyName();
	}

	@Override
	protected boolean existsImpl(FilePath path) {

		// Any 2xx answer means the path exists; a 404, any other status or a network failure
		// yields false because every IOException is swallowed.
		final URI uri = getURIForPath(path);
		final HttpHead request = new HttpHead(uri);
		request.addHeader("User-Agent", mUserAgent);
		try {
			final HttpResponse response = execute(request, path);
			checkResponseAndCloseOnError(response);
			closeResponse(response);
			return true;
		} catch (final IOException e) {
			return false;
		}
	}

	@Override
	protected boolean isFileImpl(FilePath path) {

		// Every existing path counts as a file, so this is the same HEAD probe as existsImpl.
		final URI uri = getURIForPath(path);
		final HttpHead request = new HttpHead(uri);
		request.addHeader("User-Agent", mUserAgent);
		try {
			final HttpResponse response = execute(request, path);
			checkResponseAndCloseOnError(response);
			closeResponse(response);
			return true;
		} catch (final IOException e) {
			return false;
		}
	}

	@Override
	protected boolean isDirectoryImpl(FilePath path) {
		return false;
	}

	@Override
	protected long getFileLengthImpl(FilePath path) throws IOException {
		return getFileInfo(path, EnumSet.of(FileInfoField.LENGTH)).getLength();
	}

	@Override
	protected FileContents openForReadingImpl(FilePath path, ReadOpenOptions options, byte[] fingerprintData) throws IOException {
		final long offset = options.getOffset();
		assert nick(offset >= 0);
		Fingerprint fingerprint = null;
		if (fingerprintData != null) {
			fingerprint = Fingerprint.load(fingerprintData);
			assert nick(fingerprint != null);
		}
		final URI uri = getURIForPath(path);
		final HttpGet request = new HttpGet(uri);
		request.addHeader("User-Agent", mUserAgent);
		// Cache headers and a Range header are never combined. A fresh download may be
		// conditional, while a resumed one asks for the tail: offset 1000 sends "Range:
		// bytes=1000-".
		if (offset == 0) {
			if (fingerprint != null) {
				// Only add cache-related headers when starting a new
				// download
				fingerprint.addHeaders(request);
			}
		} else {
			assert nick(offset > 0);
			request.addHeader(HttpHeaders.RANGE, "bytes=" + Long.toString(offset) + "-");
		}

		final CloseableHttpResponse response = execute(request, path);
		assert nick(response != null);
		final int statusCode = response.getStatusLine().getStatusCode();
		// Built before the body is read, so it can be attached to any exception below.
		final String harJson = createHttpArchive(request, response);
		try {
			// Checked before the status, so a changed file on resume is reported as a resume
			// failure whatever status came back.
			if (offset > 0 && fingerprint != null && fingerprint.isModified(response)) {
				// Could not resume the download, this would entail starting to
				// download the file over with the new fingerprint, discarding
				// what had been downloaded so far.
				throw new CannotResumePartialCachedDownloadException("File has been modified since last cached content was downloaded",
						harJson);
			}
			// A 416 on a resume with a fingerprint gets the resume-specific exception. Without a
			// fingerprint, the range failure is reported as a general HTTP error.
			if (offset > 0 && statusCode == HttpStatus.SC_REQUESTED_RANGE_NOT_SATISFIABLE) {
				// Requested invalid range
				final String message = "Could not start reading from required offset in remote file";
				if (fingerprint != null) {
					// This is a special exception type indicating that we may make another
					// request for this URI without a fingerprint
					throw new CannotResumePartialCachedDownloadException("Could not start reading from required offset in remote file",
							harJson);
				} else {
					// Just a generic I/O error (we requested a range that
					// was
					// not satisfiable, even though we're not resuming a
					// partial
					// download at all). Something's wrong with the
					// server.
					throw new HttpFileSystemException("Could not start reading from required offset in remote file", harJson);
				}
			}
			// A 304 is accepted only when conditional headers were actually sent, that is with a
			// fingerprint and offset 0.
			checkResponse(response, fingerprint != null && offset == 0);
			final HttpEntity entity = response.getEntity();

			final boolean wasNotModified = statusCode == 304;

			// Should always get an entity even if response is not OK
			if (entity == null && !wasNotModified) {
				throw new HttpFileSystemException("No entity found in GET response", harJson);
			}
			// The body is released and null returned to mark the not-modified case for the caller.
			if (wasNotModified) {
				closeResponse(response);
				return null;
			}

			final InputStream inputStream = response.getEntity().getContent();
			final FileInfo fileInfo = new FileInfo();
			initFileInfoFromResponse(options.getFieldsInterestedIn(), response, fileInfo);
			// With 206, Content-Length covers only the returned range, so the offset is added
			// back. Offset 1000 with Content-Length 500 gives a total of 1500.
			if (offset > 0 && fileInfo.hasField(FileInfoField.LENGTH) && statusCode == HttpStatus.SC_PARTIAL_CONTENT) {
				// Content-Length only 206 PARTIAL CONTENT relates to the
				// range requested. We are interested in the total length of
				// the data, so take the returned length and add the hopefully
				// skipped offset to it.
				fileInfo.setLength(fileInfo.getLength() + offset);
			}
			final byte[] newFingerprint = options.wantsFingerprint() ? Fingerprint.getFromResponse(response) : null;
			// A 200 to a Range request means the server ignored the range and sent the whole file.
			// Skipping offset bytes realigns the stream; for offset 1000, the first 1000 bytes are
			// discarded.
			if (offset > 0 && statusCode == HttpStatus.SC_OK) {
				// We wanted skip until offset but we got the file from the
				// very beginning. Adjust the input stream.
				LOG.info("Asked server to retreive data at offset " + offset + " but it sent the file contents from the beginning instead");
				FileUtilities.skipBytes(inputStream, offset);
			}
			// On success the response is not closed here; the wrapper ties it to the stream the
			// caller now owns.
			final InputStream wrappedInputStream = new CloseResponseIfClosedBeforeAllContentReadInputStream(inputStream, response);
			return new FileContents(wrappedInputStream, fileInfo, newFingerprint, 0);
		} catch (final IllegalStateException e) {
			// This should never happen..
			assert nick(false);
			LOG.error(e);
			closeResponse(response);
			throw new HttpFileSystemException(e.getMessage(), harJson, e);
		} catch (final IOException e) {
			closeResponse(response);
			throw new HttpFileSystemException(e.getMessage(), harJson, e);
		}
	}

	/**
	 * Used by the HEAD paths, which never send cache information, so a 304 there is an error.
	 */
	private void checkResponseAndCloseOnError(HttpResponse response) throws IOException {
		try {
			checkResponse(response, false);
		} catch (final IOException e) {
			closeResponse(response);
			throw e;
		}
	}

	/**
	 * Accepts 200–299, and 304 only when sentCacheInformation is true. A 404 becomes
	 * FileNotFoundException; any other status, such as 301, 403 or 500, becomes an IOException
	 * carrying the reason phrase.
	 */
	private void checkResponse(HttpResponse response, boolean sentCacheInformation) throws IOException {
		final StatusLine statusLine = response.getStatusLine();
		final int statusCode = statusLine.getStatusCode();
		if (statusCode == HttpStatus.SC_NOT_FOUND) {
			throw new FileNotFoundException(statusLine.getReasonPhrase());
		} else if (statusCode == HttpStatus.SC_NOT_MODIFIED) {
			if (sentCacheInformation) {
				// OK
				return;
			}
			throw new IOException("Server reported file is not modified but we sent no cache information to it");
		} else if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_MULTIPLE_CHOICES) {
			return;
		}
		throw new IOException(statusLine.getReasonPhrase());
	}

	/**
	 * Releases a response by closing its entity's content stream. Errors are swallowed because
	 * most calls run on cleanup or error paths.
	 */
	private void closeResponse(HttpResponse response) {
		final HttpEntity entity = response.getEntity();
		if (entity != null) {
			try {
				final InputStream inputStream = entity.getContent();
				inputStream.close();
			} catch (IllegalStateException | IOException e) {
			}
		}
	}

	/**
	 * Applies the timeouts, then lets the authenticator registered for the path, if any, add its
	 * headers. The authenticator receives both the full path and the part below its registration
	 * point. Authenticator errors propagate before anything is sent.
	 */
	private CloseableHttpResponse execute(HttpRequestBase request, FilePath filePath) throws ClientProtocolException, IOException {
		request.setConfig(createRequestConfig());
		final RegisteredObjectAndPathBelowRegistrationPoint<HTTPRequestFilePathAuthenticator> registeredAuthenticator = mAuthenticators
				.getRegisteredObjectAndPathBelowRegistrationPoint(filePath);
		if (registeredAuthenticator != null) {
			final FilePath pathBelowRegistrationPoint = registeredAuthenticator.getPathBelowRegistrationPoint();
			final HTTPRequestFilePathAuthenticator authenticator = registeredAuthenticator.getRegisteredObject();
			authenticator.addAuthenticationHeaders(request, filePath, pathBelowRegistrationPoint);
		}
		return mClient.execute(request);
	}

	private RequestConfig createRequestConfig() {
		final RequestConfig.Builder configBuilder = RequestConfig.custom();
		// Don't want to receive gzip data, we won't be 100% sure if
		// the content length was known since it would always contain the length
		// of the gzip stream, not the data within.
		configBuilder.setContentCompressionEnabled(false);
		configBuilder.setConnectionRequestTimeout(CONNECTION_REQUEST_TIMEOUT_MS).setConnectTimeout(CONNECTION_TIMEOUT_MS)
		.setSocketTimeout(SOCKET_TIMEOUT_MS);
		return configBuilder.build();
	}

	@Override
	public boolean register(FilePath filePath, Object object) {
		if (object instanceof HTTPRequestFilePathAuthenticator) {
			mAuthenticators.register(filePath, (HTTPRequestFilePathAuthenticator) object);
			return true;
		} else if (object instanceof UsernameAndPasswordFilePathAuthenticator) {
			mAuthenticators.register(filePath, new BasicHTTPRequestAuthenticator((UsernameAndPasswordFilePathAuthenticator) object));
			return true;
		}
		return super.register(filePath, object);
	}

	/**
	 * Although declared last, it is initialised before the constructor body runs, so register and
	 * execute can always use it.
	 */
	private final FilePathObjectRegistry<HTTPRequestFilePathAuthenticator> mAuthenticators = new FilePathObjectRegistry<>();
}
