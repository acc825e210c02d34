package com.drarovan.widget.theme_editor.iface;

/**
 * A widget for editing any color style
 */
public interface IColorStyleEditorWidget extends IColorStyleEditorWidgetBase
{

}
