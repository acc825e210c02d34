/*
 * Empty interface naming the auto-hiding section type; all of its members come from
 * IAutoHidingSectionWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IAutoHidingSectionWidget extends IAutoHidingSectionWidgetBase
{
}
