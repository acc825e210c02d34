/*
 * Empty subtype of IMenuStyleBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface IMenuStyle extends IMenuStyleBase
{
}
