/*
 * Implements a set over an IdentityHashMap whose keys are the items and whose values are all
 * Boolean.TRUE. Each set operation maps onto one map operation, and AbstractSet builds the
 * remaining methods on iterator and size.
 */
package com.drarovan.ramona.collection;

import java.util.AbstractSet;
import java.util.IdentityHashMap;
import java.util.Iterator;

/**
 * A hash set that compares its items by identity rather than with equals, so distinct objects that
 * compare equal are kept apart.
 */
public class IdentityHashSet<T> extends AbstractSet<T> {
	public IdentityHashSet() {
		mMap = new IdentityHashMap<>();
	}

	public IdentityHashSet(final int expectedMaxSize) {
		mMap = new IdentityHashMap<>(expectedMaxSize);
	}

	@Override
	public boolean add(final T item) {
		// put returns the previous value, which is null only for a new key because stored values
		// are never null. The method therefore returns true exactly when the item was absent.
		return mMap.put(item, Boolean.TRUE) == null;
	}

	@Override
	public boolean remove(final Object item) {
		// remove returns TRUE for an item that was present and null otherwise.
		return mMap.remove(item) != null;
	}

	@Override
	public boolean contains(final Object item) {
		return mMap.containsKey(item);
	}

	@Override
	public Iterator<T> iterator() {
		// This is the key set's iterator, so removing through it also removes the item from the
		// map.
		return mMap.keySet().iterator();
	}

	@Override
	public int size() {
		return mMap.size();
	}

	@Override
	public void clear() {
		mMap.clear();
	}

	private final IdentityHashMap<T, Boolean> mMap;
}
