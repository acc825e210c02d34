/*
 * XORs each byte with two repeating keystreams built from a fixed key and an optional random salt
 * that is written before the data. Each created stream gets its own Cipher holding the positions,
 * so bytes must be handled strictly in order, and the same operation both ciphers and deciphers.
 * The output is the salt followed by one byte per input byte.
 */
package com.drarovan.base.cipher;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.projects.BaseIoProject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Random;

/**
 * Very non-secure way to provide obfuscation of data.
 */
public class RotatingXorCipherFormat extends CipherFormat {

	/**
	 * @param key
	 *            A secret key that should look "random". It must be at least 48 bytes long.
	 * @param saltLength
	 *            The length of the salt. If 0, no salt will be used.
	 */
	public RotatingXorCipherFormat(final byte[] key, final int saltLength) {
		assert BaseIoProject.nick(saltLength >= 0);
		if (key.length < MINIMUM_KEY_LENGTH)
			throw new IllegalArgumentException("Key too short");
		mKey = key;
		mSaltLength = saltLength;
	}

	@Override
	public InputStream createInputStream(final InputStream inputStream) throws IOException {
		final byte[] seed;
		if (mSaltLength > 0) {
			seed = new byte[mSaltLength];
			// The salt length is not stored in the data, so the reader must be built with the same
			// saltLength as the writer.
			BinaryIOUtilities.readReqBytes(inputStream, seed);
		} else
			seed = new byte[0];
		return new DecipherInputStream(inputStream, new Cipher(mKey, seed));
	}

	@Override
	public OutputStream createOutputStream(final OutputStream outputStream) throws IOException {
		final var seed = new byte[mSaltLength];
		if (mSaltLength > 0) {
			// A fresh salt per stream changes the second keystream each time the same data is
			// written.
			new Random().nextBytes(seed);
			outputStream.write(seed);
		}
		return new CipherOutputStream(outputStream, new Cipher(mKey, seed));
	}

	private static final int MINIMUM_KEY_LENGTH = 48;
	/** Number of leading key bytes that go into the second (salted) key; the rest form the first key. */
	private static final int KEY_SPLIT_LENGTH = 16;

	private static class Cipher {

		public Cipher(final byte[] key, final byte[] seed) {
			// Key 1 is the key minus its first 16 bytes, and key 2 is the salt followed by those
			// 16 bytes. Example: a 48-byte key with an 8-byte salt gives key 1 of 32 bytes and key
			// 2 of 24.
			mKey1 = Arrays.copyOfRange(key, KEY_SPLIT_LENGTH, key.length);
			mKey2 = new byte[seed.length + KEY_SPLIT_LENGTH];
			System.arraycopy(seed, 0, mKey2, 0, seed.length);
			System.arraycopy(key, 0, mKey2, seed.length, KEY_SPLIT_LENGTH);
		}

		public byte cipher(final byte b) {
			// Each time key 1 wraps around, the rotation applied to key 2 bytes grows by one; the
			// & 7 below keeps it within 0 to 7.
			if (mPos1 >= mKey1.length) {
				mPos1 = 0;
				mShift1++;
			}
			if (mPos2 >= mKey2.length)
				mPos2 = 0;

			return (byte)(b ^ mKey1[mPos1++] ^ rotateRight(mKey2[mPos2++], mShift1 & 7));
		}

		public byte decipher(final byte b) {
			// XOR with the same keystream undoes itself, provided the deciphering Cipher starts at
			// the same positions with the same salt.
			return cipher(b); // Symmetrical operation
		}

		private byte rotateRight(final byte b, final int shift) {
			// Example: 0x81 rotated by 1 gives 0x40 | 0x80 = 0xC0. With shift 0, the left shift by
			// 8 only sets bits that the byte cast drops, so the value is unchanged.
			return (byte)((b & 0xFF) >>> shift | (b & 0xFF) << 8 - shift);
		}

		private final byte[] mKey1;
		private final byte[] mKey2;

		private int mPos1;
		private int mPos2;
		private int mShift1;

	}

	private static class CipherOutputStream extends OutputStream {

		public CipherOutputStream(final OutputStream delegate, final Cipher cipher) {
			mOutputStream = delegate;
			mCipher = cipher;
		}

		@Override
		public void write(final int b) throws IOException {
			final byte cyphered = mCipher.cipher((byte)(b & 0xFF));
			mOutputStream.write(Byte.toUnsignedInt(cyphered));
		}

		@Override
		public void flush() throws IOException {
			mOutputStream.flush();
		}

		@Override
		public void close() throws IOException {
			mOutputStream.close();
		}

		private final OutputStream mOutputStream;
		private final Cipher mCipher;

	}

	private static class DecipherInputStream extends InputStream {

		public DecipherInputStream(final InputStream inputStream, final Cipher cipher) {
			mInputStream = inputStream;
			mCipher = cipher;
		}

		@Override
		public int read() throws IOException {
			final int cipheredByte = mInputStream.read();
			if (cipheredByte == -1)
				return -1;
			return Byte.toUnsignedInt(mCipher.decipher((byte)(cipheredByte & 0xFF)));
		}

		@Override
		public void close() throws IOException {
			mInputStream.close();
		}

		private final InputStream mInputStream;
		private final Cipher mCipher;

	}

	private final byte[] mKey;
	private final int mSaltLength;

}
