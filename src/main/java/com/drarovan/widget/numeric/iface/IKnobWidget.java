/*
 * Empty interface taking its whole contract from IKnobWidgetBase.
 */
package com.drarovan.widget.numeric.iface;

public interface IKnobWidget extends IKnobWidgetBase
{
}
