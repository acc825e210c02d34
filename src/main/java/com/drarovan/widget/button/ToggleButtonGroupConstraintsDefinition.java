/*
 * Describes the toggle button group constraints enumeration to the reflection layer, using the
 * same enum id that the values report, and supplies the enum's constants as its values.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class ToggleButtonGroupConstraintsDefinition extends EnumDefinition<ToggleButtonGroupConstraints> {
	private ToggleButtonGroupConstraintsDefinition() {
		super("toggle_button_group_constraints", 2278);
	}
	@SuppressWarnings("unchecked") 
	@Override
	public ToggleButtonGroupConstraints[] getValues() {
		return ToggleButtonGroupConstraints.values();
	}
	@Override
	protected void linkEnumValueToDefinition(final EnumValueDefinition<ToggleButtonGroupConstraints> inValue) {
		// Each constant accepts this back link only once, since its setter asserts that none is
		// set yet.
		inValue.getEnumValue().setEnumValueDefinition(inValue);
	}

	public static final ToggleButtonGroupConstraintsDefinition ENUM_DEFINITION = new ToggleButtonGroupConstraintsDefinition();
}
