/*
 * Empty interface; all its members come from IDisplaySliderWidgetBase.
 */
package com.drarovan.widget.numeric.iface;

public interface IDisplaySliderWidget extends IDisplaySliderWidgetBase
{
}
