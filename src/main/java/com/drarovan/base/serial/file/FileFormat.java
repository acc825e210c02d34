package com.drarovan.base.serial.file;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectSerializer;
import com.drarovan.base.serial.SerializationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * A file format that FileFormatHandler reads objects from and writes objects to, together with the
 * file's metadata. Nothing in this program defines a concrete format.
 */
public abstract class FileFormat {

	/**
	 * Reads the file header from the stream, puts the file's metadata into the map, and returns
	 * the input for the object that follows.
	 */
	public abstract ObjectInput getObjectInput(InputStream inputStream, Map<String, Object> metadata)
	    throws SerializationException, IOException;

	/**
	 * Writes the file header with the metadata, then the object.
	 */
	public abstract void writeObject(ObjectSerializer objectSerializer, OutputStream output, Map<String, Object> metadata)
	    throws IOException;
}
