/*
 * Stores code points in the narrowest of three array widths, one, two or four bytes per entry,
 * that can hold all of the content. It starts with bytes and switches to a wider Buffer when a
 * code point that does not fit is inserted or set. The outer class keeps the logical length in
 * mLength and passes it to each Buffer call, because the backing array may be longer than the
 * content. Widening copies the current content into a fresh Buffer and replaces mBuffer, and
 * nothing ever moves back to a narrower width, even after clear or delete.
 */
package com.drarovan.base.string;

import static com.drarovan.projects.BaseUtilProject.nick;

public class CompactCodePointBuffer extends CodePointBuffer {
    
    /**
     * Starts at one byte per code point; initCapacity is only the first array size, since inserts
     * grow the array.
     */
    public CompactCodePointBuffer( final int initCapacity)
    {
        mBuffer = new ByteBuffer( initCapacity);
    }

    
    /**
     * Resets only the logical length, keeping the array and its current width for reuse.
     */
    public void clear()
    {
        mLength = 0;
    }

    public int charAt( final int offset)
    {
        // Reads are bounded by mLength, not by the array capacity.
        assert( nick( (offset >= 0) && (offset < mLength) ) );
        return mBuffer.getCodePoint( offset);
    }
    
    public void setCharAt( final int offset, final int codePoint)
    {
        assert( nick( (offset >= 0) && (offset < mLength) ) );
        // When the current width is too narrow, a new Buffer of exactly mLength entries is built
        // at the width this code point needs, which is wider than the old one because the code
        // point did not fit. mLength is at least 1 here because offset is below it, so the
        // positive-capacity check in createBuffer holds. Example: setting 0x20AC in a byte buffer
        // of length 3 gives a ShortBuffer of 3 entries.
        if( ! mBuffer.canInsert( codePoint))
        {
            final Buffer newBuffer = createBuffer( mLength, getStorageSizeForCodePoint( codePoint) );
            newBuffer.copyCodePointsFrom( mBuffer, mLength);
            mBuffer = newBuffer;
        }
        assert( nick( mBuffer.canInsert( codePoint) ) );
        mBuffer.setCodePoint( offset, codePoint);
        assert( nick( charAt( offset) == codePoint) );
    }
    

    public void delete( final int start, final int end)
    {
        assert( nick( (start >= 0) && (start < mLength) ) );
        assert( nick( (end >= start) && (end <= mLength) ) );
        final int deleteLength = end - start;
        assert( nick( deleteLength >= 0) );
        // Equal start and end is a no-op.
        if( deleteLength <= 0) return;
        assert( nick( deleteLength > 0) );

        // Deleting up to the end needs no shift: lowering mLength hides the tail, which stays in
        // the array as unused data. This branch is also required because the Buffer delete methods
        // demand that end be below the current length.
        if( end == mLength)
        {
            // early out
            mLength = start;
        } else {
            // Example: on "abcde", delete(1, 3) shifts "de" left to positions 1 and 2, then
            // mLength drops from 5 to 3.
            mBuffer.delete( start, end, mLength);
            mLength -= deleteLength;
        }
    }
    
    public void insert( final int offset, final int[] codePoints)
    {
        assert( nick( (offset >= 0) && (offset <= mLength) ) );
        assert( nick( isValid( codePoints ) ) );
        
        if( codePoints.length == 0) return;

        // If any new code point is too wide, the replacement Buffer gets room for the old and new
        // content together and takes the width of the widest new code point; the copy below brings
        // the old content over.
        if( ! mBuffer.canInsert( codePoints))
        {
            final Buffer newBuffer = createBuffer( mLength + codePoints.length,
                    getStorageSizeForCodePoints( codePoints) );
            newBuffer.copyCodePointsFrom( mBuffer, mLength);
            mBuffer = newBuffer;
        }

        assert( nick( mBuffer.canInsert( codePoints) ) );
        // The Buffer shifts the tail right from offset and writes the new code points; mLength is
        // raised only afterwards because the Buffer needs the old length to know how much to
        // shift.
        mBuffer.insert( offset, codePoints, mLength);
        mLength += codePoints.length;
    }
    
    private static int getStorageSizeForCodePoints( final int[] codePoints)
    {
        // Starts at one byte and keeps the widest need seen, stopping early at 4 since no width is
        // larger; an empty array yields 1.
        int size = 1;
        for( int i = 0; i < codePoints.length; i++)
        {
            final int s = getStorageSizeForCodePoint( codePoints[ i]);
            if( s == 4) return 4;
            size = Math.max( size, s);
        }
        
        return size;
    }
    
    private static int getStorageSizeForCodePoint( final int codePoint)
    {
        // Example: 0x41 needs 1 byte, 0x20AC needs 2 and 0x1F600 needs 4; any value with bits
        // above 16 set, negative values included, gets 4.
        if( (codePoint & (~0xFF) ) == 0 ) return 1;
        if( (codePoint & (~0xFFFF) ) == 0 ) return 2;
        return 4;
    }
    
    private static Buffer createBuffer( final int initialCapacity, final int storageSize)
    {
        assert( nick( initialCapacity > 0) );
        assert( nick( (storageSize == 1) || (storageSize == 2) || (storageSize == 4) ) );
        // Maps the width in bytes to the Buffer type whose entries have that size.
        if( storageSize == 1)
        {
            return new ByteBuffer( initialCapacity);
        } else if( storageSize == 2)
        {
            return new ShortBuffer( initialCapacity);
        } else {
            return new IntBuffer( initialCapacity);
        }
    }
    
    public int length()
    {
        assert( nick( mLength >= 0 ) );
        return mLength;
    }



    public String substring( final int start, final int end)
    {
        assert( nick( end >= start) );
        final int length = end - start;
        assert( nick( length >= 0 ) );
        // An empty range returns "" without reading the Buffer, so it also works when there is no
        // content.
        if( end == start) return "";
        return mBuffer.substring( start, end);
    }
    


    /**
     * Storage for one entry width. Callers pass the logical length in because each Buffer knows
     * only its array capacity, and getCodePoint returns a non-negative int whatever the width.
     */
    private static abstract class Buffer
    {
        public abstract int getCapacity();
        public abstract int getCodePoint( final int offset);
        public abstract void setCodePoint( final int offset, final int codePoint);
        public abstract boolean canInsert( final int codePoint);
        /**
         * Checks every code point in turn; IntBuffer overrides this to accept all of them.
         */
        public boolean canInsert( final int[] codePoints)
        {
            for( int i = 0; i < codePoints.length; i++)
            {
                final int codePoint = codePoints[ i];
                if( ! canInsert( codePoint) )
                {
                    return false;
                }
            }
            return true;
        }
        public abstract void insert( final int offset, final int[] codePoints, final int currentLength);
        
        public abstract void delete( final int start, final int end, final int currentLength);
        public abstract String substring( final int start, final int end);

        
        /**
         * Copies the first length code points through getCodePoint, so it can read from a narrower
         * or equal width; the target must already have room for length entries, which createBuffer
         * provides.
         */
        public abstract void copyCodePointsFrom(final Buffer other, final int length);
    }
    
    private static class ByteBuffer extends Buffer
    {
        public ByteBuffer( final int initialCapacity)
        {
            mCodePoints = new byte[ initialCapacity ];
        }

        @Override
        public boolean canInsert( final int codePoint)
        {
            // Only the values 0 to 0xFF fit in a byte without loss.
            if( (codePoint & (~0xFF) ) != 0) return false;
            return true;
        }

        @Override
        public void setCodePoint( final int offset, final int codePoint)
        {
            assert( nick( canInsert( codePoint) ) );
            mCodePoints[ offset ] = (byte)codePoint;
        }
        
        @Override
        public void insert( final int offset, final int[] codePoints, final int currentLength)
        {
            assert( nick( canInsert( codePoints) ) );
            assert( nick( currentLength <= mCodePoints.length) );
            // Grows the array first so the shift and the writes below have room.
            ensureCapacity( currentLength + codePoints.length, currentLength);
            // Inserting inside the content moves the tail right by the insert count, and
            // System.arraycopy handles the overlapping ranges correctly; at offset ==
            // currentLength, an append, nothing moves.
            if( offset < currentLength)
            {
                final  int lengthToEnd = currentLength - offset;
                assert( nick( lengthToEnd > 0) );
                System.arraycopy( mCodePoints, offset,
                        mCodePoints, offset + codePoints.length,
                        lengthToEnd);
            }
            for( int i = 0, index = offset ; i < codePoints.length; i++, index++)
            {
                final int codePoint = codePoints[i];
                assert( nick( (codePoint >= 0) && (codePoint <= 0xFF) ) );
                mCodePoints[ index] = (byte)codePoint;
            }
        }
        
        private void ensureCapacity( final int minCapacity, final int currentLength)
        {
            final int capacity = getCapacity();
            if( capacity >= minCapacity) return;
            // Doubles the capacity, or jumps straight to minCapacity when doubling is not enough,
            // which also covers a zero capacity; only the first currentLength entries are copied.
            // Example: with capacity 4 and length 4, inserting 3 gives max(8, 7) = 8.
            final byte[] newCodePoints = new byte[ Math.max( capacity*2, minCapacity)];
            System.arraycopy( mCodePoints, 0, newCodePoints, 0, currentLength);
            mCodePoints = newCodePoints;
        }
        
        public void delete( final int start, final int end, final int currentLength)
        {
            assert( nick( (start >= 0) && (start < currentLength) ) );
            assert( nick( (end > start) && (end < currentLength) ) );
            assert( nick( currentLength <= mCodePoints.length ) );
            final int deleteLength = end - start;
            assert( nick( deleteLength > 0) );
            if( deleteLength == 0) return;
            assert( nick( deleteLength > 0) );
            final int lengthToEnd = currentLength - end;
            assert( nick( lengthToEnd > 0) );
            int destIndex=start;
            int sourceIndex=end;
            // Copies the tail left one entry at a time from front to back, which works because the
            // destination is always before the source; entries past the new length are left as
            // they are and ignored.
            for( int i = 0; i < lengthToEnd; i++, destIndex++, sourceIndex++)
            {
                mCodePoints[ destIndex] = mCodePoints[ sourceIndex];
            }
        }
        
        
        public int getCapacity()
        {
            return mCodePoints.length;
        }
        
        public int getCodePoint( final int offset)
        {
            // Java bytes are signed, so the mask undoes sign extension: 0xE9 is stored as -23 and
            // read back as 233.
            return ((int)mCodePoints[ offset]) & 0xFF;
        }

        public String substring( final int start, final int end)
        {
            final int length = end - start;
            final int[] codePoints = new int[length];
            for( int i = 0 ; i< length; i++)
            {
                codePoints[ i] = ((int)mCodePoints[ start + i]) & 0xFF;
            }
            // Builds the String from an int array because the entries are code points, not encoded
            // text.
            return new String( codePoints, 0, length);
        }
        
        public void copyCodePointsFrom(final Buffer other, final int length)
        {
            for( int i = 0; i < length; i++)
            {
                mCodePoints[i] = (byte)other.getCodePoint( i);
            }
        }
        
        private byte[] mCodePoints;
    }
    
    private static class ShortBuffer extends Buffer
    {
        public ShortBuffer( final int initialCapacity)
        {
            mCodePoints = new short[ initialCapacity ];
        }
        
        public boolean canInsert( final int codePoint)
        {
            // Accepts 0 to 0xFFFF, which covers the Basic Multilingual Plane; anything larger
            // needs an IntBuffer.
            if( (codePoint & (~0xFFFF) ) != 0) return false;
            return true;
        }

        public void insert( final int offset, final int[] codePoints, final int currentLength)
        {
            assert( nick( canInsert( codePoints) ) );
            // Same grow, shift and write steps as ByteBuffer.insert, with 16-bit entries.
            ensureCapacity( currentLength + codePoints.length, currentLength);
            if( offset < currentLength)
            {
                final  int lengthToEnd = currentLength - offset;
                assert( nick( lengthToEnd > 0) );
                System.arraycopy( mCodePoints, offset,
                        mCodePoints, offset + codePoints.length,
                        lengthToEnd);
            }
            for( int i = 0, index = offset ; i < codePoints.length; i++, index++)
            {
                final int codePoint = codePoints[i];
                assert( nick( (codePoint >= 0) && (codePoint <= 0xFFFF) ) );
                mCodePoints[ index] = (short)codePoint;
                assert( nick( getCodePoint( index) == codePoint ) );
            }
        }
        
        private void ensureCapacity( final int minCapacity, final int currentLength)
        {
            final int capacity = getCapacity();
            if( capacity >= minCapacity) return;
            // Same growth rule as ByteBuffer: twice the capacity or minCapacity, whichever is
            // larger.
            final short[] newCodePoints = new short[ Math.max( capacity*2, minCapacity)];
            System.arraycopy( mCodePoints, 0, newCodePoints, 0, currentLength);
            mCodePoints = newCodePoints;
        }
        
        public void delete( final int start, final int end, final int currentLength)
        {
            assert( nick( (start >= 0) && (start < currentLength) ) );
            assert( nick( (end > start) && (end < currentLength) ) );
            assert( nick( currentLength <= mCodePoints.length ) );
            final int deleteLength = end - start;
            assert( nick( deleteLength > 0) );
            if( deleteLength == 0) return;
            assert( nick( deleteLength > 0) );
            final int lengthToEnd = currentLength - end;
            assert( nick( lengthToEnd > 0) );
            int destIndex=start;
            int sourceIndex=end;
            for( int i = 0; i < lengthToEnd; i++, destIndex++, sourceIndex++)
            {
                mCodePoints[ destIndex] = mCodePoints[ sourceIndex];
            }
        }
        
        
        public int getCapacity()
        {
            return mCodePoints.length;
        }
        
        public int getCodePoint( final int offset)
        {
            // Shorts are signed, so the mask restores values above 0x7FFF: 0xFFFD is stored as -3
            // and read back as 65533.
            return ((int)mCodePoints[ offset]) & 0xFFFF;
        }

        public void setCodePoint( final int offset, final int codePoint)
        {
            assert( nick( canInsert( codePoint) ) );
            mCodePoints[ offset ] = (short)codePoint;
        }

        public String substring( final int start, final int end)
        {
            final int length = end - start;
            final int[] codePoints = new int[ length];
            for( int i = 0 ; i< length; i++)
            {
                codePoints[ i ] = ( (int)mCodePoints[ start + i]) & 0xFFFF;
            }
            return new String( codePoints, 0, length);
        }
        
        public void copyCodePointsFrom(final Buffer other, final int length)
        {
            for( int i = 0; i < length; i++)
            {
                mCodePoints[i] = (short)other.getCodePoint( i);
            }
        }
        private short[] mCodePoints;
    }
    
    private static class IntBuffer extends Buffer
    {
        public IntBuffer( final int initialCapacity)
        {
            mCodePoints = new int[ initialCapacity ];
        }
        
        /**
         * Every int fits, so no per-code-point check is needed.
         */
        public boolean canInsert( final int[] codePoints)
        {
            return true;
        }

        @Override
        public boolean canInsert( int codePoint)
        {
            return true;
        }

        public void insert( final int offset, final int[] codePoints, final int currentLength)
        {
            assert( nick( canInsert( codePoints) ) );
            assert( nick( currentLength <= mCodePoints.length ) );
            ensureCapacity( currentLength + codePoints.length, currentLength);
            if( offset < currentLength)
            {
                final  int lengthToEnd = currentLength - offset;
                assert( nick( lengthToEnd > 0) );
                System.arraycopy( mCodePoints, offset,
                        mCodePoints, offset + codePoints.length,
                        lengthToEnd);
            }
            for( int i = 0, index = offset ; i < codePoints.length; i++, index++)
            {
                final int codePoint = codePoints[i];
                mCodePoints[ index] = codePoint;
            }
        }
        
        private void ensureCapacity( final int minCapacity, final int currentLength)
        {
            final int capacity = getCapacity();
            if( capacity >= minCapacity) return;
            final int[] newCodePoints = new int[ Math.max( capacity*2, minCapacity)];
            System.arraycopy( mCodePoints, 0, newCodePoints, 0, currentLength);
            mCodePoints = newCodePoints;
        }
        
        public void delete( final int start, final int end, final int currentLength)
        {
            assert( nick( (start >= 0) && (start < currentLength) ) );
            assert( nick( (end > start) && (end < currentLength) ) );
            assert( nick( currentLength <= mCodePoints.length ) );
            final int deleteLength = end - start;
            assert( nick( deleteLength > 0) );
            if( deleteLength == 0) return;
            assert( nick( deleteLength > 0) );
            final int lengthToEnd = currentLength - end;
            assert( nick( lengthToEnd > 0) );
            int destIndex=start;
            int sourceIndex=end;
            for( int i = 0; i < lengthToEnd; i++, destIndex++, sourceIndex++)
            {
                mCodePoints[ destIndex] = mCodePoints[ sourceIndex];
            }
        }
        
        
        public int getCapacity()
        {
            return mCodePoints.length;
        }
        
        public int getCodePoint( final int offset)
        {
            return mCodePoints[ offset];
        }

        public void setCodePoint( final int offset, final int codePoint)
        {
            assert( nick( canInsert( codePoint) ) );
            mCodePoints[ offset ] = codePoint;
        }

        public String substring( final int start, final int end)
        {
            final int length = end - start;
            // Passes the backing array straight to the String constructor, which reads length code
            // points starting at start.
            return new String( mCodePoints, start, length);
        }
        
        public void copyCodePointsFrom(final Buffer other, final int length)
        {
            for( int i = 0; i < length; i++)
            {
                mCodePoints[i] = other.getCodePoint( i);
            }
        }        
        private int[] mCodePoints;
    }

    /**
     * Logical content length; array entries at or past it are unused.
     */
    private int mLength=0;
    /**
     * Current storage, replaced by a wider Buffer when the content outgrows its width.
     */
    private Buffer mBuffer;
}
