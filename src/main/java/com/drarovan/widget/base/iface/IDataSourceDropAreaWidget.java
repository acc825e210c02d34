/*
 * Empty interface that names the IDataSourceDropAreaWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IDataSourceDropAreaWidget extends IDataSourceDropAreaWidgetBase {
}
