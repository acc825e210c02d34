/*
 * Exposes a list through its long item count and lookup by long index.
 */
package com.drarovan.base.list;

public interface ListModel<ItemType>
{
	public long getLongCount();

	public ItemType getItemAt(long index);
}
