/*
 * Unchecked base for native memory access failures, so callers need not declare it. Each instance
 * keeps the block involved and a flag telling whether the failing access was a read or a write.
 */
package com.drarovan.base.platform;

public abstract class NativeMemoryAccessException extends RuntimeException {
	protected NativeMemoryAccessException(final NativeMemoryBlock memoryBlock,
										  final String message,
										  final boolean wasRead) {
		super(message);
		mMemoryBlock = memoryBlock;
		mWasRead = wasRead;
	}

	public NativeMemoryBlock getMemoryBlock() {
		return mMemoryBlock;
	}

	public boolean wasRead() {
		return mWasRead;
	}

	private final NativeMemoryBlock mMemoryBlock;
	private final boolean mWasRead;
}
