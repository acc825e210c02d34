/*
 * Visits widgets and decides whether to descend into each one.
 */
package com.drarovan.widget.util;

import com.drarovan.widget.base.Widget;

public interface WidgetVisitor<T> {

    public void visitWidget(T widget);

    public boolean shouldDescendInto(Widget widget);

}
