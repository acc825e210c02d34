/*
 * Holds, in final fields, what opening a file for reading returns: the stream, its FileInfo, an
 * optional fingerprint, and an expiry time for which 0 means unknown. The shorter constructors
 * chain to the four-argument one, filling in null for the fingerprint, 0 for the expiry time and
 * an empty FileInfo where these are not given.
 */
package com.drarovan.base.vfs;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.InputStream;

public class FileContents
{
	public FileContents(InputStream inputStream, FileInfo fileInfo, byte[] fingerprint, long expiryTime) {
		assert BaseVfsCoreProject.nick(inputStream != null);
		assert BaseVfsCoreProject.nick(fileInfo != null);
		mInputStream = inputStream;
		mFileInfo = fileInfo;
		mFingerprint = fingerprint;
		mExpiryTime = expiryTime;
	}

	public FileContents(InputStream inputStream, FileInfo fileInfo, byte[] fingerprint) {
		this(inputStream, fileInfo, fingerprint, 0L);
	}

	public FileContents(InputStream inputStream, FileInfo fileInfo, long expiryTime) {
		this(inputStream, fileInfo, null, expiryTime);
	}

	public FileContents(InputStream inputStream, FileInfo fileInfo) {
		this(inputStream, fileInfo, null, 0L);
	}

	public FileContents(InputStream inputStream) {
		// The new FileInfo provides no fields, so its accessors trip their assertions if they are
		// read without a hasField check first.
		this(inputStream, new FileInfo());
	}

	public InputStream getInputStream() {
		return mInputStream;
	}

	public FileInfo getFileInfo() {
		return mFileInfo;
	}

	public byte[] getFingerprint() {
		return mFingerprint;
	}

	public boolean isExpiryTimeKnown() {
		return mExpiryTime != 0L;
	}

	public long getExpiryTime() {
		return mExpiryTime;
	}

	private final InputStream mInputStream;
	private final byte[] mFingerprint;
	private final FileInfo mFileInfo;
	private final long mExpiryTime;
}
