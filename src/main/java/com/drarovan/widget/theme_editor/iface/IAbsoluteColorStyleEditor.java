/*
 * Public interface for the absolute color style editor; it adds nothing to its base.
 */
package com.drarovan.widget.theme_editor.iface;

public interface IAbsoluteColorStyleEditor extends IAbsoluteColorStyleEditorBase
{

}
