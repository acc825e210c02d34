/*
 * Empty interface that names the ICellWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface ICellWidget extends ICellWidgetBase {
}
