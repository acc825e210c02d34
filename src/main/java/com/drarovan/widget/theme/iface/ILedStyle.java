/*
 * Empty subtype of ILedStyleBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface ILedStyle extends ILedStyleBase
{
}
