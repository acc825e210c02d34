/*
 * Single-method contract that turns a data model into a widget.
 */
package com.drarovan.widget.factory;

import com.drarovan.widget.base.Widget;

public interface WidgetFactory<DataModelType> {
    Widget createWidget(DataModelType dataModel);
}
