/*
 * Empty interface that names the IClickableCellWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IClickableCellWidget extends IClickableCellWidgetBase {
}
