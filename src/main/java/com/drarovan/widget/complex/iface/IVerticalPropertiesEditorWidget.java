package com.drarovan.widget.complex.iface;

// Ramona Interface Class for IVerticalPropertiesEditorWidget
public interface IVerticalPropertiesEditorWidget extends IVerticalPropertiesEditorWidgetBase {
}
