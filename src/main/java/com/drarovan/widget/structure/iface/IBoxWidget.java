/*
 * Empty interface naming the box widget type; all of its members come from IBoxWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IBoxWidget extends IBoxWidgetBase
{
}
