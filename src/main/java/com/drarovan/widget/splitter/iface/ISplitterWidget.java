/*
 * Marker interface that adds no members to the splitter widget base contract.
 */
package com.drarovan.widget.splitter.iface;

public interface ISplitterWidget extends ISplitterWidgetBase
{
}
