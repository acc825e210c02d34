/*
 * Marker extension of IGridFlowLayoutWidgetBase that declares no members itself.
 */
package com.drarovan.widget.structure.iface;

public interface IGridFlowLayoutWidget extends IGridFlowLayoutWidgetBase {
}
