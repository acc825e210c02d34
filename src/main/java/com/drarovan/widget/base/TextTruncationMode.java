/*
 * Lists the five text truncation modes, each with a fixed numeric id and a lowercase name, and
 * looks them up by either key, returning null when nothing matches. All constants report the same
 * enum id and name. Each constant is later linked once to its reflective value definition through
 * setEnumValueDefinition.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum TextTruncationMode implements EnumValue {

	NONE(0, "none"),

	LEFT(1, "left"),

	MIDDLE(2, "middle"),

	RIGHT(3, "right"),

	DICTIONARY(4, "dictionary");

	public static TextTruncationMode getWithName(final String name) {
		// A linear scan over all constants; the match is case-sensitive, so "Left" returns null.
		assert name != null;
		for (final TextTruncationMode value : TextTruncationMode.values()) {
			if (value.getName().equals(name)) {
				return value;
			}
		}

		return null;
	}

	/**
	 * The ids equal the declaration order here, so 0 gives NONE and 4 gives DICTIONARY; an id such
	 * as 5 or -1 gives null.
	 */
	public static TextTruncationMode getWithID(final int id) {
		switch (id) {
		case 0:
			return NONE;
		case 1:
			return LEFT;
		case 2:
			return MIDDLE;
		case 3:
			return RIGHT;
		case 4:
			return DICTIONARY;
		default:
			return null;
		}
	}

	private final int mId;

	private final String mName;

	/**
	 * Not final, because it is filled after construction; it is null until linked.
	 */
	private EnumValueDefinition<TextTruncationMode> mValueDefinition;

	private TextTruncationMode(final int id, final String name) {
		assert name != null;
		assert !name.isEmpty();

		mId = id;
		mName = name;
	}

	@Override
	public int getId() {
		return mId;
	}

	@Override
	public String getName() {
		return mName;
	}

	
	@Override
	public int getEnumId() {
		// The same id is passed by TextTruncationModeDefinition to its superclass.
		return 2131;
	}

	
	@Override
	public String getEnumName() {
		return "base_widgets.text_truncation_mode";
	}

	@Override
	public EnumValueDefinition<TextTruncationMode> getEnumValueDefinition() {
		return mValueDefinition;
	}

	public void setEnumValueDefinition(
		final EnumValueDefinition<TextTruncationMode> valueDefinition) {
		assert valueDefinition != null;
		// Guards against linking a constant twice; the check runs only with assertions enabled.
		assert mValueDefinition == null;

		mValueDefinition = valueDefinition;
	}

}
