/*
 * Empty interface that names the IBorderWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IBorderWidget extends IBorderWidgetBase {
}
