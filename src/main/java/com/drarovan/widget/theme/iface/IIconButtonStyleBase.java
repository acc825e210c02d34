/*
 * Adds only a narrowed definition to IButtonStyle; every other member is inherited.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Button with icon
 */
public interface IIconButtonStyleBase extends IButtonStyle {
	@Override
	ObjectClassDefinition<? extends IIconButtonStyle> getDefinition();
}
