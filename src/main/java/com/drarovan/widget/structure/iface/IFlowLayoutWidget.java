/*
 * Empty interface naming the flow layout type; all of its members come from IFlowLayoutWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IFlowLayoutWidget extends IFlowLayoutWidgetBase
{
}
