/*
 * Empty subtype of IMarginsBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface IMargins extends IMarginsBase
{
}
