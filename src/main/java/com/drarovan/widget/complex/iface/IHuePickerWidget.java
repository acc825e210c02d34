/*
 * Adds no members of its own to IHuePickerWidgetBase and serves as the named public type.
 */
package com.drarovan.widget.complex.iface;

public interface IHuePickerWidget
   extends IHuePickerWidgetBase
{
}
