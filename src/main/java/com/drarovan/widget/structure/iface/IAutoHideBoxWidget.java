/*
 * Empty interface naming the auto-hide box type; all of its members come from
 * IAutoHideBoxWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IAutoHideBoxWidget extends IAutoHideBoxWidgetBase
{
}
