package com.drarovan.base.collection;

import com.drarovan.projects.BaseUtilProject;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A performance optimized map. The map will allocate only one array with even length.
 *
 * If your map size grows very large you might want to consider another map implementation.
 *
 * The map might not return identical iterators on collection from multiple calls of keys(),values() or entrySet().
 *
 */
public class SingleArrayMap<K, V> extends AbstractMap<K, V>
{
    @Override
    public boolean isEmpty()
    {
        return mSize == 0;
    }

    @Override
    public void clear()
    {
        // Drops the array entirely, so the next put takes the allocation branch again.
        mArray = null;
        mSize = 0;
    }

    @Override
    public int size()
    {
        return mSize;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key)
    {
        int keyIndex = getKeyIndex(key);
        if (keyIndex == -1) {
            return null; // key not found
        }
        Object value = mArray[keyIndex+1];
        return (V) value;
    }

    @Override
    public V put(K key, V value)
    {
        int keyIndex = getKeyIndex(key);
        if (keyIndex == -1) {
            // The key does not exist yet
            if (mArray == null) {
                // We do not even have the array yet. Make it and store the first key value pair
                assert BaseUtilProject.nick( mSize == 0 );
                // With the default initial capacity of 1 this allocates 2 slots: one key and one
                // value.
                mArray = new Object[getInitialCapacity() * 2];
                mArray[0] = key;
                mArray[1] = value;
                mSize = 1;
                return null;
            }

            int requiredArraySize = (mSize + 1) * 2;
            assert BaseUtilProject.nick(requiredArraySize % 2 == 0);

            // Grows by getResizeFactor() counted in entries, and never by less than one extra
            // pair. E.g. mSize 3 in a 6-slot array gives round(3*1.5)=5 entries, so 10 slots.
            if (mArray.length < requiredArraySize) {
                // resize the array with some additional space
                int newSize = Math.max((int)Math.round(mSize * getResizeFactor()) * 2, requiredArraySize);
                assert BaseUtilProject.nick(newSize % 2 == 0);
                Object[] newArray = new Object[newSize];
                // Slots past the live region are null, so copying the whole array keeps that rule.
                System.arraycopy(mArray, 0, newArray, 0, mArray.length);
                mArray = newArray;
            }

            mArray[mSize * 2] = key;
            mArray[mSize * 2 + 1] = value;
            mSize++;
            return null;

        }
        else {
            // the key already exists. replace the value:
            V prevValue = (V)mArray[keyIndex + 1];
            // Replacing a value keeps the entry's position and the size.
            mArray[keyIndex + 1] = value;

            assert BaseUtilProject.nick(get(key) == value);
            return prevValue;
        }
    }

    @Override
    public boolean containsKey(Object key)
    {
        return getKeyIndex(key) != -1;
    }

    @Override
    public boolean containsValue(Object value)
    {
        // No null check is needed: while mArray is null, mSize is 0 and the loop never runs.
        int arraySize = mSize*2;
        for (int i = 1; i < arraySize; i+=2) {
            Object currentValue = mArray[i];
            if (Objects.equals(value, currentValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public V remove(Object key)
    {
        int keyIndex = getKeyIndex(key);
        if (keyIndex == -1) {
            // No such key in the map.
            return null;
        }
        return removeByKeyIndex(keyIndex);
    }

    /**
     * Fills the gap with the last pair instead of shifting, so removal takes constant time but
     * changes the order later iteration sees. The array never shrinks.
     */
    private V removeByKeyIndex(int keyIndex)
    {
        assert BaseUtilProject.nick(keyIndex >= 0);
        assert BaseUtilProject.nick(keyIndex % 2 == 0);
        assert BaseUtilProject.nick(keyIndex / 2 < mSize);

        int itemIndex = keyIndex / 2;

        assert BaseUtilProject.nick(itemIndex < mSize);
        @SuppressWarnings("unchecked")
        V value = (V) mArray[keyIndex + 1];

        if (itemIndex == mSize -1) {
            // This is the last item. simply nullify it
            mArray[keyIndex] = null;
            mArray[keyIndex + 1] = null;
        }
        else {
            assert BaseUtilProject.nick(itemIndex < mSize -1);
            // There are more items than this one in the array. Swap it with the last item in the array and zero out that one.
            int lastKeyIndex = (mSize - 1) * 2;
            mArray[keyIndex] = mArray[lastKeyIndex];
            mArray[keyIndex + 1] = mArray[lastKeyIndex + 1];

            // Clearing the vacated tail keeps the removed key and value unreachable from here and
            // keeps the null-tail rule.
            mArray[lastKeyIndex] = null;
            mArray[lastKeyIndex + 1] = null;
        }
        mSize--;
        return value;
    }

    private int getKeyIndex(Object key)
    {
        if (mArray == null) {
            return -1;
        }
        // Linear scan over live keys only; Objects.equals lets a null key be stored and found.
        for (int i = 0; i < mSize *2; i+=2) {
            Object currentKey = mArray[i];
            if (Objects.equals(currentKey, key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Set<K> keySet()
    {
        // Each call returns a new view over this map; removal through it goes through
        // removeByKeyIndex.
        return new AbstractSet<K>()
        {
            @Override
            public Iterator<K> iterator()
            {
                return new KeyIterator();
            }

            @Override
            public boolean remove(Object o)
            {
                int keyIndex = getKeyIndex(o);
                if (keyIndex == -1) {
                    return false;
                }
                removeByKeyIndex(keyIndex);
                return true;
            }

            @Override
            public int size()
            {
                return mSize;
            }
        };
    }

    @Override
    public List<V> values()
    {
        return new AbstractList<V>()
        {
            @Override
            public Iterator<V> iterator()
            {
                return new ValueIterator();
            }

            @Override
            public int size()
            {
                return mSize;
            }

            @SuppressWarnings("unchecked")
            @Override
            public V get(int index)
            {
                // Value of the index-th entry in array order, which removals reorder.
                return (V) mArray[index*2 + 1];
            }
        };
    }

    @Override
    public Set<Entry<K, V>> entrySet()
    {
        return new AbstractSet<Entry<K, V>>()
        {
            @Override
            public Iterator<Entry<K, V>> iterator()
            {
                return new EntryIterator();
            }

            @Override
            public int size()
            {
                return mSize;
            }
        };
    }

    /**
     * mKeyIndex is the key slot of the next pair to return; it advances by 2.
     */
    private abstract class AbstractIterator<T>
        implements Iterator<T>
    {

        @Override
        public final boolean hasNext()
        {
            return mKeyIndex + 1 <SingleArrayMap.this.mSize*2;
        }

        @Override
        public final T next()
        {
            T value = getForKeyIndex();
            mKeyIndex += 2;
            return value;
        }

        protected abstract T getForKeyIndex();

        @Override
        public final void remove()
        {
            // A value below 2 means next() has not been called yet, so there is nothing to remove.
            if (mKeyIndex < 2) {
                throw new IllegalStateException();
            }
            // Remove the item returned by the last next() call and step back, because the last item
            // of the map has been moved into the freed slot and still has to be visited.
            mKeyIndex -= 2;
            removeByKeyIndex(mKeyIndex);
        }

        protected int mKeyIndex = 0;
    }

    private class KeyIterator extends AbstractIterator<K>
    {
        @Override
        protected K getForKeyIndex()
        {
            @SuppressWarnings("unchecked")
            K key = (K) mArray[mKeyIndex + 0];
            return key;
        }
    }

    private class ValueIterator extends AbstractIterator<V>
    {
        @Override
        protected V getForKeyIndex()
        {
            @SuppressWarnings("unchecked")
            V value = (V) mArray[mKeyIndex + 1];
            return value;
        }
    }

    private class EntryIterator extends AbstractIterator<Map.Entry<K, V>>
    {
        @Override
        protected Map.Entry<K, V> getForKeyIndex()
        {
            @SuppressWarnings("unchecked")
            K key = (K) mArray[mKeyIndex];
            @SuppressWarnings("unchecked")
            V value = (V) mArray[mKeyIndex + 1];
            // Immutable entries as we need to take care of our modifications to the map
            return new SimpleImmutableEntry<>(key, value);
        }
    }

    /**
     * Growth factor and starting size can be overridden; both count entries, and the array holds
     * twice as many slots.
     */
    public double getResizeFactor() {
        return 1.5;
    }

    public int getInitialCapacity() {
        return 1;
    }

    /**
     * Keys sit at even slots and each value right after its key. Only the first mSize*2 slots are
     * live; the rest stay null. The array is null until the first put, and again after clear().
     */
    private Object[] mArray;
    private int mSize;
}
