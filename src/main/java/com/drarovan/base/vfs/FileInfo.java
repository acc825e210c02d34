package com.drarovan.base.vfs;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

/**
 * List of file information that is provided by a file system.
 * <p>
 * This is more or less a C-style struct that stores the results.
 * The field values are only valid if the respective
 * particular file system has actually populated the field.
 * Code that accesses this object should first check
 * for the availability of the required fields to make sure the field value
 * actually contains useful values.
 * <p>
 * The availability can be checked using {@link #hasField(FileInfoField)}.
 * An assertion is thrown if an accessor is used to read a property
 * that has not been initialized through a matching setter.
 * <p>
 * Code that can work with information from different file systems, such as
 * an {@link EmptyFileSystem}, should not assume that certain fields will always be available.
 * This can be done using various {@link #hasField} styled functions.
 * Alternatively, it is also supported to use
 * {@link #checkHasFields(Set)} to seek confirmation that the fields
 * have been provided as expected.
 *
 * @see FileSystem#getFileInfo
 */
public class FileInfo
{
	/**
	 * List of all the fields that are available for the current object.
	 * It is automatically updated through all setters.
	 */
	public EnumSet<FileInfoField> getProvidedFields() {
		// This is the live set, not a copy. Changing it changes what hasField and the getters
		// accept.
		return mProvidedFields;
	}

	/**
	 * Returns whether the specific field is present.
	 *
	 * @param field The requested field to test for.
	 * @return Whether it is available
	 */
	public boolean hasField(FileInfoField field) {
		return mProvidedFields.contains(field);
	}

	/**
	 * Check if all the specified fields are available/provided
	 *
	 * @param requiredFields The requested fields
	 * @return {@code true} if all of the fields are available.
	 */
	public boolean hasFields(Set<FileInfoField> requiredFields) {
		// An empty set of required fields counts as satisfied.
		for (FileInfoField field : requiredFields) {
			if (!hasField(field)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Return the difference "all the specified fields - all the available fields"
	 *
	 * @return A new set of the required fields that have not been provided.
	 */
	public Set<FileInfoField> getMissingFields(Set<FileInfoField> requiredFields) {
		// Always a new set, and empty when every required field is present.
		final EnumSet<FileInfoField> missingFields = EnumSet.noneOf(FileInfoField.class);
		for (FileInfoField field : requiredFields) {
			if (!hasField(field)) {
				missingFields.add(field);
			}
		}

		return missingFields;
	}

	/**
	 * Checks that all the provided fields are available. Will throw an {@link IOException}
	 * when at least a single field is missing.
	 *
	 * @param requiredFields The collection of fields that are selected.
	 * @throws IOException An exception is thrown when at least a single field is missing.
	 */
	public void checkHasFields(Set<FileInfoField> requiredFields) throws IOException {
		for (FileInfoField field : requiredFields) {
			// Stops at the first missing field in the iteration order of the given set. The
			// message names only that field.
			checkHasField(field);
		}
	}

	/**
	 * Checks that the provided fields is available. Will throw an {@link IOException}
	 * when missing.
	 *
	 * @param field The field to expect in this {@link FileInfo} instance
 	 * @throws IOException that is used to indicate that the required field has not been provided.
	 */
	public void checkHasField(FileInfoField field) throws IOException {
		if (!hasField(field)) {
			throw new IOException("Required field " + field.getName() + " was not provided");
		}
	}

	/**
	 * Clears all the set fields and empty the instance.
	 * Use that to create an instance that can be re-used for different calls
	 */
	public void clear() {
		// The values are reset as well as the field set, so a reused instance never carries stale
		// values from an earlier call.
		mProvidedFields.clear();
		mIsFile = false;
		mIsDirectory = false;
		mLastModifiedTime = 0L;
		mLength = 0L;
		mCanRead = false;
		mCanWrite = false;
	}


	// **************************************************
	// Basic members
	// **************************************************

	/**
	 * Check if the requested path is actually a file.
	 *
	 * @return {@code true} if it is a file, {@code false} if it is not.
	 */
	public boolean isFile() {
		// The presence check runs only when assertions are enabled. Without it, an unset field
		// silently returns false or 0.
		assert BaseVfsCoreProject.nick(hasField(FileInfoField.IS_FILE));
		return mIsFile;
	}

	/**
	 * Set whether the current file is actually a file or not.
	 *
	 * @param value The value that should be returned in the future
	 */
	public void setIsFile(boolean value) {
		mProvidedFields.add(FileInfoField.IS_FILE);
		mIsFile = value;
	}

	/**
	 * Check if the requested path is actually a directory or not.
	 *
	 * @return {@code true} if it is an existing directory, {@code false} if it is not.
	 */
	public boolean isDirectory() {
		assert BaseVfsCoreProject.nick(hasField(FileInfoField.IS_DIRECTORY));
		return mIsDirectory;
	}

	/**
	 * Set whether the path points to an existing directory or not.
	 *
	 * @param value The value that should be returned in the future
	 */
	public void setIsDirectory(boolean value) {
		mProvidedFields.add(FileInfoField.IS_DIRECTORY);
		mIsDirectory = value;
	}

	/**
	 * Returns the length of the file in bytes
	 */
	public long getLength() {
		assert BaseVfsCoreProject.nick(hasField(FileInfoField.LENGTH));
		return mLength;
	}

	/**
	 * Sets the length of a file.
	 *
	 * @param length The length of the corresponding file
	 */
	public void setLength(long length) {
		// A negative length is rejected only when assertions are enabled.
		assert BaseVfsCoreProject.nick(length >= 0);
		mProvidedFields.add(FileInfoField.LENGTH);
		mLength = length;
	}

	/**
	 * Get the last modified time of the current resource
	 */
	public long getLastModifiedTime() {
		assert BaseVfsCoreProject.nick(hasField(FileInfoField.LAST_MODIFIED_TIME));
		return mLastModifiedTime;
	}

	/**
	 * Set the last modified time of the current resource
	 *
	 * @param value The value to return in the future
	 */
	public void setLastModifiedTime(long value) {
		// Any value is stored, 0 included. Whether the time is valid is tracked by the field set,
		// not by the value.
		mProvidedFields.add(FileInfoField.LAST_MODIFIED_TIME);
		mLastModifiedTime = value;
	}

	/**
	 * Probe whether the contents of the current resource can be accessed.
	 *
	 * @return {@code true} if read access is possible
	 */
	public boolean canRead() {
		assert BaseVfsCoreProject.nick(mProvidedFields.contains(FileInfoField.CAN_READ));
		return mCanRead;
	}

	/**
	 * Sets if the resource can be read.
	 *
	 * @param value The value to return in the future
	 */
	public void setCanRead(boolean value) {
		mProvidedFields.add(FileInfoField.CAN_READ);
		mCanRead = value;
	}

	/**
	 * Probe whether the current resource can be written.
	 *
	 * @return {@code true} if write access is possible
	 * @see #setCanWrite
	 */
	public boolean canWrite() {
		assert BaseVfsCoreProject.nick(mProvidedFields.contains(FileInfoField.CAN_WRITE));
		return mCanWrite;
	}

	/**
	 * Sets whether the resource can be written.
	 *
	 * @param value The value that should be returned in the future
	 */
	public void setCanWrite(boolean value) {
		mProvidedFields.add(FileInfoField.CAN_WRITE);
		mCanWrite = value;
	}

	/**
	 * Copy the values from another instance
	 *
	 * @param fileInfo What to copy from.
	 */
	public void copy(FileInfo fileInfo) {
		mProvidedFields.clear();
		// The whole field set is replaced, so a field set here earlier but absent in the source
		// becomes absent. Its value is still copied but cannot be read back.
		mProvidedFields.addAll(fileInfo.mProvidedFields);
		mIsFile = fileInfo.mIsFile;
		mIsDirectory = fileInfo.mIsDirectory;
		mLastModifiedTime = fileInfo.mLastModifiedTime;
		mLength = fileInfo.mLength;
		mCanRead = fileInfo.mCanRead;
		mCanWrite = fileInfo.mCanWrite;
	}

	/**
	 * This set decides which of the values below are valid; a getter for a field missing from it
	 * asserts.
	 */
	private EnumSet<FileInfoField> mProvidedFields = EnumSet.noneOf(FileInfoField.class);

	// **************************************************
	// Member Basic
	// **************************************************
	private boolean mIsFile;
	private boolean mIsDirectory;
	private long mLastModifiedTime;
	private long mLength;

	// **************************************************
	// Member Permissions
	// **************************************************
	private boolean mCanRead;
	private boolean mCanWrite;
}
