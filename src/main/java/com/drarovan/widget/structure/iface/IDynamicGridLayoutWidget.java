/*
 * Empty interface naming the dynamic grid layout type; all of its members come from
 * IDynamicGridLayoutWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IDynamicGridLayoutWidget extends IDynamicGridLayoutWidgetBase
{
}
