package com.drarovan.widget.theme_editor.iface;

/**
 * @name StyleEditorWidget
 * @parent StyleEditorWidgetBase
 * @tag * A widget for editing a Style 
 */
public interface IStyleEditorWidget extends IStyleEditorWidgetBase
{

}
