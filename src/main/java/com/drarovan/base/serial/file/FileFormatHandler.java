package com.drarovan.base.serial.file;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectSerializer;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSerialFileProject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Base handler binding one FileFormat to objects of type T. Subclasses supply
 * readObject(ObjectInput) and createObjectSerializer. Every other read and write overload ends up
 * in the stream-based readObject or writeObject.
 */
public abstract class FileFormatHandler<T> {

	/**
	 * This is a per-thread stack rather than one field. A file read started during another read
	 * restores the outer file when it ends, and threads never see each other's files.
	 */
	private static final ThreadLocal<Stack<VFSFile>> CURRENTLY_READ_FILES = new ThreadLocal<Stack<VFSFile>>() {

		@Override
		protected Stack<VFSFile> initialValue() {
			return new Stack<>();
		}
	};

	/**
	 * The format is required; the only check is an assertion.
	 */
	public FileFormatHandler(FileFormat fileFormat) {
		assert BaseSerialFileProject.nick(fileFormat != null);
		mFileFormat = fileFormat;
	}

	public FileFormat getFileFormat() {
		return mFileFormat;
	}

	/**
	 * Returns the file that is currently read from on this thread, or null if
	 * no file is being read.
	 */
	public static VFSFile getCurrentlyReadFile() {
		Stack<VFSFile> files = CURRENTLY_READ_FILES.get();
		if (files.isEmpty()) {
			return null;
		} else {
			return files.peek();
		}
	}

	public final T readObject(VFSFile file) throws SerializationException, IOException {
		return readObject(file, null);
	}

	public final FileContents<T> readContents(VFSFile file) throws SerializationException, IOException {
		final Map<String, Object> metadata = new HashMap<>();
		final T object = readObject(file, metadata);
		return new FileContents<>(object, metadata);
	}

	public final FileContents<T> readContents(File file) throws SerializationException, IOException {
		return readContents(VFSFile.getRequired(file));
	}

	/**
	 * Reads the file and returns the object from the file.
	 * 
	 * @param file
	 *            The file to read from
	 * @param metadata
	 *            Optional map. If not null, it will contain the meta data
	 *            found in the file after this method has returned.
	 * @return The deserialized object.
	 * @throws IOException
	 * @throws SerializationException
	 */
	public final T readObject(VFSFile file, Map<String, Object> metadata) throws IOException, SerializationException {
		assert BaseSerialFileProject.nick(file != null);

		Stack<VFSFile> files = CURRENTLY_READ_FILES.get();
		// Pushed before the stream is opened, so getCurrentlyReadFile returns this file during
		// deserialization and in both afterReadFromFile hooks.
		files.push(file);
		assert BaseSerialFileProject.nick(file == getCurrentlyReadFile());

		InputStream input;
		try {
			input = file.createInputStream();
		} catch (IOException | RuntimeException e) {
			files.pop();
			throw e;
		}
		try {
			T object = readObject(input, metadata);
			// The VFS hook always runs. The java.io.File hook runs only when the VFS file maps to
			// a native file.
			afterReadFromFile(object, file);
			final File nativeFile = file.asFile();
			if (nativeFile != null) {
				afterReadFromFile(object, nativeFile);
			}
			return object;
		} finally {
			// Closing and popping happen in finally, so a failed read still removes its entry and
			// leaves the stack as it was before the call.
			input.close();
			files.pop();
		}
	}

	protected void afterReadFromFile(T object, VFSFile file) {
	}

	protected void afterReadFromFile(T object, File file) {
	}

	/**
	 * Reads the file and returns the object from the file.
	 * 
	 * @param file
	 *            The file to read from
	 * @param metadata
	 *            Optional map. If not null, it will contain the meta data
	 *            found in the file after this method has returned.
	 * @return The deserialized object.
	 * @throws IOException
	 * @throws SerializationException
	 */
	public final T readObject(File file, Map<String, Object> metadata) throws IOException, SerializationException {
		return readObject(VFSFile.getRequired(file), metadata);
	}

	/**
	 * Reads the file and returns the object from the file.
	 * 
	 * @param file
	 *            The file to read from
	 * @return The deserialized object.
	 * @throws IOException
	 * @throws SerializationException
	 */
	public final T readObject(File file) throws IOException, SerializationException {
		return readObject(file, null);
	}

	/**
	 * Deserializes the data from an input stream and returns the deserialized
	 * object.
	 * 
	 * @return the deserialized object.
	 * @throws IOException
	 * @throws SerializationException
	 */
	public final T readObject(InputStream input) throws IOException, SerializationException {
		return readObject(input, null);
	}

	/**
	 * Deserializes the data from an input stream and returns the deserialized
	 * object.
	 * 
	 * @param metadata
	 *            Optional parameter. If not null, it will contain the meta
	 *            data found in the file after this method has returned.
	 * @return the deserialized object.
	 * @throws IOException
	 * @throws SerializationException
	 */
	public final T readObject(InputStream input, Map<String, Object> metadata)
	    throws IOException, SerializationException {
		// A private map is substituted so the format and ObjectWithMetaData always get a non-null
		// map. A caller passing null simply never sees the metadata.
		if (metadata == null) {
			metadata = new HashMap<>();
		}
		ObjectInput objectInput = getObjectInput(input, metadata);

		try {
			final T result = readObject(objectInput);
			// afterRead runs before file metadata is attached, so the hook cannot see that
			// metadata on the object.
			afterRead(result);
			if (result instanceof ObjectWithMetaData) {
				rememberMetaDataReadFromFile(metadata, (ObjectWithMetaData) result);
			}
			return result;
		} finally {
			objectInput.close();
		}
	}

	protected ObjectInput getObjectInput(InputStream inputStream, Map<String, Object> metadata)
	    throws SerializationException, IOException {
		return mFileFormat.getObjectInput(inputStream, metadata);
	}

	protected void afterRead(T object) {
	}

	public abstract T readObject(ObjectInput objectInput) throws IOException, SerializationException;

	protected void rememberMetaDataReadFromFile(Map<String, Object> metaDataReadFromFile,
	    ObjectWithMetaData objectWithMetaData) throws MetaDataValueException {
		objectWithMetaData.setFileMetaData(metaDataReadFromFile);
	}

	public final T readObject(byte[] fileData) throws SerializationException, IOException {
		return readObject(fileData, null);
	}

	public final T readObject(byte[] fileData, Map<String, Object> metadata) throws SerializationException,
	    IOException {
		return readObject(new ByteArrayInputStream(fileData), metadata);
	}

	/**
	 * Writes the object with attached meta data.
	 */
	public final void writeContents(FileContents<T> fileContents, VFSFile file) throws IOException {
		writeObject(fileContents.getObject(), file, fileContents.getMetadata());
	}

	/**
	 * Writes the object with attached meta data.
	 */
	public final void writeContents(FileContents<T> fileContents, OutputStream output) throws IOException {
		writeObject(fileContents.getObject(), output, fileContents.getMetadata());
	}

	public final void writeObject(T object, VFSFile file, Map<String, Object> additionalMetaData) throws IOException {
		assert BaseSerialFileProject.nick(object != null);
		assert BaseSerialFileProject.nick(file != null);
		final OutputStream output = file.createOutputStream();
		try {
			writeObject(object, output, additionalMetaData);
		} finally {
			output.close();
		}
	}

	public final void writeObject(T object, VFSFile file) throws IOException {
		// Both an empty map and null (see the File overload below) are accepted as "no extra
		// metadata".
		writeObject(object, file, Collections.EMPTY_MAP);
	}

	public final void writeContents(FileContents<T> fileContents, File file) throws IOException {
		writeObject(fileContents.getObject(), file, fileContents.getMetadata());
	}

	public final void writeObject(T object, File file, Map<String, Object> additionalMetaData) throws IOException {
		writeObject(object, VFSFile.get(file), additionalMetaData);
	}

	public final void writeObject(T object, File file) throws IOException {
		writeObject(object, file, null);
	}

	public final void writeObject(T object, OutputStream output, Map<String, Object> metadata) throws IOException {
		assert BaseSerialFileProject.nick(object != null);
		assert BaseSerialFileProject.nick(output != null);
		// A fresh map keeps the caller's map unmodified and accepts null. The object's own
		// metadata is added after the caller's, so on an equal key the object's value wins.
		final Map<String, Object> actualMetadata = new HashMap<>();
		if (metadata != null) {
			actualMetadata.putAll(metadata);
		}
		addMetadata(object, actualMetadata);
		mFileFormat.writeObject(createObjectSerializer(object), output, actualMetadata);
	}

	protected void addMetadata(T object, Map<String, Object> metadata) {
		// Only ObjectWithMetaData contributes metadata; other objects add nothing.
		if (object instanceof ObjectWithMetaData) {
			final ObjectWithMetaData objectWithMetadata = (ObjectWithMetaData) object;
			metadata.putAll(objectWithMetadata.getFileMetaData());
		}
	}

	public final byte[] asByteArray(T object) {
		// 2000 is only the initial capacity; the buffer grows as needed.
		final ByteArrayOutputStream outputStream = new ByteArrayOutputStream(2000);
		try {
			writeObject(object, outputStream, null);
		} catch (IOException e) {
			// This method declares no checked exceptions, so any IOException from writing is
			// rethrown as an IllegalStateException.
			throw new IllegalStateException(e);
		}
		return outputStream.toByteArray();
	}

	protected abstract ObjectSerializer createObjectSerializer(T object);

	private final FileFormat mFileFormat;

}
