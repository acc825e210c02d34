/*
 * Empty interface naming the container widget type; all of its members come from
 * IContainerWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IContainerWidget extends IContainerWidgetBase
{
}
