/*
 * Concrete string-valued setting built through create, which initializes the name and value, runs
 * afterConstruction, then checks invariants. It turns null values into empty strings and can copy
 * its value from another string setting.
 */
package com.drarovan.widget.settings;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.settings.iface.IStringSetting;

/**
 * Model class for string_setting.
 */
public class StringSetting extends StringSettingBase implements IStringSetting
{
	public static StringSetting create(String name, String value)
	{
		// Construct the object
		StringSetting object = new StringSetting();
		object.initStringSetting(name, value);
		object.afterConstruction();
		
		// Check invariants
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		// Return result
		return object;
	}
	
	protected StringSetting()
	{
		// Empty ...
	}
	
	protected final void initStringSetting(String name, String value)
	{
		super.initSetting(name);
		initStringSettingProperties(value);
	}
	

	// -------- Overriden properties --------

	@Override
	public void setValue(String value)
	{
		// doSetValue asserts a non-null value and calls value.equals, so null is mapped to ""
		// before delegating.
		super.setValue(value == null ? "" : value);
	}
	
	@Override
	protected void updateFrom(Setting other)
	{
		if (other instanceof StringSetting)
		{
			setValue(((StringSetting)other).getValue());
		}
	}
}
