/*
 * Provides the single reflective definition for TextTruncationMode, with enum id 2131. It exposes
 * all five constants, and for each value definition it hands that definition back to its constant.
 * The constant asserts that it is linked only once.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class TextTruncationModeDefinition extends EnumDefinition<TextTruncationMode> {

	public static final TextTruncationModeDefinition ENUM_DEFINITION =
		new TextTruncationModeDefinition();

	private TextTruncationModeDefinition() {
		super("text_truncation_mode", 2131);
	}

	@Override
	public TextTruncationMode[] getValues() {
		return TextTruncationMode.values();
	}

	@Override
	protected void linkEnumValueToDefinition(
		final EnumValueDefinition<TextTruncationMode> valueDefinition) {
		// Each value definition is stored on its own constant, so getEnumValueDefinition returns
		// it afterwards.
		valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);

	}
}
