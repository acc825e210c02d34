/*
 * Narrows the selected and unselected states to IIconButtonStyle, so each toggle state is a full
 * button style with normal, mouseover and pressed states.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IIconToggleButtonStyleBase extends IToggleButtonStyle {
	@Override
	ObjectClassDefinition<? extends IIconToggleButtonStyle> getDefinition();
	
	@Override
	public IIconButtonStyle getSelectedState();
	
	@Override
	public IIconButtonStyle getUnselectedState();
}
