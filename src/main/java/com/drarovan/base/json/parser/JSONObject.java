package com.drarovan.base.json.parser;

import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.base.vfs.VFSFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Base for objects that save themselves as JSON. Subclasses add their fields in initObjectElement,
 * and are read back through a JSONObjectCreator or a class.
 */
public abstract class JSONObject
{
	/**
	 * Loads a JSON object from a UTF-8 file
	 *
	 * @param src  The file to load
	 * @param clazz    The class type to map  
	 * 
	 * @return The created (and deserialized) instance
	 * 
	 * @throws IOException  On I/O failure when parsing the stream
	 * @throws JSONException  On JSON syntax error
	 */
	public static <T> T loadUTF8(VFSFile src, Class<T> clazz) throws IOException, JSONException
	{
		return load(src, StandardCharsets.UTF_8, objectElement -> objectElement.createObject(clazz));
	}
	

	/**
	 * Loads a JSON object from a UTF-8 file
	 *
	 * @param src  The file to load
	 * @param objectCreator    The object creator to use  
	 * 
	 * @return The created (and deserialized) instance
	 * 
	 * @throws IOException  On I/O failure when parsing the stream
	 * @throws JSONException  On JSON syntax error
	 */
	public static <T> T loadUTF8(VFSFile src, JSONObjectCreator<T> objectCreator) throws IOException, JSONException
	{
		return load(src, StandardCharsets.UTF_8, objectCreator);
	}


	/**
	 * Loads a JSON object from a file
	 *
	 * @param src  The file to load
	 * @param charset      The character set to use when parsing the file
	 * @param clazz    The class to create instances of  
	 * 
	 * @return The created (and deserialized) instance
	 * @throws JSONException        On JSON syntax error
	 * @throws IOException           On I/O failure when parsing the stream
	 */
	public static <T> T load(
			VFSFile src, Charset charset, Class<T> clazz)
			throws JSONException, IOException
	{
		return load(src, charset, objectElement -> objectElement.createObject(clazz));
	}


	/**
	 * Loads a JSON object from a file
	 *
	 * @param src  The file to load
	 * @param charset      The character set to use when parsing the file
	 * @param objectCreator    The object creator to use  
	 * 
	 * @return The created (and deserialized) instance
	 * @throws JSONException        On JSON syntax error
	 * @throws IOException           On I/O failure when parsing the stream
	 */
	public static <T> T load(
			VFSFile src, Charset charset, JSONObjectCreator<T> objectCreator)
			throws IOException, JSONException
	{
    	Reader streamReader = TextDecodingUtilities.createReader(src.createInputStream(), charset, LineEndingStyle.UNIX);
    	try
    	{
    		return load(streamReader, objectCreator);
    	}
    	finally
    	{
    		// A failure while closing is ignored, so it never replaces the loaded result or the
    		// exception thrown by parsing.
    		try
			{
    			streamReader.close();
			}
    		catch (@SuppressWarnings("unused") IOException e)
			{
    			// ignore
			}
    	}
	}


	/**
	 * Loads a JSON object from a text stream
	 *
	 * @param input  An already-opened input stream
	 * 
	 * @return The created (and deserialized) instance
	 * 
	 * @throws JSONException        On JSON syntax error
	 * @throws IOException           On I/O failure when parsing the stream
	 */
	public static <T> T load(Reader input, Class<T> clazz)
			throws IOException, JSONException
	{
		return load(input, objectElement -> objectElement.createObject(clazz));
	}


	/**
	 * Loads a JSON object from a text stream
	 *
	 * @param input  An already-opened input stream
	 * 
	 * @return The created (and deserialized) instance
	 * 
	 * @throws JSONException        On JSON syntax error
	 * @throws IOException           On I/O failure when parsing the stream
	 */
	public static <T> T load(Reader input, JSONObjectCreator<T> creator)
			throws IOException, JSONException
	{
		// input is not closed here; the caller keeps ownership of it.
		final ObjectElement objectElement  = JSONParser.parseObjectOptBraces(input);
		return objectElement.createObject(creator);
	}


	/**
	 * Creates the object element corresponding to this object. A new element
	 * is created on each call and filled in by
	 * {@code initObjectElement(ObjectElement)}, which subclasses usually
	 * override instead of this method.
	 *
	 * @return The corresponding object element
	 */
	public ObjectElement createObjectElement()
	{
		// A fresh element is built on every call, so each save or toString reflects the current
		// field values.
		ObjectElement objectElement = new ObjectElement();
		initObjectElement(objectElement);
		return objectElement;
	}

	/**
	 * Initializes the specified object element by adding this object's fields
	 * to it. Overrides usually first delegate to
	 * {@code super.initObjectElement(objectElement)} and then add their own
	 * properties. This implementation adds nothing.
	 */
	protected void initObjectElement(ObjectElement objectElement) {
	}

	/**
	 * Serializes this object into the file, using either strict standard JSON
	 * or a more human-friendly interpretation which must nevertheless still
	 * be compatible with this JSON parser library.
	 *
	 * @param output   The file to write to
	 * @param strictJSONFormat  Whether to write strict standard JSON rather than
	 *                          the more lenient formats allowed by this library.
	 * 
	 * @throws IOException  On write I/O failure
	 */
	public void save(VFSFile output, boolean strictJSONFormat) throws IOException
	{
		// The stream is closed even if writing fails.
		OutputStream out = output.createOutputStream();
		try
		{
			writeFileContents(out, strictJSONFormat);
		}
		finally
		{
			out.close();
		}
	}

	
	/**
	 * Serializes this object into the file writer stream, using either strict standard JSON
	 * or a more human-friendly interpretation which must nevertheless still
	 * be compatible with this JSON parser library.
	 *
	 * @param output        The output writer; this method will not close it
	 * @param strictJSONFormat  Whether to write strict standard JSON rather than
	 *                          the more lenient formats allowed by this library.
	 * 
	 * @throws IOException  On write I/O failure
	 */
	public void writeFileContents(Writer output, boolean strictJSONFormat) throws IOException
	{
		final ObjectElement objectElement = createObjectElement();
		// Strict output is standard JSON. The lenient form is only meant to be read by this
		// library's own loader, so it should not be handed to other JSON parsers.
		if (strictJSONFormat)
		{
			objectElement.prettyPrint(output, strictJSONFormat);
		}
		else
		{
			objectElement.prettyPrintNoBraces(output, strictJSONFormat);
		}
	}

	
	/**
	 * Serializes this object into the file output stream, using either strict standard JSON
	 * or a more human-friendly interpretation which must nevertheless still
	 * be compatible with this JSON parser library.
	 *
	 * @param output        The output stream; this method will not close it
	 * @param strictJSONFormat  Whether to write strict standard JSON rather than
	 *                          the more lenient formats allowed by this library.
	 * 
	 * @throws IOException  On write I/O failure
	 */
	public void writeFileContents(OutputStream output, boolean strictJSONFormat) throws IOException
	{
		// Always UTF-8, matching loadUTF8. The wrapping writer is not closed, so output stays open
		// for the caller.
		writeFileContents(new OutputStreamWriter(output, StandardCharsets.UTF_8), strictJSONFormat);
	}


	/**
	 * Uses the lenient format, giving the same bytes that save(file, false) writes.
	 */
	public byte[] asByteArray()
	{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// ByteArrayOutputStream does not throw IOException itself, so the checked exception is
		// only rethrown as unchecked.
		try
		{
			writeFileContents(outputStream, false);
			return outputStream.toByteArray();
		}
		catch (IOException e)
		{
			// This should never happen
			throw new IllegalStateException(e);
		}
	}

	
	@Override
	public String toString()
	{
		// Builds and prints a fresh element tree on each call, using the non-strict format.
		return createObjectElement().asJSON();
	}
}
