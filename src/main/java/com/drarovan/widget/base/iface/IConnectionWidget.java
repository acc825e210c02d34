/*
 * Empty interface that names the IConnectionWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IConnectionWidget extends IConnectionWidgetBase {
}
