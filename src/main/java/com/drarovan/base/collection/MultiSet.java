package com.drarovan.base.collection;

import java.util.HashMap;

/**
 * A simple MultiSet that also supports null keys. The underlying MultiSet is based on a HashMap
 * with the generic type as keys and the counts as the values.
 *
 * @param <T> The type of value objects.
 */
public class MultiSet<T> extends HashMap<T, Integer> {

    /**
     * Adds the value, increasing its count by one.
     *
     * @param t The value to add
     */
    public void add(final T t) {
        // A value not yet present starts at 1. Null is accepted as a value because HashMap allows
        // a null key.
        final Integer i = get(t);
        if (i != null) {
            put(t, 1 + i);
        } else {
            put(t, 1);
        }
    }

    /**
     * Returns count for a value.
     */
    public int count(final T t) {
        // Values that were never added count as zero rather than null.
        final Integer i = get(t);
        if (i != null) {
            return i;
        }
        return 0;
    }

}
