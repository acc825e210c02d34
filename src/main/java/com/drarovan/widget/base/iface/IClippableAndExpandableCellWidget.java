/*
 * Empty interface that names the IClippableAndExpandableCellWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IClippableAndExpandableCellWidget extends IClippableAndExpandableCellWidgetBase {
}
