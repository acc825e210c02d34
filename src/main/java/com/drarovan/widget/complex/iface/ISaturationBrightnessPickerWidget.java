/*
 * Adds no members of its own to ISaturationBrightnessPickerWidgetBase and serves as the named
 * public type.
 */
package com.drarovan.widget.complex.iface;

public interface ISaturationBrightnessPickerWidget
   extends ISaturationBrightnessPickerWidgetBase
{
}
