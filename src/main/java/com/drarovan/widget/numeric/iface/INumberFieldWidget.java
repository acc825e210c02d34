/*
 * Empty interface; the icon and multi number field bases extend this name.
 */
package com.drarovan.widget.numeric.iface;

public interface INumberFieldWidget extends INumberFieldWidgetBase
{
}
