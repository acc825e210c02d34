/*
 * Empty interface taking its whole contract from IIconNumberFieldWidgetBase.
 */
package com.drarovan.widget.numeric.iface;

public interface IIconNumberFieldWidget extends IIconNumberFieldWidgetBase
{
}
