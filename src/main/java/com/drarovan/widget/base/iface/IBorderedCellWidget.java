/*
 * Empty interface that names the IBorderedCellWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IBorderedCellWidget extends IBorderedCellWidgetBase {
}
