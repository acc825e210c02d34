/*
 * Public interface of the style list widget; it declares no members beyond its base.
 */
package com.drarovan.widget.theme_editor.iface;

public interface IStyleListWidget extends IStyleListWidgetBase
{

}
