package com.drarovan.widget.theme_editor.iface;

/**
 * @name WidgetThemeEditorWidget
 * @id 2382
 * @parent WidgetThemeEditorWidgetBase
 */
public interface IWidgetThemeEditorWidget extends IWidgetThemeEditorWidgetBase
{

}
