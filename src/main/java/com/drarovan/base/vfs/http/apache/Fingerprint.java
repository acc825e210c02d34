package com.drarovan.base.vfs.http.apache;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.vfs.InvalidFingerprintException;
import com.drarovan.projects.BaseVfsApacheHttpProject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

/**
 * A class which holds ETag and Last-Modified information formatted per RFC2616
 * for use in headers to check if information is newer than your cached version of said data.
 */
class Fingerprint {
	
/*---------------------------------------------------------------------------*\
 * STATIC METHODS
\*---------------------------------------------------------------------------*/
	/**
	 * Reconstructs the Fingerprint from the output of {@link #getBytes()}.
	 *
	 * @param data Provided bytes.
	 * @return A {@link Fingerprint} holding this data.
	 */
	public static Fingerprint load(byte[] data) throws InvalidFingerprintException {
		// The layout is a boolean flag, then the ETag string if the flag is set, then the same for
		// Last-Modified. Any bytes after that are not read.
		assert BaseVfsApacheHttpProject.nick(data != null);
		try {
			InputStream input = new ByteArrayInputStream(data);
			String eTag = null;
			String lastModified = null;
			
			boolean hasETag = BinaryIOUtilities.readBoolean(input);
			if (hasETag) {
				eTag = BinaryIOUtilities.readBinaryString(input);
			}
			
			boolean hasLastModified = BinaryIOUtilities.readBoolean(input);
			if (hasLastModified) {
				lastModified = BinaryIOUtilities.readBinaryString(input);
			}
			
			// Data with both flags false is rejected, because the constructor requires at least
			// one value.
			if (eTag != null || lastModified != null) {
				return new Fingerprint(eTag, lastModified);
			}
		} catch (IOException ioException) {
			throw new InvalidFingerprintException(ioException);
		}
		throw new InvalidFingerprintException("ETag or Last-Modified not found in cache token");
	}
	
	/**
	 * Reads from the {@link HttpResponse} if possible to access the Last-Modified and ETag header.
	 * <p>
	 * If at least one was found then creates the {@link Fingerprint} otherwise returns {@code null}
	 *
	 * @param response The {@link HttpResponse} to reads the headers from.
	 */
	public static Fingerprint createFromResponse(HttpResponse response) {
		String eTag = null;
		String lastModified = null;
		
		// Only the first header of each name is used.
		Header headerETag = response.getFirstHeader("ETag");
		if (headerETag != null) {
			eTag = headerETag.getValue();
		}
		
		Header headerLastModified = response.getFirstHeader("Last-Modified");
		if (headerLastModified != null) {
			lastModified = headerLastModified.getValue();
		}
		// With neither validator there is nothing to compare a cached copy against, so null is
		// returned instead of a Fingerprint.
		if (eTag == null && lastModified == null) {
			return null;
		}
		return new Fingerprint(eTag, lastModified);
	}
	
	/**
	 * Reads from the {@link HttpResponse} if possible to access the Last-Modified and ETag header.
	 * <p>
	 * If at least one was found then creates the {@link Fingerprint} and returns the output of
	 * calling {@link #getBytes()}
	 * <p>
	 * If both headers were not found then returns {@code null}
	 *
	 * @param response The {@link HttpResponse} to reads the headers from.
	 */
	public static byte[] getFromResponse(HttpResponse response) {
		Fingerprint fingerprint = createFromResponse(response);
		return fingerprint != null ? fingerprint.getBytes() : null;
	}
	
/*---------------------------------------------------------------------------*\
 * INSTANCE FIELDS
\*---------------------------------------------------------------------------*/
	private final String mETag;
	private final String mLastModified;
	
/*---------------------------------------------------------------------------*\
 * INTERNAL INITIALIZERS
\*---------------------------------------------------------------------------*/
	private Fingerprint(String eTag, String lastModified) {
		assert BaseVfsApacheHttpProject.nick(eTag != null || lastModified != null);
		mETag = eTag;
		mLastModified = lastModified;
	}
	
/*---------------------------------------------------------------------------*\
 * INSTANCE METHODS
\*---------------------------------------------------------------------------*/
	/**
	 * Provide the ETAG and Last-Modified data in a format that can be saved to a cache and recreated.
	 *
	 * @return Bytes representing needed Cache-Tokens.
	 */
	public byte[] getBytes() {
		// 100 is only the initial capacity. The stream grows as needed.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(100);
		try {
			write(outputStream);
		} catch (IOException ioException) {
			// not expected when writing to an in memory OutputStream
			throw new IllegalStateException(ioException);
		}
		return outputStream.toByteArray();
	}
	
	/**
	 * Writes the ETAG and Last-Modified data in a format that can be read and recreated.
	 *
	 * @param output The stream to write the Cache-Tokens to.
	 */
	public void write(OutputStream output) throws IOException {
		// a presence flag followed by the ETag string, if present and not empty
		boolean hasETag = mETag != null && mETag.isEmpty() == false;
		// Empty strings are written as absent. A Fingerprint holding ETag "" and no Last-Modified
		// writes false, false, and load() rejects those bytes.
		BinaryIOUtilities.writeBoolean(output, hasETag);
		if (hasETag) {
			BinaryIOUtilities.writeBinaryString(output, mETag);
		}
		
		// a presence flag followed by the Last-Modified string, if present and not empty
		boolean hasLastModified = mLastModified != null && mLastModified.isEmpty() == false;
		BinaryIOUtilities.writeBoolean(output, hasLastModified);
		if (hasLastModified) {
			BinaryIOUtilities.writeBinaryString(output, mLastModified);
		}
	}
	
	/**
	 * Add the headers to the request based on any ETag or Last-Modified data in the fingerprint.
	 */
	public void addHeaders(HttpRequest request) {
		// Both conditional headers are sent when both values are held.
		if (mETag != null && mETag.isEmpty() == false) {
			request.addHeader("If-None-Match", mETag);
		}
		if (mLastModified != null && mLastModified.isEmpty() == false) {
			request.addHeader("If-Modified-Since", mLastModified);
		}
	}
	
	/**
	 * <p>Check if the data from that response should replace the data in the cache</p>
	 * <p>If ETag is present then use it, otherwise if Last-Modified is present use it.
	 *
	 * @return True if data should be replaced based on {@link HttpResponse} provided.
	 */
	public boolean isModified(HttpResponse response) {
		// The ETag takes precedence. While a non-empty ETag is held, Last-Modified is never
		// consulted. Comparison is exact string equality, so "\"abc\"" and "W/\"abc\"" count as
		// modified.
		if (mETag != null && mETag.isEmpty() == false) {
			Header requestETagHeader = response.getFirstHeader("ETag");
			if (requestETagHeader != null && mETag.equals(requestETagHeader.getValue())) {
				return false;
			}
			return true; // since no etag header in response or different, consider always modified
		} else if (mLastModified != null && mLastModified.isEmpty() == false) {
			Header requestLastModifiedHeader = response.getFirstHeader("Last-Modified");
			if (requestLastModifiedHeader != null && mLastModified.equals(requestLastModifiedHeader.getValue())) {
				return false;
			}
		}
		// Reached when neither value is usable, or when Last-Modified is missing from the response
		// or differs from it. Both cases are treated as modified.
		return true;
	}
}
