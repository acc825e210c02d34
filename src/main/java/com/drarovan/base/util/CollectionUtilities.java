/*
 * Static helpers over collections, lists and arrays. They cover filtering, computing added and
 * removed items, equality and identity comparisons, order checks, picking indexes after a list is
 * edited, and binary search over values produced by an IntToDoubleFunction. Most methods stand
 * alone, but filterCollectionByType delegates to addItemsOfType, and
 * getItemToSelectAfterDeletingItems builds on getLatestItemIndex and getEarliestItemIndex.
 * Likewise, containsIdenticalItems relies on containsIdenticalItem, and
 * binarySearchForDoubleInsertIndex calls binarySearchForDouble, whose order precondition
 * checkIsSorted asserts. Methods compare with equals unless their name says identical, in which
 * case they use ==.
 */
package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.IntToDoubleFunction;

public final class CollectionUtilities
{
    /**
     * A null filter keeps every item; the result is a new list in the collection's iteration
     * order.
     */
    public static <T> List<T> filterCollection( Collection<T> collection, Filter<? super T> filter )
    {
        List<T> result = new ArrayList<T>( collection.size() );

        Iterator<T> e = collection.iterator();
        while ( e.hasNext() )
        {
            T item = e.next();

            if ( filter == null || filter.accepts( item ) )
            {
                result.add( item );
            }
        }

        return result;
    }
    
    
    public static <T> List<T> filterCollectionByType( Collection<?> collection, Class<T> itemType )
    {
        List<T> result = new ArrayList<T>();
        addItemsOfType( collection, result, itemType );
        return result;
    }
    
    
    /**
     * Matches subclasses as well, because the test is isAssignableFrom on the runtime class; items
     * must be non-null, since getClass is called on each one.
     */
    public static <T> void addItemsOfType( 
            Collection<?> collection, 
            Collection<? super T> collectionToAddTo, 
            Class<T> itemType)
    {
        assert BaseUtilProject.nick( collection != null );
        assert BaseUtilProject.nick( collectionToAddTo != null );
        assert BaseUtilProject.nick( itemType != null );

        Iterator<?> e = collection.iterator();
        while ( e.hasNext() )
        {
            Object item = e.next();
            
            if ( itemType.isAssignableFrom( item.getClass() ))
            {
                collectionToAddTo.add( (T)item );
            }
        }
    }
    

    /**
     * If origItems is empty, newItems itself is returned rather than a copy, so changing the
     * result changes the argument. Example: original [a,b] and new [b,c] give [c].
     */
    public static <T> Collection<T> getAddedItems( Collection<T> origItems, Collection<T> newItems )
    {
        if ( origItems.size() == 0 )
        {
            return newItems;
        }

        List<T> result = new ArrayList<T>();

        Iterator<T> e = newItems.iterator();
        while ( e.hasNext() )
        {
            T newItem = e.next();

            if ( !origItems.contains( newItem ) )
            {
                result.add( newItem );
            }
        }

        return result;
    }

    
    /**
     * The mirror of getAddedItems: if newItems is empty, origItems itself is returned. Example:
     * original [a,b] and new [b,c] give [a].
     */
    public static <T> Collection<T> getRemovedItems( Collection<T> origItems, Collection<T> newItems )
    {
        if ( newItems.size() == 0 )
        {
            return origItems;
        }

        List<T> result = new ArrayList<T>();

        Iterator<T> e = origItems.iterator();
        while ( e.hasNext() )
        {
            T origItem = e.next();

            if ( !newItems.contains( origItem ) )
            {
                result.add( origItem );
            }
        }

        return result;
    }

    
    /**
     * Joins each item's toString with newline separators and adds no trailing newline.
     */
    public static String getListAsText( List<?> list )
    {
        StringBuilder buffer = new StringBuilder();

        Iterator<?> e = list.iterator();
        while ( e.hasNext() )
        {
            Object item = e.next();

            if ( buffer.length() > 0 )
            {
                buffer.append( '\n' );
            }

            buffer.append( item.toString() );
        }

        return buffer.toString();
    }
    
    
    /**
     * Compares each item with every later item through a second iterator that starts at index + 1,
     * so each pair is checked once, at quadratic cost.
     */
    public static boolean areAllItemsUnique( List<?> list )
    {
        int index = 0;
        ListIterator<?> i = list.listIterator();
        while ( i.hasNext() )
        {
            Object item = i.next();
            ListIterator<?> j = list.listIterator( index + 1 );
            
            while ( j.hasNext() )
            {
                Object item2 = j.next();
                if ( item.equals( item2 ) )
                    return false;
            }
            
            index++;
        }
        
        return true;
    }
    
    
    public static boolean containsAny( Collection<?> collection1, Collection<?> collection2 )
    {
        Iterator<?> i = collection1.iterator();
        
        while ( i.hasNext() )
        {
            Object item = i.next();
            
            if ( collection2.contains( item ) )
                return true;
        }
        
        return false;
    }
    

    /**
     * Accepts equal neighbours; the list fails only when an item compares below the one before it.
     */
    public static boolean isSorted( List<? extends Comparable> list )
    {
        Comparable pid = null;

        Iterator<? extends Comparable> e = list.iterator();
        while ( e.hasNext() )
        {
            Comparable id = e.next();

            if ( pid != null )
            {
                if ( id.compareTo( pid ) < 0 )
                {
                    return false;
                }
            }

            pid = id;
        }

        return true;
    }


    /**
     * Passes the previous item first to the comparator, so a positive result means the pair is out
     * of order; equal neighbours pass.
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean isSorted( List<T> list, Comparator<? super T> comparator )
    {
        T pid = null;

        Iterator<T> e = list.iterator();
        while ( e.hasNext() )
        {
            T id = e.next();

            if ( pid != null )
            {
                int comparison = comparator.compare( pid, id );
                if ( comparison > 0 )
                {
                    return false;
                }
            }

            pid = id;
        }

        return true;
    }

    
    /**
     * Stricter than isSorted: a comparison of zero also fails, so [1,2,2] returns false.
     */
    public static <T> boolean isSortedWithoutDuplicates( List<T> list, Comparator<? super T> comparator )
    {
        T pid = null;

        Iterator<T> e = list.iterator();
        while ( e.hasNext() )
        {
            T id = e.next();

            if ( pid != null )
            {
                int comparison = comparator.compare( pid, id );
                if ( comparison >= 0 )
                {
                    return false;
                }
            }

            pid = id;
        }

        return true;
    }

    
    /**
     * After the same-instance and size shortcuts, items are compared pairwise with equals, and two
     * nulls count as equal.
     */
    public static boolean areListItemsEqual( List<?> list1, List<?> list2 )
    {
        if ( list2 == list1 )
            return true;

        if ( list1.size() != list2.size() )
            return false;
            
        ListIterator<?> e1 = list1.listIterator();
        ListIterator<?> e2 = list2.listIterator();
        while ( e1.hasNext() && e2.hasNext() )
        {
            Object o1 = e1.next();
            Object o2 = e2.next();

            if ( !(o1==null ? o2==null : o1.equals(o2) ) )
                return false;
        }

        return !(e1.hasNext() || e2.hasNext());
    }
    

    /**
     * Uses == for each pair, so distinct objects that are equal make the result false.
     */
    public static boolean areListItemsIdentical( List<?> list1, List<?> list2 )
    {
        if ( list2 == list1 )
            return true;

        if ( list1.size() != list2.size() )
            return false;
            
        ListIterator<?> e1 = list1.listIterator();
        ListIterator<?> e2 = list2.listIterator();
        while ( e1.hasNext() && e2.hasNext() )
        {
            Object o1 = e1.next();
            Object o2 = e2.next();

            if ( !(o1 == o2) )
                return false;
        }

        return !(e1.hasNext() || e2.hasNext());
    }
    

    /**
     * Checks containment in one direction only, after the size check, so counts of duplicates are
     * not compared: [a,a,b] and [a,b,b] give true.
     */
    public static boolean containsSameItems( Collection<?> c1, Collection<?> c2 )
    {
        if ( c1 == c2 )
            return true;

        if ( c1.size() != c2.size() )
            return false;

        Iterator<?> i = c1.iterator();
        while ( i.hasNext() )
        {
            Object item = i.next();

            if ( !c2.contains( item ) )
                return false;
        }
        
        return true;
    }

    
    /**
     * Scans the original list from originalIndex onward and returns the position, in the modified
     * list, of the first item that still exists there; if none survives, the end of the modified
     * list. Example: original [a,b,c,d], index 1 and modified [a,d]: b and c are gone, d is at 1,
     * so the result is 1.
     */
    public static int getMostAppropriateIndexForModifiedList( int originalIndex, List<?> originalList, List<?> modifiedList )
    {
        for ( int i = originalIndex; i < originalList.size(); i++ )
        {
            Object origItemToInsertBefore = originalList.get( i );
            int    modifiedIndex          = modifiedList.indexOf( origItemToInsertBefore );
            
            if ( modifiedIndex != -1 )
                return modifiedIndex;
        }
        
        return modifiedList.size();
    }

    
    /**
     * Starts at list.size(), so an empty listItems returns the size of the list.
     */
    public static int getEarliestItemIndex( List<?> list, Collection<?> listItems )
    {
        int index = list.size();
        
        Iterator<?> e = listItems.iterator();
        while ( e.hasNext() )
        {
            Object listItem = e.next();
            
            index = Math.min( index, list.indexOf( listItem ));
        }
        
        return index;
    }

    
    /**
     * Starts at 0, so an empty listItems returns 0.
     */
    public static int getLatestItemIndex( List<?> list, Collection<?> listItems )
    {
        int index = 0;
        
        Iterator<?> e = listItems.iterator();
        while ( e.hasNext() )
        {
            Object listItem = e.next();
            
            index = Math.max( index, list.indexOf( listItem ));
        }
        
        return index;
    }

    
    /**
     * Prefers the item just after the last deleted one, then the one just before the first deleted
     * one, and otherwise null. Example: list [a,b,c,d]: deleting {b,c} gives d; deleting {c,d}
     * finds 3+1 not below 4, so it gives b.
     */
    public static <T> T getItemToSelectAfterDeletingItems( List<? extends T> list, Collection<? extends T> items )
    {
        int latestItemIndex = getLatestItemIndex( list, items );
        if ( latestItemIndex + 1 < list.size() )
            return list.get( latestItemIndex + 1 );
        
        int earliestItemIndex = getEarliestItemIndex( list, items );
        if ( earliestItemIndex - 1 >= 0 )
            return list.get( earliestItemIndex - 1 );
        
        return null;
    }
    
    
    /**
     * Locates the first occurrence of the first item in list, then requires each later item to
     * match the next list position; only that first occurrence is tried.
     */
    public static boolean isSubList( List<?> list, List<?> items )
    {
        if ( items.isEmpty() || items.size() > list.size() )
            return false;
        
        if ( items == list )
            return true;
        
        Object firstItem = items.get( 0 );

        int expectedItemIndex = -1;
        
        Iterator<?> e = items.iterator();
        while ( e.hasNext() )
        {
            Object item = e.next();

            if ( expectedItemIndex == -1 )
            {
                expectedItemIndex = list.indexOf( item );
                if ( expectedItemIndex == -1 )
                    return false;
                
                if ( expectedItemIndex + items.size() > list.size() )
                    return false;
            }
            else
            {
                Object expectedItem = list.get( expectedItemIndex );
                if ( !item.equals( expectedItem ))
                    return false;
            }
            
            expectedItemIndex++;
        }
        
        return true;
    }

    
    /**
     * Requires a non-empty array; starting from Integer.MAX_VALUE lets any element replace the
     * initial value.
     */
    public static int min( int[] array )
    {
        assert BaseUtilProject.nick( array.length > 0 );
        
        int min = Integer.MAX_VALUE;
        
        for ( int value : array )
        {
            if ( value < min )
                min = value;
        }
        
        return min;
    }

    
    /**
     * Requires a non-empty array; starting from Integer.MIN_VALUE lets any element replace the
     * initial value.
     */
    public static int max( int[] array )
    {
        assert BaseUtilProject.nick( array.length > 0 );
        
        int max = Integer.MIN_VALUE;
        
        for ( int value : array )
        {
            if ( value > max )
                max = value;
        }
        
        return max;
    }


    /**
     * The identity counterpart of containsSameItems: after the size check, each item of
     * collection1 must be found by == in collection2.
     */
    public static boolean containsIdenticalItems( Collection<?> collection1, Collection<?> collection2 )
    {
        if ( collection1 == collection2 )
            return true;
        
        if ( collection1.size() != collection2.size() )
            return false;
        
        Iterator<?> i = collection1.iterator();
        while ( i.hasNext() )
        {
            Object item = i.next();

            if ( !containsIdenticalItem( collection2, item ))
                return false;
        }
        
        return true;
    }


    public static boolean containsIdenticalItem( Collection<?> collection, Object item )
    {
        Iterator<?> i = collection.iterator();
        while ( i.hasNext() )
        {
            Object object = i.next();
        
            if ( object == item )
                return true;
        }
        
        return false;
    }


    /**
     * Removes only the first identical occurrence, through Iterator.remove, so the collection must
     * support removal.
     */
    public static void removeIdenticalItem( Collection<?> collection, Object item )
    {
        Iterator<?> i = collection.iterator();
        while ( i.hasNext() )
        {
            Object object = i.next();
        
            if ( object == item )
            {
                i.remove();
                return;
            }
        }
    }
    

    /**
     * Checks for non-decreasing order, so equal neighbours pass.
     */
    public static boolean isSorted( int[] array )
    {
        for ( int i = 1; i < array.length; i++ )
        {
            if ( array[ i - 1 ] > array[ i ] )
                return false;
        }
        
        return true;
    }
    

    public static boolean isSorted( long[] array )
    {
        for ( int i = 1; i < array.length; i++ )
        {
            if ( array[ i - 1 ] > array[ i ] )
                return false;
        }
        
        return true;
    }

    
    /**
     * Any comparison with NaN is false, so a NaN element never causes a false result.
     */
    public static boolean isSorted( double[] array )
    {
        for ( int i = 1; i < array.length; i++ )
        {
            if ( array[ i - 1 ] > array[ i ] )
                return false;
        }
        
        return true;
    }


    /**
     * Uses String natural ordering through the List overload, which is case-sensitive.
     */
    @SuppressWarnings("unchecked")
    public static boolean isSorted( String[] array )
    {
        return isSorted( Arrays.asList( array ) );
    }


    public static boolean hasNullItems( Object[] array )
    {
        assert BaseUtilProject.nick( array != null );
        
        for ( int i = 0; i < array.length; i++ )
        {
            if ( array[ i ] == null )
                return true;
        }
        return false;
    }


    public static int indexOf( int[] array, int value )
    {
        for ( int i = 0; i < array.length; i++ )
        {
            if ( array[ i ] == value  )
                return i;
        }
        return -1;
    }


    /**
     * Relies on equals and hashCode, and stops at the first repeated element.
     */
    public static boolean hasDuplicates( Collection<?> c )
    {
        HashSet<Object> objects = new HashSet<Object>( c.size() );
        for ( Object o: c )
        {
            if ( objects.contains( o ))
            {
                return true;
            }
            objects.add( o );
        }
        return false;
        
    }


    /**
     * Each element is unboxed, so a null element throws NullPointerException.
     */
    public static double[] toDoubleArray( Collection<Double> values )
    {
        final double[] array = new double[ values.size() ];
        int i = 0;
        for ( double value: values )
        {
            array[ i++ ] = value;
        }
        return array;
    }


    /**
     * Returns the index at which valueToInsert should be inserted within [startIndex, endIndex].
     * If equal values already exist, the index is placed before or after them depending on
     * shouldInsertBeforeIfMultipleValues.
     */
    public static int binarySearchForDoubleInsertIndex( 
            IntToDoubleFunction indexToValueFunction, 
            int startIndex, 
            int endIndex, 
            double valueToInsert,
            boolean shouldInsertBeforeIfMultipleValues )
    {
        assert BaseUtilProject.nick( startIndex >= 0 );
        assert BaseUtilProject.nick( endIndex >= startIndex );
        
        // A negative result encodes the insertion point as -(point + 1); for example -3 gives
        // index 2.
        int index = binarySearchForDouble( indexToValueFunction, startIndex, endIndex, valueToInsert );
        if ( index < 0 )
            return -index - 1;
            
        assert BaseUtilProject.nick( indexToValueFunction.applyAsDouble( index ) == valueToInsert );
        
        // The search may land on any entry in a run of equal values. Example: values [1,2,2,2,5]
        // with 2 to insert: the before case walks back to index 1, and the after case walks
        // forward and stops at index 4, where the value is 5.
        if ( shouldInsertBeforeIfMultipleValues )
        {
            // search backwards until we find a different value
            for ( int i = index - 1; i >= startIndex; i--)
            {
                double value = indexToValueFunction.applyAsDouble( i );
                if ( value != valueToInsert )
                    return i + 1;
            }
            
            return startIndex;
        }
        else
        {
            // search forwards until we find a different value
            for ( int i = index+1; i <= endIndex; i++ )
            {
                double value = indexToValueFunction.applyAsDouble( i );
                if ( value != valueToInsert )
                    return i;
            }
            
            // Every value through endIndex equals the key, so the insertion point is just past the
            // range.
            return endIndex + 1;
        }
    }

    
    /**
     * Binary search over the inclusive range [startIndex, endIndex], with values supplied by the
     * function, which must be non-decreasing there. Returns any matching index, or -(insertion
     * point + 1) if there is no match. Double.compare orders -0.0 below 0.0 and treats NaN as
     * equal to itself.
     */
    public static int binarySearchForDouble( IntToDoubleFunction indexToValueFunction, int startIndex, int endIndex, double key) 
    {
        assert BaseUtilProject.nick( indexToValueFunction != null );
        assert BaseUtilProject.nick( startIndex >= 0 );
        assert BaseUtilProject.nick( endIndex >= startIndex );
        // Runs only with assertions enabled, and then evaluates every index in the range.
        assert checkIsSorted( indexToValueFunction, startIndex, endIndex );
        
        int low = startIndex;
        int high = endIndex;

        while ( low <= high ) 
        {
            // The unsigned shift keeps the midpoint correct even if low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            double midVal = indexToValueFunction.applyAsDouble( mid );
            int cmp = Double.compare( midVal, key );

            if (cmp < 0)
                low = mid + 1;
            else if (cmp > 0)
                high = mid - 1;
            else
                return mid; // key found
        }
        // Example: values [1,3,5] and key 4 leave low at 2, so the result is -3.
        return -(low + 1);  // key not found.
    }


    /**
     * Always returns true so that it can sit inside an assert; the real check is the nested
     * assertion that each value is at least the previous one.
     */
    private static boolean checkIsSorted( IntToDoubleFunction intToDoubleFunction, int startIndex, int endIndex )
    {
        assert BaseUtilProject.nick( startIndex >= 0 );
        assert BaseUtilProject.nick( endIndex >= startIndex );
        
        double prevValue = intToDoubleFunction.applyAsDouble( startIndex );
        for ( int i = startIndex+1; i <= endIndex; i++ )
        {
            double value = intToDoubleFunction.applyAsDouble( i );
            assert BaseUtilProject.nick( value >= prevValue );
            prevValue = value;
        }
        
        return true;
    }

}
