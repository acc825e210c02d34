/*
 * Empty interface; the event constructors and the ranged base refer to this name.
 */
package com.drarovan.widget.numeric.iface;

public interface INumericWidget extends INumericWidgetBase
{
}
