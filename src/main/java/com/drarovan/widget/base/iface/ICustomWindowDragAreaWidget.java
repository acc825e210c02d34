/*
 * Empty interface that names the ICustomWindowDragAreaWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface ICustomWindowDragAreaWidget extends ICustomWindowDragAreaWidgetBase {
}
