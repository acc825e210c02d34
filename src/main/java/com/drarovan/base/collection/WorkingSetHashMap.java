package com.drarovan.base.collection;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Map used for caching values with fixed size. Internally it uses a {@link LinkedHashMap}. So number
 * of entries will never exceed the provided capacity, but in case of adding an entry to a full map the
 * value which is least-recently-used (LRU) will be removed. LRU algorithm is used for the best use of
 * provided space.
 *
 * @param <K> key type of map
 * @param <V> value type of map
 */
public class WorkingSetHashMap<K, V>
{

    /**
     * Creates a map with provided capacity. Capacity must be a positive number.
     *
     * @param capacity max number of entries in map
     */
    public WorkingSetHashMap(int capacity)
    {
        mCapacity = capacity;
        // Access order (third argument true) moves every entry that is read or written to the end,
        // so the first key in iteration order is the least recently used.
        mMap = new LinkedHashMap<>(16, 0.75f, true);
    }

    /**
     * Gets a value out of the map using the provided key.
     *
     * @param key a key
     * @return value for given key or null if key was not found
     */
    public V get(K key)
    {
        return mMap.get(key);
    }

    /**
     * Puts a value into the map. If the key already exists than the value will be updated.
     * If the map already contains the maximum provided number of entries and a key is needed to add,
     * an entry which is least-recently-used will be removed first.
     *
     * @param key a key
     * @param value a value which might be null
     */
    public void put(K key, V value)
    {
        // Eviction happens only for a new key; updating an existing key never evicts. With
        // capacity 0 the first put calls next() on an empty iterator and throws
        // NoSuchElementException.
        if (!mMap.containsKey(key) && mMap.size() >= mCapacity) {

            Iterator<K> it = mMap.keySet().iterator();
            it.next();// move to the LRU
            it.remove();
        }
        this.mMap.put(key, value);
    }

    private final int mCapacity;
    private LinkedHashMap<K, V> mMap;
}
