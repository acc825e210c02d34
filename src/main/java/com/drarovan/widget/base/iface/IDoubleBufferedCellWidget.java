/*
 * Empty leaf type; its members are declared in IDoubleBufferedCellWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IDoubleBufferedCellWidget extends com.drarovan.widget.base.iface.IDoubleBufferedCellWidgetBase {
}
