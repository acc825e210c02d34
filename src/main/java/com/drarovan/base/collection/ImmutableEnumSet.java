/*
 * Builds immutable sets of enum constants, storing each set as its enum class plus an int bit mask
 * indexed by ordinal. The factories compute a mask and pass it to create, which returns Set.of()
 * for a zero mask, so every instance holds at least one constant. The factories for zero to two
 * elements, and any enum class with more than 32 constants, produce standard immutable sets
 * instead. Union and intersection combine masks directly where they can and return an existing
 * operand when the result equals it. Iteration walks the set bits in ordinal order.
 */
package com.drarovan.base.collection;

import static com.drarovan.projects.BaseUtilProject.nick;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This enum set only supports enum classes with less or equal than 32 enum constants (ordinals 0 .. 31). Constructor
 * utility functions will automatically fall back on a standard set implementation if more values than 32 are needed.
 *
 * Also, this set is immutable and hence cannot be modified after creation. It also does not implement modification
 * operations like {@link #add(Object)} or {@link #remove(Object)}.
 */
public final class ImmutableEnumSet<E extends Enum<E>> extends AbstractSet<E> {

    /**
     * Ignores its argument and returns the shared empty set.
     */
    public static <E extends Enum<E>> Set<E> noneOf(Class<? extends Enum> enumClass) {
        //noinspection unchecked
        return Collections.EMPTY_SET;
    }

    /**
     * Every constant goes through the varargs of, so a class with fewer than three constants
     * yields a standard Set.of set.
     */
    public static <E extends Enum<E>> Set<E> allOf(Class<? extends Enum> enumClass) {
        return of((E[]) enumClass.getEnumConstants());
    }

    public static <E extends Enum<E>> Set<E> of() {
        return Set.of();
    }

    public static <E extends Enum<E>> Set<E> of(E e) {
        return Set.of(e);
    }

    /**
     * Set.of rejects duplicate or null elements, while the mask-based factories below merge
     * duplicates; of(A, A, B) gives a two-element set.
     */
    public static <E extends Enum<E>> Set<E> of(E e1, E e2) {
        return Set.of(e1, e2);
    }

    public static <E extends Enum<E>> Set<E> of(E e1, E e2, E e3) {
        Class<? extends Enum> enumClass = e1.getDeclaringClass();
        if (enumClass.getEnumConstants().length > 32) {
            return Set.of(e1, e2, e3);
        }

        // Each constant sets the bit at its ordinal; ordinals 0, 2 and 5 give 1 + 4 + 32 = 37.
        int mask = (1 << e1.ordinal()) | (1 << e2.ordinal()) | (1 << e3.ordinal());
        return create(enumClass, mask);
    }

    public static <E extends Enum<E>> Set<E> of(E e1, E e2, E e3, E e4) {
        Class<? extends Enum> enumClass = e1.getDeclaringClass();
        if (enumClass.getEnumConstants().length > 32) {
            return Set.of(e1, e2, e3, e4);
        }

        int mask = (1 << e1.ordinal()) | (1 << e2.ordinal()) | (1 << e3.ordinal()) | (1 << e4.ordinal());
        return create(enumClass, mask);
    }

    public static <E extends Enum<E>> Set<E> of(E... elements) {
        // Testing the length first also keeps elements[0] from being read when no elements are
        // passed.
        if (elements.length < 3) {
            return Set.of(elements);
        }

        Class<? extends Enum> enumClass = elements[0].getDeclaringClass();

        if (enumClass.getEnumConstants().length > 32) {
            return Set.of(elements);
        }

        int mask = 0;
        for (E element : elements) {
            mask |= 1 << element.ordinal();
        }

        return create(enumClass, mask);
    }

    public static <E extends Enum<E>> Set<E> copyOf(Collection<E> collection) {
        // An instance is already immutable, so it is returned as is.
        if (collection instanceof ImmutableEnumSet) {
            //noinspection unchecked
            return (Set<E>) collection;
        }

        if (collection.isEmpty()) {
            return Collections.EMPTY_SET;
        }

        int mask = 0;
        Class<? extends Enum> enumClass = null;

        // The enum class comes from the first element, and later elements are only asserted to
        // share it. A class with more than 32 constants sends the whole copy to Set.copyOf.
        for (E element : collection) {
            if (enumClass == null) {
                enumClass = element.getDeclaringClass();
                if (enumClass.getEnumConstants().length > 32) {
                    return Set.copyOf(collection);
                }
            } else {
                assert nick(element.getDeclaringClass() == enumClass);
            }

            mask |= 1 << element.ordinal();
        }

        return create(enumClass, mask);
    }

    public static <E extends Enum<E>> Set<E> unionOf(Collection<E> collection1, Collection<E> collection2) {
        if (collection1 instanceof ImmutableEnumSet s1) {
            if (collection2 instanceof ImmutableEnumSet s2) {
                assert nick(s1.mEnumClass == s2.mEnumClass);
                // Example: masks 0b0101 and 0b0100 give 0b0101, which equals s1's mask, so s1
                // itself is returned.
                int mask = s1.mMask | s2.mMask;

                if (mask == s1.mMask) {
                    return s1;
                } else if (mask == s2.mMask) {
                    return s2;
                }

                return create(s1.mEnumClass, mask);
            } else {
                // Only this side is an instance, so the other collection is folded into its mask
                // element by element and its enum class is reused.
                int mask = s1.mMask;
                for (E element : collection2) {
                    mask |= 1 << element.ordinal();
                }

                if (mask == s1.mMask) {
                    return s1;
                }

                return create(s1.mEnumClass, mask);
            }
        } else if (collection2 instanceof ImmutableEnumSet s2) {
            int mask = s2.mMask;
            for (E element : collection1) {
                mask |= 1 << element.ordinal();
            }

            if (mask == s2.mMask) {
                return s2;
            }

            return create(s2.mEnumClass, mask);
        } else {
            // The enum class comes from the first element found in either collection. If both are
            // empty, the mask stays 0 and the empty set is returned before create could see a null
            // class.
            int mask = 0;
            Class<? extends Enum> enumClass = null;

            for (E element : collection1) {
                if (enumClass == null) {
                    enumClass = element.getDeclaringClass();
                    if (enumClass.getEnumConstants().length > 32) {
                        // The union is gathered in a mutable HashSet, then copied into an
                        // immutable set.
                        Set<E> union = new HashSet<>();
                        union.addAll(collection1);
                        union.addAll(collection2);
                        return Set.copyOf(union);
                    }
                }

                mask |= 1 << element.ordinal();
            }

            for (E element : collection2) {
                if (enumClass == null) {
                    enumClass = element.getDeclaringClass();
                    // collection1 is empty here, so the union is just collection2
                    if (enumClass.getEnumConstants().length > 32) {
                        return Set.copyOf(collection2);
                    }
                }

                mask |= 1 << element.ordinal();
            }

            if (mask == 0) {
                //noinspection unchecked
                return Collections.EMPTY_SET;
            }

            return create(enumClass, mask);
        }
    }

    public static <E extends Enum<E>> Set<E> intersectionOf(Collection<E> collection1, Collection<E> collection2) {
        if (collection1 instanceof ImmutableEnumSet s1) {
            if (collection2 instanceof ImmutableEnumSet s2) {
                assert nick(s1.mEnumClass == s2.mEnumClass);
                int mask = s1.mMask & s2.mMask;

                if (mask == 0) {
                    // Empty
                    return Collections.EMPTY_SET;
                } else if (mask == s1.mMask) {
                    return s1;
                } else if (mask == s2.mMask) {
                    return s2;
                }

                return create(s1.mEnumClass, mask);
            } else {
                // A zero result here reaches create, which returns Set.of(), so an empty
                // intersection is never an instance.
                int mask2 = 0;
                for (E element : collection2) {
                    mask2 |= 1 << element.ordinal();
                }
                int mask = s1.mMask & mask2;

                if (mask == s1.mMask) {
                    return s1;
                }

                return create(s1.mEnumClass, mask);
            }
        } else if (collection2 instanceof ImmutableEnumSet s2) {
            int mask1 = 0;
            for (E element : collection1) {
                mask1 |= 1 << element.ordinal();
            }
            int mask = mask1 & s2.mMask;

            if (mask == s2.mMask) {
                return s2;
            }

            return create(s2.mEnumClass, mask);
        } else {
            // If collection1 is empty, the class is taken from collection2. If both are empty, the
            // mask is 0 and create returns before the class is used.
            int mask1 = 0;
            Class<? extends Enum> enumClass = null;

            for (E element : collection1) {
                if (enumClass == null) {
                    enumClass = element.getDeclaringClass();
                    if (enumClass.getEnumConstants().length > 32) {
                        // retainAll on a copy of collection1 keeps only the elements also found in
                        // collection2.
                        Set<E> intersection = new HashSet<>(collection1);
                        intersection.retainAll(collection2);
                        return Set.copyOf(intersection);
                    }
                }

                mask1 |= 1 << element.ordinal();
            }

            int mask2 = 0;
            for (E element : collection2) {
                if (enumClass == null) {
                    enumClass = element.getDeclaringClass();
                    if (enumClass.getEnumConstants().length > 32) {
                    }
                }

                mask2 |= 1 << element.ordinal();
            }

            int mask = mask1 & mask2;
            return create(enumClass, mask);
        }
    }

    /**
     * This is the only path to the constructor. Turning a zero mask into Set.of() keeps every
     * instance non-empty, which containsAll and the iterator rely on.
     */
    private static <E extends Enum<E>> Set<E> create(Class<? extends Enum> enumClass, int mask) {
        if (mask == 0) {
            return Set.of();
        }

        return new ImmutableEnumSet<>(enumClass, mask);
    }

    /**
     * Taken from getDeclaringClass of the members and compared by identity in contains and
     * containsAll.
     */
    private final Class<? extends Enum> mEnumClass;
    /**
     * Bit i is set exactly when the constant with ordinal i is a member.
     */
    private final int mMask;
    /**
     * Bit count of the mask, cached so size() needs no scan; a mask of 37 gives 3.
     */
    private final int mSize;

    private ImmutableEnumSet(Class<? extends Enum> enumClass, int mask) {
        assert nick(enumClass != null);
        assert nick(mask != 0);
        assert nick(enumClass.getEnumConstants().length <= 32);

        mEnumClass = enumClass;
        mMask = mask;
        mSize = Integer.bitCount(mask);
        assert nick(mSize > 0);
    }

    @Override
    public final int size() {
        return mSize;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        // An instance is never empty and only holds constants of its own class, so a different
        // class cannot be a subset. Otherwise c is a subset when all its bits are set here; for
        // example, 0b1011 contains 0b0011. Other collections use AbstractSet's element-by-element
        // check.
        if (c instanceof ImmutableEnumSet<?> s) {
            if (s.mEnumClass != mEnumClass) {
                return false;
            }

            return (mMask & s.mMask) == s.mMask;
        }

        return super.containsAll(c);
    }

    @Override
    public boolean contains(Object o) {
        if (o == null) {
            return false;
        }

        // The declaring enum class must match. Objects of any other class, including other enum
        // types, are not members.
        if (!(o instanceof Enum<?> e) || e.getDeclaringClass() != mEnumClass) {
            return false;
        }

        // The check above uses getDeclaringClass, so constants declared with their own class
        // bodies pass it and reach this bit test.
        return (mMask & (1 << ((Enum) o).ordinal())) != 0;
    }

    @Override
    public Iterator<E> iterator() {
        return new ValueIterator<>();
    }

    /**
     * Returns the lowest member ordinal at or after fromBitIndex, scanning up to the constant
     * count, or Integer.MAX_VALUE when none is left, which makes hasNext false. With mask 37 and 6
     * constants: from 0 gives 0, from 1 gives 2, from 3 gives 5, and from 6 gives
     * Integer.MAX_VALUE.
     */
    private int getSetBitIndex(int fromBitIndex) {
        final int count = mEnumClass.getEnumConstants().length;
        for (int i = fromBitIndex; i < count; i++) {
            if ((mMask & (1 << i)) != 0) {
                return i;
            }
        }

        return Integer.MAX_VALUE;
    }

    /**
     * mCurrentBitIndex holds either the ordinal of the next member to return or the end sentinel.
     */
    private class ValueIterator<T> implements Iterator<T> {

        public ValueIterator() {
            // The mask is never zero, so a first member exists and the assertion holds.
            mCurrentBitIndex = getSetBitIndex(0);
            assert nick((mMask & (1 << mCurrentBitIndex)) != 0);
        }

        @Override
        public boolean hasNext() {
            return mCurrentBitIndex < mTotalCount;
        }

        @Override
        public T next() {
            assert nick((mMask & (1 << mCurrentBitIndex)) != 0);

            //noinspection unchecked
            final T value = (T) mEnumClass.getEnumConstants()[mCurrentBitIndex];

            // Moving past the returned bit before returning is what lets hasNext compare against
            // the constant count.
            mCurrentBitIndex = getSetBitIndex(mCurrentBitIndex + 1);

            return value;
        }

        private int mCurrentBitIndex;
        private final int mTotalCount = mEnumClass.getEnumConstants().length;
    }
}
