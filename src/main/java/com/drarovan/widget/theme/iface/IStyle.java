/*
 * Empty interface; its members are declared in its base interface.
 */
package com.drarovan.widget.theme.iface;

public interface IStyle extends IStyleBase
{
}
