/*
 * Adds no members of its own to IListItemWidgetBase and serves as the named public type.
 */
package com.drarovan.widget.complex.iface;

public interface IListItemWidget
   extends IListItemWidgetBase
{
}
