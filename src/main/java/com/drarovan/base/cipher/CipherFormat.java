/*
 * Base for byte-stream ciphers: subclasses supply the two stream wrappers, and the reader, writer,
 * array and string helpers here build on them. Text is encoded and decoded with getCharset, UTF-8
 * unless a subclass overrides it, so writing and reading sides must use the same format class.
 * cipher and decipher run a whole array through in-memory streams.
 */
package com.drarovan.base.cipher;

import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.ReaderUtilities;
import com.drarovan.base.io.TextDecodingUtilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class CipherFormat {

	public abstract InputStream createInputStream(InputStream inputStream) throws IOException;

	public abstract OutputStream createOutputStream(OutputStream outputStream) throws IOException;

	public Reader createReader(final InputStream inputStream) throws IOException {
		return TextDecodingUtilities.createReader(createInputStream(inputStream), getCharset(), LineEndingStyle.SAME);
	}

	public Writer createWriter(final OutputStream outputStream) throws IOException {
		return new OutputStreamWriter(createOutputStream(outputStream), getCharset());
	}

	public byte[] cipherString(final String text) {
		final var encodedBytes = text.getBytes(getCharset());
		return cipher(encodedBytes);
	}

	public byte[] cipher(final byte[] bytes) {
		final var cipheredBytes = new ByteArrayOutputStream(bytes.length);
		// Writes to a ByteArrayOutputStream do not fail, so an IOException can only come from the
		// subclass's wrapper, and it is rethrown unchecked.
		try {
			final var outputStream = createOutputStream(cipheredBytes);
			outputStream.write(bytes);
			// Only flush is called, never close, so a wrapper must have handed every byte to
			// cipheredBytes by the time it is flushed.
			outputStream.flush();
		} catch (final IOException e) {
			// Should never happen
			throw new IllegalStateException(e);
		}
		return cipheredBytes.toByteArray();
	}

	public byte[] decipher(final byte[] cipheredBytes) throws IOException {
		final var input = createInputStream(new ByteArrayInputStream(cipheredBytes));
		final var decipheredOut = new ByteArrayOutputStream(cipheredBytes.length);
		// Reads one byte at a time until -1; an empty input gives an empty array.
		while (true) {
			final int decipheredByte = input.read();
			if (decipheredByte == -1)
				break;
			decipheredOut.write(decipheredByte);
		}
		return decipheredOut.toByteArray();
	}

	public String decipherString(final byte[] cipheredBytes) throws IOException {
		return ReaderUtilities.readText(createReader(new ByteArrayInputStream(cipheredBytes)), cipheredBytes.length);
	}

	protected Charset getCharset() {
		return StandardCharsets.UTF_8;
	}

}
