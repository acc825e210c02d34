package com.drarovan.base.util;

/**
 * Interface that uses operations by other data structures to describe how they are editing themselves.
 *
 * @param <T> the list item type
 */
public interface ListItemEditor<T>
{
	/**
	 * @param itemToInsert the item to insert
	 * @param index the index where the new item is inserted. if this is less than the previous length of the list, existing elements 
	 * starting at index should be shifted toward the end of the list.
	 */
	public abstract void insertItem(T itemToInsert, int index);
		
	/**
	 * @param itemToRemove the item to remove
	 * @param index the index of the item being removed. this is the position of the item in the list before it is removed. 
	 */
	public abstract void removeItem(T itemToRemove, int index);
}
