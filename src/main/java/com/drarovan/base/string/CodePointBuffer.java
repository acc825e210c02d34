/*
 * Abstract editable sequence of Unicode code points, indexed by code point rather than by UTF-16
 * char. Subclasses supply the storage through length, charAt, setCharAt, delete, the int-array
 * insert, substring and clear. The bulk replace and delete loops, string insertion, append and
 * toString are built only on those methods.
 */
package com.drarovan.base.string;

import static com.drarovan.projects.BaseUtilProject.nick;

public abstract class CodePointBuffer {
    
    public abstract int length();

    public abstract int charAt( final int offset);
    public abstract void setCharAt( final int offset, final int codePoint);
    public void replaceAllChars( final int codePoint, final int replacementCodePoint)
    {
        assert( nick( isValid( replacementCodePoint) ) );
        // Length is read once because replacing never changes it.
        final int length = length();
        for( int pos = 0; pos < length; pos ++)
        {
            if( charAt( pos) == codePoint)
            {
                setCharAt( pos, replacementCodePoint);
            }
        }
    }
    
	public void deleteAllChars( final int codePoint)
	{
        assert( nick( isValid( codePoint) ) );
		int pos = 0;
		// Length is re-read on each pass, and pos only advances when nothing was deleted, because
		// a deletion shifts the next code point into pos; with "aab" and 'a', two deletes at 0
		// leave "b".
		while( pos < length() )
		{
			if( charAt( pos) == codePoint)
			{
                delete( pos, pos+1);
			} else {
                pos ++;
			}
		}
	}
	
	public void deleteAllCharsInRange( final int codePointStart, final int codePointEnd)
	{
	    assert( nick( codePointEnd >= codePointStart ) );
		int pos = 0;
		while( pos < length() )
		{
		    final int c = charAt( pos);
			// Both bounds are inclusive.
			if( c >= codePointStart && c <= codePointEnd)
			{
                delete( pos, pos+1);
			} else {
                pos ++;
			}
		}
	}
	

    public final int append( final String text)
    {
        return insert( length(), text);
    }

    public abstract void delete( final int start, final int end);
    
    public final int insert( final int offset, final String text)
    {
        // Returns the number of code points inserted, which can be less than text.length(): an
        // emoji counts once even though it takes two chars.
        if( text.isEmpty()) return 0;
        final int[] codePoints = text.codePoints().toArray();
        insert( offset, codePoints);
        return codePoints.length;
    }

    public void insert( final int offset, final int codePoint)
    {
        assert( nick( isValid( codePoint ) ) );
        insert( offset, new int[] {codePoint});
    }
    
    public final void append( final int codePoint)
    {
        assert( nick( isValid( codePoint ) ) );
		insert( length(), codePoint);
    }
    
    
    public abstract void insert( final int offset, final int[] codePoints);
    
    public abstract String substring( final int start, final int end);
    
    public final String toString()
    {
        return substring( 0, length());
    }

    public abstract void clear();
    
    public static boolean isValid( final int codePoint)
    {
        // Rejects zero and any code point that Character.isDefined reports as unassigned.
        return ( codePoint != 0 ) && Character.isDefined( codePoint);
    }
    
    public static boolean isValid( final int[] codePoints)
    {
        for( final int codePoint : codePoints)
        {
            if( ! isValid( codePoint))
            {
                return false;
            }
        }
        return true;
    }
}
