/*
 * Empty interface taking its whole contract from IFunctionDisplayWidgetBase.
 */
package com.drarovan.widget.numeric.iface;

public interface IFunctionDisplayWidget extends IFunctionDisplayWidgetBase
{
}
