/*
 * Narrows the toggle button's getDefinition and getStyle return types to the radio-button-specific
 * definition and style types.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IRadioButtonStyle;

public interface IRadioButtonWidgetBase  extends IToggleButtonWidget
{
	ObjectClassDefinition<? extends IRadioButtonWidget> getDefinition();

	public IRadioButtonStyle getStyle();
}
