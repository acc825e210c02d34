/*
 * Empty extension of IGridRowsOrColumnsBase, and the type that its child list and relationships
 * refer to.
 */
package com.drarovan.widget.structure.iface;

public interface IGridRowsOrColumns extends IGridRowsOrColumnsBase {
}
