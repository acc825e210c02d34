/*
 * Empty interface naming the color divider type; all of its members come from
 * IColorDividerWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IColorDividerWidget extends IColorDividerWidgetBase
{
}
