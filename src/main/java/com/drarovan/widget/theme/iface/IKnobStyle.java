/*
 * Empty subtype of IKnobStyleBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface IKnobStyle extends IKnobStyleBase
{
}
