/*
 * Adds no members of its own to IColorFieldWidgetBase and serves as the named public type.
 */
package com.drarovan.widget.complex.iface;

public interface IColorFieldWidget
   extends IColorFieldWidgetBase
{
}
