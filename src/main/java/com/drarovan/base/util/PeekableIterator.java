/*
 * Wraps an iterator and reads one element ahead, so getCurrent() shows what next() will return
 * before it is consumed.
 */
package com.drarovan.base.util;

import java.util.Iterator;

public class PeekableIterator<E> implements Iterator<E> {
    private final Iterator<E> mIterator;
    private E mCurrent;
    private boolean mHasCurrent;

    public PeekableIterator(final Iterator<E> iterator) {
        mIterator = iterator;
        // The first element is pulled here, so the wrapped iterator runs one step ahead of
        // callers.
        if (iterator.hasNext()) {
            mCurrent = iterator.next();
            mHasCurrent = true;
        } else {
            mHasCurrent = false;
        }
    }

    public E getCurrent() {
        return mCurrent;
    }

    @Override
    public boolean hasNext() {
        return mHasCurrent;
    }

    @Override
    public E next() {
        final E result = mCurrent;
        if (mIterator.hasNext()) {
            mCurrent = mIterator.next();
        } else {
            mHasCurrent = false;
        }
        return result;
    }

    @Override
    public void remove() {
        // While an element is buffered, the wrapped iterator's last element is not the one the
        // caller last got, so removal only passes through once the lookahead is used up.
        if (mHasCurrent) {
            throw new IllegalStateException("remove() is only supported after the last element");
        }
        mIterator.remove();
    }
}
