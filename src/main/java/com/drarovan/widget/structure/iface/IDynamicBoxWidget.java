/*
 * Empty interface naming the dynamic box type; all of its members come from IDynamicBoxWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IDynamicBoxWidget extends IDynamicBoxWidgetBase
{
}
