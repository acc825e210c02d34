/*
 * Empty interface that names the ICustomWindowDecorationsLayoutWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface ICustomWindowDecorationsLayoutWidget extends ICustomWindowDecorationsLayoutWidgetBase {
}
