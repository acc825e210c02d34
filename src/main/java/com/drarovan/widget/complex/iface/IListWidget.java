/*
 * Adds nothing to IListWidgetBase, whose only own attribute is the integer 'rowHeight'.
 */
package com.drarovan.widget.complex.iface;

public interface IListWidget
   extends IListWidgetBase
{
}
