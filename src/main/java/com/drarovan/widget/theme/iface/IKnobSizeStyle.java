/*
 * Empty subtype of IKnobSizeStyleBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface IKnobSizeStyle extends IKnobSizeStyleBase
{
}
