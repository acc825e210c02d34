package com.drarovan.widget.button;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/** Constraints on which buttons of a toggle button group may be selected. */
public enum ToggleButtonGroupConstraints implements EnumValue {
	/** None. */
	NONE(0, "none"),
	/** Disallow all off. */
	DISALLOW_ALL_OFF(1, "disallow_all_off"),
	/** Disallow all on. */
	DISALLOW_ALL_ON(2, "disallow_all_on"),
	/** Select single unless modifier is used. */
	SELECT_SINGLE_UNLESS_MODIFIER_IS_USED(3, "select_single_unless_modifier_is_used"),
	/** Select single or none. */
	SELECT_SINGLE_OR_NONE(4, "select_single_or_none"),
	/** Select single or none unless modifier is used. */
	SELECT_SINGLE_OR_NONE_UNLESS_MODIFIER_IS_USED(5, "select_single_or_none_unless_modifier_is_used"),
	/** All on when last off. */
	ALL_ON_WHEN_LAST_OFF(6, "all_on_when_last_off");
	
	/** Returns the enumeration with the specified name or null. */
	public static ToggleButtonGroupConstraints getWithName(final String inName) {
		// Linear scan over all values. Names are compared exactly, so a case difference gives
		// null.
		assert inName != null;
		
		for (final ToggleButtonGroupConstraints value : values()) {
			if (value.getName().equals(inName)) {
				return value;
			}
		}
		
		return null;
	}
	/** Returns the enumeration with the specified id or null. */
	public static ToggleButtonGroupConstraints getWithID(final int inId) {
		// Ids must match the ids given to the constructors, and a new value needs a case here too.
		// Unknown ids, including negative ones, give null.
		switch (inId) {
			case 0:
				return NONE;
			case 1:
				return DISALLOW_ALL_OFF;
			case 2:
				return DISALLOW_ALL_ON;
			case 3:
				return SELECT_SINGLE_UNLESS_MODIFIER_IS_USED;
			case 4:
				return SELECT_SINGLE_OR_NONE;
			case 5:
				return SELECT_SINGLE_OR_NONE_UNLESS_MODIFIER_IS_USED;
			case 6:
				return ALL_ON_WHEN_LAST_OFF;
			default:
				return null;
		}
	}
	
	/** Constructs the enumeration from the given id and name. */
	private ToggleButtonGroupConstraints(final int inId, final String inName) {
		assert inName != null;
		assert !inName.isEmpty();
		
		mId = inId;
		mName = inName;
	}
	@Override
	public int getId() {
		return mId;
	}
	/** Returns the name of this enumeration. */
	@Override
	public String getName() {
		return mName;
	}
	@Override
	public int getEnumId() {
		// Same enum id as the one ToggleButtonGroupConstraintsDefinition passes to its superclass;
		// both must change together.
		return 2278;
	}
	@Override
	public String getEnumName() {
		return "button_widgets.toggle_button_group_constraints";
	}
	@Override
	public EnumValueDefinition<ToggleButtonGroupConstraints> getEnumValueDefinition() {
		return mValueDefinition;
	}
	/**
	 * Called once per value when the enum definition links its values. A second call fails the
	 * assertion.
	 */
	public void setEnumValueDefinition(final EnumValueDefinition<ToggleButtonGroupConstraints> inDefinition) {
		assert inDefinition != null;
		assert mValueDefinition == null;
		
		mValueDefinition = inDefinition;
	}
	private final int mId;
	private final String mName;
	/**
	 * Null until the enum definition has linked this value.
	 */
	private EnumValueDefinition<ToggleButtonGroupConstraints> mValueDefinition;
}
