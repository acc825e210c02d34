/*
 * Empty interface; the knob, display slider and number field bases extend this name.
 */
package com.drarovan.widget.numeric.iface;

public interface IModulateableNumericWidget extends IModulateableNumericWidgetBase
{
}
