/*
 * Computes a value from a widget, a point and a contact rectangle.
 */
package com.drarovan.widget.util;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.widget.base.Widget;

public interface WidgetContactAreaValueRetriever<T>  {

    public T getValueFromWidget(Widget widget, double x, double y, DoubleRectangle contactArea);
}
