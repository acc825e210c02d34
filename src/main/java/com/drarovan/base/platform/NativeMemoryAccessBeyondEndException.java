/*
 * Raised when an access falls outside a native memory block; it records the block and whether the
 * access was a read.
 */
package com.drarovan.base.platform;

public class NativeMemoryAccessBeyondEndException extends NativeMemoryAccessException {
	public NativeMemoryAccessBeyondEndException(final NativeMemoryBlock memoryBlock,
												final boolean wasRead) {
		super(memoryBlock, "Read beyond end of native memory block", wasRead);
	}
}
