/*
 * Holds one value in a single Object field, either directly or inside a SoftReference, so callers
 * can switch it between a strongly held state and one the garbage collector may reclaim; getData
 * unwraps whichever form is stored.
 */
package com.drarovan.base.cache;

import java.lang.ref.SoftReference;

public class CacheReference<T> {

	public CacheReference() {
	}

	public CacheReference(final T data) {
		mDataReference = data;
	}

	@SuppressWarnings("unchecked")
	public T getData() {
		// Once the collector has cleared the soft reference, get returns null, so callers must be
		// ready for null here.
		if (mDataReference instanceof SoftReference)
			return ((SoftReference<T>)mDataReference).get();
		else
			return (T)mDataReference;
	}

	public void setData(final T data) {
		mDataReference = data;
	}

	/**
	 * Can be used to invalidate references. Make definitely sure that there's still a strong reference on the data
	 * (otherwise the object might already be garbage collected now and all data is lost forever).
	 */
	public void makeEligibleForGC() {
		if (mDataReference != null && !(mDataReference instanceof SoftReference))
			mDataReference = new SoftReference<T>(getData());
	}

	/**
	 * If the soft reference was already cleared, this stores null and the data stays lost.
	 */
	public void preventGC() {
		if (mDataReference instanceof SoftReference)
			mDataReference = getData();
	}

	private Object mDataReference;
}
