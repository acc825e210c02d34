/*
 * Empty extension; every method it has comes through IGridLayoutWidgetBase.
 */
package com.drarovan.widget.structure.iface;

public interface IGridLayoutWidget extends IGridLayoutWidgetBase {
}
