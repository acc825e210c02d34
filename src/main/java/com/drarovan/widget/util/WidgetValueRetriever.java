/*
 * Computes a value from a widget at a given point.
 */
package com.drarovan.widget.util;

import com.drarovan.widget.base.Widget;

public interface WidgetValueRetriever<T> {

    public T getValueFromWidget(Widget widget, double x, double y);
}
