/*
 * Empty interface naming the dynamic cell type; all of its members come from
 * IDynamicCellWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IDynamicCellWidget extends IDynamicCellWidgetBase
{
}
