/*
 * Reflective definition of the ColorStyleMode enum, named color_style_mode with ID 2239, matching
 * each constant's getEnumId; it lists the constants and links value definitions back.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class ColorStyleModeDefinition extends EnumDefinition<ColorStyleMode> {

	/**
	 * This is the singleton definition for the enum.
	 */
	public static final ColorStyleModeDefinition ENUM_DEFINITION =
			new ColorStyleModeDefinition();
	
	private ColorStyleModeDefinition() {
		super("color_style_mode", 2239);
	}
	
	@Override
	public ColorStyleMode[] getValues() {
		return ColorStyleMode.values();
	}
	
	@Override
	protected void linkEnumValueToDefinition(
			EnumValueDefinition<ColorStyleMode> valueDefinition) {
		// setEnumValueDefinition asserts the link was unset, so each constant accepts this once.
		valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
	}
	
}
