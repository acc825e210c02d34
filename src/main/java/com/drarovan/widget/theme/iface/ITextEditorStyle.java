/*
 * Empty interface inheriting every member from its base interface.
 */
package com.drarovan.widget.theme.iface;

public interface ITextEditorStyle extends ITextEditorStyleBase
{
}
