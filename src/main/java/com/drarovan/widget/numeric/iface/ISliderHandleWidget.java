/*
 * Empty interface whose whole contract comes from ISliderHandleWidgetBase.
 */
package com.drarovan.widget.numeric.iface;

public interface ISliderHandleWidget extends ISliderHandleWidgetBase
{
}
