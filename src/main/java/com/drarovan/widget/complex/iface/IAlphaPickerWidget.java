/*
 * Adds no members of its own to IAlphaPickerWidgetBase and serves as the named public type.
 */
package com.drarovan.widget.complex.iface;

public interface IAlphaPickerWidget
   extends IAlphaPickerWidgetBase
{
}
