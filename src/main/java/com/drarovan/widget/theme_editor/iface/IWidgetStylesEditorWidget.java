package com.drarovan.widget.theme_editor.iface;

/**
 * @name WidgetStylesEditorWidget
 * @parent WidgetStylesEditorWidgetBase
 */
public interface IWidgetStylesEditorWidget extends IWidgetStylesEditorWidgetBase
{

}
