/*
 * Identity format shared through one instance: streams pass through unwrapped, and cipher and
 * decipher return the very array given, so changing the result also changes the input.
 */
package com.drarovan.base.cipher;

import java.io.InputStream;
import java.io.OutputStream;

public class NoCipherFormat extends CipherFormat {

	public static NoCipherFormat getInstance() {
		return INSTANCE;
	}

	@Override
	public InputStream createInputStream(final InputStream inputStream) {
		return inputStream;
	}

	@Override
	public OutputStream createOutputStream(final OutputStream outputStream) {
		return outputStream;
	}

	@Override
	public byte[] cipher(final byte[] bytes) {
		return bytes;
	}

	@Override
	public byte[] decipher(final byte[] cipheredBytes) {
		return cipheredBytes;
	}

	private static final NoCipherFormat INSTANCE = new NoCipherFormat();

}
