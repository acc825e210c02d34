/*
 * Strategy that reads one field value out of an item, generic over both types.
 */
package com.drarovan.widget.tree;

public interface ColumnFieldProvider<ItemType, FieldType>
{
    public FieldType getField(ItemType item);
}
