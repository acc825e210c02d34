/*
 * Enumerates the three states of a button, each with a fixed numeric id and a lowercase name;
 * ButtonStateDefinition links each constant once to its reflection metadata.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * Different states that a button can be in.
 */
public enum ButtonState
	implements
		EnumValue
{
	NORMAL(0, "normal"),
	MOUSEOVER(1, "mouseover"),
	PRESSED(2, "pressed")
	;

	private final int mId;
	private final String mName;
	private EnumValueDefinition<ButtonState> mValueDefinition;

	/**
	 * Linear search by name, where an unknown name gives null: "hover" returns null, while
	 * "pressed" returns PRESSED.
	 */
	public static ButtonState getWithName(String newName) {
		assert newName != null;

		for (ButtonState value : values()) {
			if (value.getName().equals(newName)) {
				return value;
			}
		}

		return null;
	}


	/**
	 * Ids outside 0 to 2 give null.
	 */
	public static ButtonState getWithID(int newId) {
		switch (newId) {
		case 0:
			return NORMAL;

		case 1:
			return MOUSEOVER;

		case 2:
			return PRESSED;

		default:
			return null;
		}
	}


	private ButtonState(int newId, String newName) {
		assert newName != null;
		assert !newName.isEmpty();
		mId = newId;
		mName = newName;
	}


	@Override
	public int getId() {
		return mId;
	}


	@Override
	public String getName() {
		return mName;
	}


	/**
	 * Matches the id passed to ButtonStateDefinition's constructor.
	 */
	@Override
	public int getEnumId() {
		return 2277;
	}


	@Override
	public String getEnumName() {
		return "button_widgets.button_state";
	}


	@Override
	public EnumValueDefinition<ButtonState> getEnumValueDefinition() {
		return mValueDefinition;
	}

	/**
	 * Called once per constant by ButtonStateDefinition; with assertions on, a second call fails.
	 */
	public void setEnumValueDefinition(EnumValueDefinition<ButtonState> newValueDefinition) {
		assert newValueDefinition != null;
		assert mValueDefinition == null;
		mValueDefinition = newValueDefinition;
	}
}
