/*
 * Empty interface inheriting all members from its base interface.
 */
package com.drarovan.widget.theme.iface;

public interface IStyles extends IStylesBase
{
}
