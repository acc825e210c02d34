/*
 * Reflection metadata for ButtonState, registered by ButtonWidgetsModule under id 2277.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class ButtonStateDefinition
	extends
		EnumDefinition<ButtonState>
{

	public static final ButtonStateDefinition ENUM_DEFINITION = new ButtonStateDefinition();


	private ButtonStateDefinition() {
		super("button_state", 2277);
	}


	/**
	 * Order follows the enum declaration.
	 */
	@Override
	public ButtonState[] getValues() {
		return ButtonState.values();
	}


	/**
	 * Stores the definition back on its constant so ButtonState.getEnumValueDefinition stops
	 * returning null.
	 */
	@Override
	protected void linkEnumValueToDefinition(EnumValueDefinition<ButtonState> newEnumValueDefinition) {
		newEnumValueDefinition.getEnumValue().setEnumValueDefinition(newEnumValueDefinition);
	}

}
