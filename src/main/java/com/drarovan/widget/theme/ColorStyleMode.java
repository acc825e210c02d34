package com.drarovan.widget.theme;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * Each constant carries an id and a name. getWithID and getWithName map back from them, so a new
 * constant needs a new case in getWithID.
 */
public enum ColorStyleMode implements EnumValue {
	
	/**
	 * Use the absolute color.
	 */
	ABSOLUTE(0, "absolute"),
	
	/**
	 * Use a color relative to a referenced color.
	 */
	RELATIVE_TO_COLOR(1, "relative_to_color"),
	
	/**
	 * Use a color relative to the background color.
	 */
	RELATIVE_TO_BACKGROUND(2, "relative_to_background"),
	
	/**
	 * Use a color blended on the background color.
	 */
	BLENDED_ON_BACKGROUND(3, "blended_on_background");
	
	/**
	 * Get the value with a given name 
	 * @param name  The requested name.
	 * @return The value with the given name, or null if not found.
	 */
	public static ColorStyleMode getWithName(String name) {
		assert name != null;
		// This is a linear scan over all constants. An unknown name returns null, and a null name
		// trips the assertion.
		for (ColorStyleMode constant: values()) {
			if (constant.getName().equals(name)) {
				return constant;
			}
		}
		return null;
	}
	
	/**
	 * Get the value with a given id 
	 * @param id  The requested id.
	 * @return The value with the given id, or null if not found.
	 */
	public static ColorStyleMode getWithID(int id) {
		// Any id outside 0 to 3 returns null.
		switch (id) {
		case 0:
			return ABSOLUTE;
		case 1:
			return RELATIVE_TO_COLOR;
		case 2:
			return RELATIVE_TO_BACKGROUND;
		case 3:
			return BLENDED_ON_BACKGROUND;
		default:
			return null;
		}
	}
	
	ColorStyleMode(int id, String name) {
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
		// This must equal the id passed to ColorStyleModeDefinition, 2239.
		return 2239;
	}
	
	@Override
	public String getEnumName() {
		return "widget_theme.color_style_mode";
	}
	
	@Override
	public EnumValueDefinition<ColorStyleMode> getEnumValueDefinition() {
		return mValueDefinition;
	}
	
	public void setEnumValueDefinition(EnumValueDefinition<ColorStyleMode> definition) {
		assert definition != null;
		// Each constant can be linked only once. A second call trips the assertion.
		assert mValueDefinition == null;
		mValueDefinition = definition;
	}
	
	private final int mId;
	
	private final String mName;
	
	private EnumValueDefinition<ColorStyleMode> mValueDefinition;
	
}
