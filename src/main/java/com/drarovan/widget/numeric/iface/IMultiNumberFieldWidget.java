/*
 * Empty interface taking its whole contract from IMultiNumberFieldWidgetBase.
 */
package com.drarovan.widget.numeric.iface;

public interface IMultiNumberFieldWidget extends IMultiNumberFieldWidgetBase
{
}
