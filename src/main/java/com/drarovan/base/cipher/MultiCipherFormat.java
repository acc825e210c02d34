/*
 * Chooses among several formats by a one-byte index at the start of the data. Writing always emits
 * the configured index and then that format's output; reading takes the first byte to pick the
 * format for the rest. Data written earlier stays readable only while each format keeps its
 * position in the array.
 */
package com.drarovan.base.cipher;

import com.drarovan.projects.BaseIoProject;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes with one of several cipher formats, prefixing the data with the index of the format used.
 */
public class MultiCipherFormat extends CipherFormat {

	public static class InvalidCipherFormatException extends IOException {

		public InvalidCipherFormatException() {
			super("Invalid cipher format");
		}

	}

	public MultiCipherFormat(final CipherFormat[] cipherFormats, final int cipherFormatToWriteWithIndex) {
		// At most 255 formats, so the largest index, 254, fits in the single prefix byte.
		assert BaseIoProject.nick(cipherFormats.length > 0 && cipherFormats.length <= 255);
		assert BaseIoProject.nick(cipherFormatToWriteWithIndex >= 0 && cipherFormatToWriteWithIndex < cipherFormats.length);
		mCipherFormats = cipherFormats;
		mCipherFormatToWriteWithIndex = cipherFormatToWriteWithIndex;
	}

	public MultiCipherFormat(final List<CipherFormat> cipherFormats, final int cipherFormatToWriteWithIndex) {
		this(cipherFormats.toArray(new CipherFormat[cipherFormats.size()]), cipherFormatToWriteWithIndex);
	}

	public MultiCipherFormat(final List<CipherFormat> cipherFormats) {
		// The last format in the list is the one used for writing.
		this(cipherFormats, cipherFormats.size() - 1);
	}

	@Override
	public InputStream createInputStream(final InputStream inputStream) throws IOException {
		final int cipherFormatIndex = inputStream.read();
		if (cipherFormatIndex == -1)
			throw new EOFException();
		// read gives 0 to 255 here, so only the upper bound can actually fail.
		if (cipherFormatIndex < 0 || cipherFormatIndex >= mCipherFormats.length)
			throw new InvalidCipherFormatException();
		return mCipherFormats[cipherFormatIndex].createInputStream(inputStream);
	}

	@Override
	public OutputStream createOutputStream(final OutputStream outputStream) throws IOException {
		outputStream.write(mCipherFormatToWriteWithIndex);
		return mCipherFormats[mCipherFormatToWriteWithIndex].createOutputStream(outputStream);
	}

	public boolean isCiphered(final byte[] cipheredBytes) {
		// Array bytes are signed, so a first byte of 128 or more is negative and counts as not
		// ciphered. Only the prefix is checked, so plain data whose first byte is below the format
		// count also passes.
		return cipheredBytes.length > 0 && cipheredBytes[0] >= 0 && cipheredBytes[0] < mCipherFormats.length;
	}

	private final CipherFormat[] mCipherFormats;
	private final int mCipherFormatToWriteWithIndex;

}
