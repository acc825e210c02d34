/*
 * Public interface of the relative color style editor; it declares no members beyond its base.
 */
package com.drarovan.widget.theme_editor.iface;

public interface IRelativeColorStyleEditor extends IRelativeColorStyleEditorBase
{

}
