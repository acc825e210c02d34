package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Ordered set based on an ArrayList.
 * The existence of an item is verified with contains(), so this approach is suitable for a small number of items.
 */
public class OrderedSet<E> extends ArrayList<E> implements Set<E> {

    /**
     * Checks run only when assertions are enabled; otherwise a null or duplicate is stored as in
     * any ArrayList.
     */
    private static final long serialVersionUID = -6936254306946214645L;

    public OrderedSet() {

    }

    public OrderedSet(final Collection<? extends E> c) {
        super(c);
    }

    public OrderedSet(final int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Set operation: adds an element, which must be non-null and not yet contained
     */
    @Override
    public boolean add(final E e) {
        assert BaseUtilProject.nick (e != null);
        // contains() scans the whole list, so each add takes time proportional to the current
        // size.
        assert BaseUtilProject.nick (!contains(e));
        return super.add(e);
    }

    /**
     * Set operation: adds an element, which must be non-null and not yet contained
     */
    @Override
    public void add(final int index, final E element) {
        assert BaseUtilProject.nick (element != null);
        assert BaseUtilProject.nick (!contains(element));
        super.add(index, element);
    }

    /**
     * Set operation: adds the elements, which must be non-null and not yet contained
     */
    @Override
    public boolean addAll(final Collection<? extends E> c) {
        // Checks c only against the current contents; repeats inside c itself are not detected.
        assert BaseUtilProject.nick (!containsAny(c));
        assert BaseUtilProject.nick (!hasNullElements(c));
        return super.addAll(c);
    }

    /**
     * Set operation: adds the elements, which must be non-null and not yet contained
     */
    @Override
    public boolean addAll(final int index, final Collection<? extends E> c) {
        assert BaseUtilProject.nick (!containsAny(c));
        assert BaseUtilProject.nick (!hasNullElements(c));
        return super.addAll(index, c);
    }

    /**
     * Returns true as soon as one element of c is already present; an empty c gives false.
     */
    public boolean containsAny(final Collection<? extends E> c) {
        for (final E element : c) {
            if (contains(element)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasNullElements(final Collection<? extends E> c) {
        for (final E element : c) {
            if (element == null) {
                return true;
            }
        }
        return false;
    }

}
