/*
 * Empty interface that names the IColorTransformingCellWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IColorTransformingCellWidget extends IColorTransformingCellWidgetBase {
}
