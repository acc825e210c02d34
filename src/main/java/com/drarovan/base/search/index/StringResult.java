/*
 * Reads one length-prefixed string record from an index's native memory stream and exposes it
 * either in place, as an address and byte length, or as a lazily decoded Java String. Call read()
 * first for each record: it notes where the bytes sit and skips past them. getValue() later seeks
 * back to decode them without disturbing the stream's current position.
 */
package com.drarovan.base.search.index;

import com.drarovan.base.allocation.RecyclingByteArrayAllocator;
import com.drarovan.base.platform.NativeMemoryInputStream;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.IOException;

public class StringResult {

	public StringResult(SearchContext context) {
		mContext = context;
		mInput = context.mInput;
		mBufferAddress = context.mMemoryBlock.getAddress();
	}

	/**
	 * Decodes at most once per read() and caches the result; a zero length gives the empty string
	 * without touching the stream.
	 */
	public String getValue() {
		if (mValue == null) {
			if (mLengthInBytes == 0) {
				String value = "";
				mValue = value;
				return value;
			} else {
				final RecyclingByteArrayAllocator allocator = mContext.getByteArrayAllocator();
				byte[] bytes = allocator.allocate(mLengthInBytes);
				try {
					// The shared stream has usually moved on to later records since read(), so the
					// position is saved here and restored after the bytes are copied.
					final long oldPosition = mInput.getPosition();
					mInput.setPosition(mOffset);
					mInput.read(bytes, 0, mLengthInBytes);
					mInput.setPosition(oldPosition);
					final String value = new String(bytes, 0, mLengthInBytes, SearchIndex.STRING_CHARSET);
					mValue = value;
					return value;
				}
				catch (IOException ex) {
					throw new IllegalStateException(ex);
				}
				finally {
					// The pooled buffer goes back to the allocator whether decoding succeeds or
					// throws.
					allocator.free(bytes);
				}
			}
		}
		return mValue;
	}

	public final void read() throws InvalidSearchIndexException, IOException {
		int charMask = mInput.readInt32();
		int length = mInput.readInt16();
		long position = mInput.getPosition();
		// The record is a 32-bit mask followed by a 16-bit length, which must be 0 to 1024 and fit
		// in the remaining bytes. Fields are assigned only after this check, so a rejected record
		// leaves the previous string's state untouched.
		if (length < 0 || length > 1024 || mInput.getRemainingBytes() < length) throw new InvalidSearchIndexException(
			"Invalid length for string " + length);
		mCharMask = charMask;
		mOffset = position;
		mLengthInBytes = length;
		mValue = null;
		// Example: a length of 12 read at position 100 moves the context to 112, just past the
		// string bytes.
		mContext.setPosition(position + length);
	}

	public long getStringPtr() {
		assert BaseSearchCoreProject.nick(mOffset >= 0);
		assert BaseSearchCoreProject.nick(mLengthInBytes >= 0);
		// Points straight into the native block without decoding, for example base address plus
		// offset 100.
		return mBufferAddress + mOffset;
	}

	public int getLengthInBytes() {
		assert BaseSearchCoreProject.nick(mOffset >= 0);
		assert BaseSearchCoreProject.nick(mLengthInBytes >= 0);
		return mLengthInBytes;
	}

	public int getCharMask() {
		return mCharMask;
	}

	@Override
	public String toString() {
		return getValue();
	}

	private final SearchContext mContext;
	private final NativeMemoryInputStream mInput;
	private final long mBufferAddress;
	private long mOffset = -1;
	private int mLengthInBytes = -1;
	private int mCharMask;
	private String mValue;

}
