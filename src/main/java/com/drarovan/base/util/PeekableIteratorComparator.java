/*
 * Orders peekable iterators by their current elements using the given element comparator; an
 * exhausted iterator still offers its last element, or null if it was empty.
 */
package com.drarovan.base.util;

import java.util.Comparator;

public class PeekableIteratorComparator<E> implements Comparator< PeekableIterator <E> > {

    private final Comparator<E> mComparator;

    public PeekableIteratorComparator(final Comparator<E> comparator) {
        mComparator = comparator;
    }

    @Override
    public int compare(PeekableIterator<E> t1, PeekableIterator<E> t2) {
        return mComparator.compare(t1.getCurrent(), t2.getCurrent());
    }
}
