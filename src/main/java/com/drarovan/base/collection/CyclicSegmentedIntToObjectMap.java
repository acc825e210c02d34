/*
 * Maps int keys to values that carry their own key, using a fixed grid of segments that are
 * created only when first needed. Each key is folded to a non-negative number, reduced modulo the
 * total slot count, and split into a segment index and a slot index. Keys that differ by a
 * multiple of that count, or only in sign, therefore share a slot. A slot holds null, one value,
 * or an Object[] bucket of values that share it, and every lookup confirms a match through the
 * subclass's getKey. A segment is dropped when its value count reaches zero and is rebuilt by the
 * next put into it.
 */
package com.drarovan.base.collection;

import static com.drarovan.projects.BaseUtilProject.nick;

import java.util.List;

public abstract class CyclicSegmentedIntToObjectMap<T> implements IntToObjectMap<T> {

    /**
     * Both arguments must be positive. The product is computed once because get, put and remove
     * all reduce keys by it; for example, segment size 4 and 3 segments give 12 slots.
     */
    public CyclicSegmentedIntToObjectMap(int segmentSize, int maxSegments) {
        assert nick(segmentSize > 0);
        assert nick(maxSegments > 0);

        mSegmentSize = segmentSize;
        mMaxSegments = maxSegments;
        mSegmentSizeMultipliedByMaxSegments = segmentSize * maxSegments;
        mSegments = new Segment[maxSegments];
    }

    public int getSegmentSize() {
        return mSegmentSize;
    }

    public int getMaxSegments() {
        return mMaxSegments;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int key) {
        // Integer.MIN_VALUE has no positive negation, so it maps to Integer.MAX_VALUE. Example
        // with 4 by 3: key -17 becomes 17, 17 % 12 = 5, segment 5 / 4 = 1 and slot 5 % 4 = 1.
        int i = key < 0
                ? (key == Integer.MIN_VALUE ? Integer.MAX_VALUE : -key)
                : key;
        i %= mSegmentSizeMultipliedByMaxSegments;
        assert nick(i >= 0 && i < mSegmentSizeMultipliedByMaxSegments);

        int segmentIndex = i / mSegmentSize;
        assert nick(segmentIndex >= 0 && segmentIndex < mSegments.length);
        Segment segment = mSegments[segmentIndex];
        if (segment == null) {
            return null;
        }

        int j = i % mSegmentSize;
        Object entry = segment.mEntries[j];

        if (entry == null) {
            return null;
        }

        // A bucket holds the values whose keys share this slot. Remove leaves null holes in it, so
        // nulls are skipped.
        if (entry.getClass() == Object[].class) {
            Object[] entries = (Object[]) entry;
            for (int index = 0; index < entries.length; index++) {
                T t = (T) entries[index];
                if (t != null) {
                    int tkey = getKey(t);
                    if (tkey == key) {
                        return t;
                    }
                }
            }

            return null;
        } else {
            // A lone value may belong to another key that folds to this slot, so its own key is
            // compared.
            T t = (T) entry;
            int tkey = getKey(t);
            if (tkey == key) {
                return t;
            } else {
                return null;
            }
        }
    }

    /**
     * The value's getKey must equal key, and the key must not be present yet; both conditions are
     * only asserted. The slot is found exactly as in get.
     */
    @Override
    public void put(int key, T value) {
        assert nick(value != null);
        assert nick(get(key) == null);
        assert nick(getKey(value) == key);

        int i = key < 0
                ? (key == Integer.MIN_VALUE ? Integer.MAX_VALUE : -key)
                : key;
        i %= mSegmentSizeMultipliedByMaxSegments;
        assert nick(i >= 0 && i < mSegmentSizeMultipliedByMaxSegments);

        int segmentIndex = i / mSegmentSize;
        Segment segment = mSegments[segmentIndex];
        if (segment == null) {
            segment = new Segment(mSegmentSize);
            mSegments[segmentIndex] = segment;
        }

        int j = i % mSegmentSize;
        Object entry = segment.mEntries[j];

        // An empty slot takes the value directly. The first collision turns the slot into a
        // two-element bucket, and later collisions either fill a null hole or grow the bucket.
        if (entry == null) {
            segment.mEntries[j] = value;
            segment.mCount++;
            mSize++;
        } else if (entry.getClass() == Object[].class) {
            Object[] entries = (Object[]) entry;
            for (int index = 0; index < entries.length; index++) {
                if (entries[index] == null) {
                    entries[index] = value;
                    segment.mCount++;
                    mSize++;
                    assert nick(get(key) == value);
                    return;
                }
            }

            // With no hole left, the bucket is copied into an array one longer; a full bucket of 2
            // becomes 3, with the new value last.
            Object[] newEntries = new Object[entries.length + 1];
            System.arraycopy(entries, 0, newEntries, 0, entries.length);
            newEntries[newEntries.length - 1] = value;

            segment.mEntries[j] = newEntries;
            segment.mCount++;
            mSize++;
        } else {
            Object[] newEntries = new Object[2];
            newEntries[0] = entry;
            newEntries[1] = value;

            segment.mEntries[j] = newEntries;
            segment.mCount++;
            mSize++;
        }

        assert nick(get(key) == value);
    }

    /**
     * Returns and unlinks the value stored under key, or returns null if there is none.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T remove(int key) {
        int i = key < 0
                ? (key == Integer.MIN_VALUE ? Integer.MAX_VALUE : -key)
                : key;
        i %= mSegmentSizeMultipliedByMaxSegments;
        assert nick(i >= 0 && i < mSegmentSizeMultipliedByMaxSegments);

        int segmentIndex = i / mSegmentSize;
        Segment segment = mSegments[segmentIndex];
        if (segment == null) {
            assert nick(get(key) == null);
            return null;
        }

        int j = i % mSegmentSize;
        Object entry = segment.mEntries[j];

        if (entry == null) {
            assert nick(get(key) == null);
            return null;
        }

        if (entry.getClass() == Object[].class) {
            Object[] entries = (Object[]) entry;
            for (int index = 0; index < entries.length; index++) {
                T t = (T) entries[index];
                if (t != null && getKey(t) == key) {
                    // The bucket keeps its length, and this null hole is reused by a later put to
                    // the same slot.
                    entries[index] = null;

                    assert nick(segment.mCount > 0);
                    segment.mCount--;
                    if (segment.mCount == 0) {
                        mSegments[segmentIndex] = null;
                    }
                    assert nick(mSize > 0);
                    mSize--;

                    return t;
                }
            }
        } else {
            T t = (T) entry;
            if (t != null && getKey(t) == key) {
                assert nick(segment.mCount > 0);
                segment.mCount--;
                // The local segment reference stays usable after the array element is cleared, so
                // the slot below is still emptied.
                if (segment.mCount == 0) {
                    mSegments[segmentIndex] = null;
                }
                segment.mEntries[j] = null;

                mSize--;

                return t;
            }
        }

        assert nick(get(key) == null);
        return null;
    }

    @Override
    public int size() {
        return mSize;
    }

    /**
     * Gives the key a value is stored under. Get and remove compare it with the requested key to
     * tell apart values sharing a slot, so it must not change while the value is in the map.
     */
    public abstract int getKey(T value);

    /**
     * Appends values in segment order, then slot order, then bucket order. The closing assertion
     * compares out's size with size(), so out is expected to be empty on entry.
     */
    public void listAllValues(List<T> out) {
        for (int i=0; i<mSegments.length; i++) {
            Segment segment = mSegments[i];
            if (segment != null) {
                segment.listAllValues(out);
            }
        }
        assert nick(out.size() == size());
    }

    /**
     * Slot storage for one segment. mCount counts stored values, not occupied slots, so the map
     * can tell when the segment has become empty.
     */
    private static final class Segment {

        private final Object [] mEntries;
        private int mCount;

        public Segment(int segmentSize) {
            mEntries = new Object[segmentSize];
        }

        public void listAllValues(List out) {
            for (int i=0; i<mEntries.length; i++) {
                Object entry = mEntries[i];
                if (entry != null) {
                    if (entry.getClass() == Object[].class) {
                        Object [] valueArray = (Object[]) entry;
                        for (int j=0; j<valueArray.length; j++) {
                            Object value = valueArray[j];
                            if (value != null) {
                                out.add(value);
                            }
                        }
                    } else {
                        out.add(entry);
                    }
                }
            }
        }
    }

    private final int mSegmentSize;
    private final int mMaxSegments;
    private int mSize;
    private final int mSegmentSizeMultipliedByMaxSegments;

    private final Segment [] mSegments;
}
