/*
 * Declares no members; all come from ITextEditorStylesBase and its parents.
 */
package com.drarovan.widget.theme.iface;

public interface ITextEditorStyles extends ITextEditorStylesBase {
}
