/*
 * An empty interface that ISliderWidgetBase's getDefinition names as the type its class definition
 * describes.
 */
package com.drarovan.widget.numeric.iface;

public interface ISliderWidget extends ISliderWidgetBase {}
