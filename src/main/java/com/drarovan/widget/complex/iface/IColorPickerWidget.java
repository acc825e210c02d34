/*
 * Adds no members of its own to IColorPickerWidgetBase and serves as the named public type.
 */
package com.drarovan.widget.complex.iface;

public interface IColorPickerWidget
   extends IColorPickerWidgetBase
{
}
