/*
 * Public interface of the styles editor widget, with no members beyond its base.
 */
package com.drarovan.widget.theme_editor.iface;

public interface IStylesEditorWidget extends IStylesEditorWidgetBase
{

}
