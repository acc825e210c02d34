/*
 * Wraps a native semaphore that several processes can share by name. createServer makes a new
 * semaphore with a starting count and asks the native side for its name; another process passes
 * that name to createClient to open the same semaphore. Both paths keep only the native pointer
 * and name, and a zero pointer means the instance is disposed. After dispose, aquire throws,
 * tryAquire and timedAquire return false, and release does nothing.
 */
package com.drarovan.base.platform;

import com.drarovan.projects.BasePlatformProject;

import java.io.IOException;

/**
 * Use this class to create a named semaphore and share it with other processes.
 * The returned name can be sent to the other process.
 */
public class NamedSemaphore {
	public static NamedSemaphore createServer(final int initialValue) throws IOException {
		assert BasePlatformProject.nick(initialValue >= 0);
		
		// A zero pointer from the native side means creation failed and is turned into an
		// IOException.
		final long namedSemaphorePtr = createServerNative(initialValue);
		if (namedSemaphorePtr == 0) {
			throw new IOException("Could not create shared semaphore");
		}

		// The name is generated natively; it is the value clients need to open this semaphore.
		final String name = getName(namedSemaphorePtr);
		assert BasePlatformProject.nick(!name.isBlank());
		
		return new NamedSemaphore(namedSemaphorePtr, name);
	}

	private static native long createServerNative(int initialValue) throws IOException;
	private static native String getName(long namedSemaphorePtr);

	public static NamedSemaphore createClient(final String name) throws IOException {
		assert BasePlatformProject.nick(name != null);
		assert BasePlatformProject.nick(!name.isEmpty());
		
		final long namedSemaphorePtr = createClientNative(name);
		if (namedSemaphorePtr == 0) {
			throw new IOException("Could not create shared semaphore with name \"" + name + "\"");
		}
		
		return new NamedSemaphore(namedSemaphorePtr, name);
	}

	private static native long createClientNative(String name) throws IOException;
	
	private NamedSemaphore(final long namedSemaphorePtr, final String name) {
		assert BasePlatformProject.nick(namedSemaphorePtr != 0);
		assert BasePlatformProject.nick(name != null);
		assert BasePlatformProject.nick(!name.isBlank());
		mNamedSemaphorePtr = namedSemaphorePtr;
		mName = name;
	}
	
	public void dispose() {
		if (mNamedSemaphorePtr != 0) {
			// Copying and zeroing the field before the native call means a repeated dispose sees
			// zero and skips freeing the same pointer twice.
			final long namedSemaphorePtr = mNamedSemaphorePtr;
			mNamedSemaphorePtr = 0;
			dispose(namedSemaphorePtr);
		}
	}
	
	private static native void dispose(long namedSemaphorePtr);
	
	/**
	 * Throws instead of blocking when disposed, since there is no pointer left to wait on.
	 */
	public void aquire() throws IOException {
		if (mNamedSemaphorePtr == 0) {
			throw new IOException("Semaphore has been disposed");
		}
		aquire(mNamedSemaphorePtr);
	}
	
	public void release() {
		release(1);
	}
	
	/**
	 * Permits must be positive; a disposed semaphore silently ignores the release.
	 */
	public void release(final int permits) {
		assert BasePlatformProject.nick(permits > 0);
		if (mNamedSemaphorePtr != 0) {
			release(mNamedSemaphorePtr, permits);
		}
	}
	
	public boolean tryAquire() {
		if (mNamedSemaphorePtr == 0) {
			return false;
		}
		return tryAquire(mNamedSemaphorePtr);
	}
	
	/**
	 * The timeout is a fractional number of seconds, so 0.25 asks for a quarter-second wait; the
	 * result comes straight from the native call.
	 */
	public boolean timedAquire(final double timeoutInSeconds) {
		if (mNamedSemaphorePtr == 0) {
			return false;
		}
		return timedAquire(mNamedSemaphorePtr, timeoutInSeconds);
	}

	private static native void aquire(long namedSemaphorePtr) throws IOException;
	private static native void release(long namedSemaphorePtr, int permits);
	private static native boolean tryAquire(long namedSemaphorePtr);
	private static native boolean timedAquire(long namedSemaphorePtr, double timeoutInSeconds);

	public String getName() {
		return mName;
	}
	
	private final String mName;
	/**
	 * Not final because dispose resets it to zero.
	 */
	private long mNamedSemaphorePtr;

	static {
		Platform.loadLibrary();
	}
}
