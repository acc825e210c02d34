/*
 * Public interface for text editor widgets; every member comes from its base.
 */
package com.drarovan.widget.text.iface;

public interface ITextEditorWidget extends ITextEditorWidgetBase {
}
