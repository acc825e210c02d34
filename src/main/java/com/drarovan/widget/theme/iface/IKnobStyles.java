/*
 * Empty subtype of IKnobStylesBase, adding no members of its own.
 */
package com.drarovan.widget.theme.iface;

public interface IKnobStyles extends IKnobStylesBase
{
}
