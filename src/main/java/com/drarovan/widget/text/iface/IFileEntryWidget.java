/*
 * Public interface for file entry widgets; it declares no members itself.
 */
package com.drarovan.widget.text.iface;

public interface IFileEntryWidget extends IFileEntryWidgetBase {
}
