/*
 * Interface type for toggle button groups; it adds nothing to IToggleButtonGroupWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IToggleButtonGroupWidget  extends IToggleButtonGroupWidgetBase
{

}
