/*
 * Empty subtype of IKnobSizeStylesBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface IKnobSizeStyles extends IKnobSizeStylesBase
{
}
