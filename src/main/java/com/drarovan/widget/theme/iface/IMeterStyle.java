/*
 * Empty subtype of IMeterStyleBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface IMeterStyle extends IMeterStyleBase
{
}
