package com.drarovan.base.platform;

public class NativeMemoryDisposedException extends NativeMemoryAccessException {
	public NativeMemoryDisposedException(final NativeMemoryBlock memoryBlock,
												final boolean wasRead) {
		super(memoryBlock, "Read from native memory block that has been disposed", wasRead);
	}
}
