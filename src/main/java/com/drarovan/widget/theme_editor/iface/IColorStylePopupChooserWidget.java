/*
 * Public interface of the color style popup chooser, adding no members beyond its base.
 */
package com.drarovan.widget.theme_editor.iface;

public interface IColorStylePopupChooserWidget extends IColorStylePopupChooserWidgetBase
{

}
