/*
 * Empty interface that names the IContentLoadingWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IContentLoadingWidget extends IContentLoadingWidgetBase {
}
