package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.util.HashMap;
import java.util.UUID;

/**
 * Allows the sharing of equal immutable objects during the lifetime of some piece of code.
 *
 * @param <T> The type of object to share on.
 */

public class ObjectSharer<T> {

	public static final ObjectSharer<String> STRINGS = new ObjectSharer<>("String");
	public static final ObjectSharer<UUID> UUIDS = new ObjectSharer<>("UUID");

	private static final boolean IS_ENABLED = true;
	private final String mName;

	public ObjectSharer(final String name) {
		mName = name;
	}

	/**
	 * Inside a session this returns the first equal instance this thread has seen. Outside a
	 * session the input comes back unchanged.
	 */
	public <T> T getShared(final T in) {
		if (in == null)
			return null;

		final SharedObjects shared = mSharedObjects.get();

		if (shared == null)
			return in;

		return shared.get(in);
	}

	/**
	 * Starts a sharing session for the current thread. Simplest used as a try-with expression;
	 * only closing the session returned by the outermost call ends the sharing.
	 */
	public AutoCloseableNoException begin(final int expectedObjectCount) {
		// Only the outermost call creates the map. Nested calls ignore expectedObjectCount and get
		// a closer that does nothing.
		boolean isSharingAlreadyActive = true;

		SharedObjects sharedObjects = mSharedObjects.get();
		if (sharedObjects == null) {
			sharedObjects = new SharedObjects(expectedObjectCount);
			mSharedObjects.set(sharedObjects);
			isSharingAlreadyActive = false;

		}

		if (!isSharingAlreadyActive) {
			return new AutoCloseableNoException() {
				@Override
				public void close() {
					// close reads the thread-local, so it must run on the thread that called
					// begin.
					final int savedObjectCount = mSharedObjects.get().mSavedObjectCount;

					if (BaseUtilProject.LOG.shouldTrace())
						BaseUtilProject.LOG.trace("Saved " + savedObjectCount + " " + mName + " objects");

					// Clearing the thread-local ends the session and lets the shared instances be
					// collected.
					mSharedObjects.set(null);
				}
			};
		}

		return NESTED_INSTANCE;
	}

	/*
		Private methods and variables
	 */

	private static class SharedObjects {
		@SuppressWarnings("synthetic-access")
		public SharedObjects(final int expectedObjectCount) {
			mSharedObjects = new HashMap<Object, Object>(expectedObjectCount);
		}

		@SuppressWarnings("unchecked")
		public <T> T get(final T in)
        {
			final Object shared = mSharedObjects.get(in);

			if (shared == null) {
				// Key and value are the same instance, so the first one seen becomes the one
				// handed out for all equal inputs.
				mSharedObjects.put(in, in);
				return in;
			}

			// Only hits are counted; this number is reported in the trace log on close.
			mSavedObjectCount++;
			return (T) shared;
		}

		private final HashMap<Object, Object> mSharedObjects;
		private int mSavedObjectCount;
	}

	private static final AutoCloseableNoException NESTED_INSTANCE = new AutoCloseableNoException() {
		@Override
		public void close() {
			// nested, so nothing for us to do!

		}
	};

	/**
	 * Each thread has its own map, so the plain HashMap needs no locking.
	 */
	private final ThreadLocal<SharedObjects> mSharedObjects = new ThreadLocal<>();
}
