/*
 * Empty interface naming the dynamic stack type; all of its members come from
 * IDynamicStackWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IDynamicStackWidget extends IDynamicStackWidgetBase
{
}
