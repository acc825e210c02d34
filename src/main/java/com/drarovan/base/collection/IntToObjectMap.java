/*
 * Declares int-keyed lookup, insertion, removal and a value count.
 */
package com.drarovan.base.collection;

public interface IntToObjectMap<T> {
    T get(int key);

    void put(int key, T value);

    T remove(int key);

    int size();
}
