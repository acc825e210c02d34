/*
 * Adds nothing to IFileEntryWidgetBase, which holds the title, path, display text and
 * path-selection flags.
 */
package com.drarovan.widget.complex.iface;

public interface IFileEntryWidget
   extends IFileEntryWidgetBase
{
}
