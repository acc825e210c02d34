/*
 * Holds a collection of settings that are looked up by name. The typed getters either return the
 * setting that already has the name or create one from the given default and append it, so the
 * default matters only the first time. doAddSetting asserts that names stay unique. updateFrom
 * copies state across by matching names.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.DoubleValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.settings.iface.ISettings;

public class Settings extends SettingsBase implements ISettings {

	public static Settings create() {
		final Settings result = new Settings();
		// Initialisation runs before afterConstruction, and the invariant is checked only after
		// both.
		result.initSettings();
		result.afterConstruction();
		
		assert GuiToolkitCoreProject.nick(result.isInvariantValid());
		
		return result;
	}

	protected Settings() {
	}

	protected final void initSettings() {
		initSettingsProperties();
	}

	public void updateFrom(Settings settings) {
		// Only settings already in this collection are updated; a setting found only in the other
		// collection is not added.
		for (final Setting setting : getSettings()) {
			assert GuiToolkitCoreProject.nick(setting != null);
			
			final Setting otherSetting = settings.getSettingWithName(setting.getName());
			if (otherSetting != null) {
				setting.updateFrom(otherSetting);
			}
		}
	}

	public Setting getSettingWithName(String name) {
		for (final Setting setting : getSettings()) {
			// A linear scan that returns the first match; a null name finds nothing because
			// equals(null) is false.
			if (setting.getName().equals(name)) {
				return setting;
			}
		}
		
		return null;
	}

	public BoolSetting getBoolSetting(final String name, final boolean defaultValue) {
		// If a setting with this name exists but has another type, the cast throws
		// ClassCastException.
		BoolSetting setting = (BoolSetting) getSettingWithName(name);
		if (setting == null) {
			setting = BoolSetting.create(name, defaultValue);
			addSetting(setting);
		}
		
		assert GuiToolkitCoreProject.nick(getSettingWithName(name) == setting);
		
		return setting;
	}

	public BooleanValue getBoolValue(final String name, final boolean defaultValue) {
		return getBoolSetting(name, defaultValue).getValueAttribute();
	}

	public DoubleSetting getDoubleSetting(final String name, final double defaultValue) {
		DoubleSetting setting = (DoubleSetting) getSettingWithName(name);
		if (setting == null) {
			setting = DoubleSetting.create(name, defaultValue);
			addSetting(setting);
		}
		
		assert GuiToolkitCoreProject.nick(getSettingWithName(name) == setting);
		
		return setting;
	}

	public DoubleValue getDoubleValue(final String name, final double defaultValue) {
		return getDoubleSetting(name, defaultValue).getValueAttribute();
	}

	public StringSetting getStringSetting(final String name, final String defaultValue) {
		// Only the string getter asserts a non-null default.
		assert GuiToolkitCoreProject.nick(defaultValue != null);
		
		StringSetting setting = (StringSetting) getSettingWithName(name);
		if (setting == null) {
			setting = StringSetting.create(name, defaultValue);
			addSetting(setting);
		}
		
		return setting;
	}

	public StringValue getStringValue(final String name, final String defaultValue) {
		return getStringSetting(name, defaultValue).getValueAttribute();
	}

	@Override
	public void doAddSetting(Setting setting, int index) {
		// Adding a second setting with an existing name fails this assertion when assertions are
		// on; addSettingIfNotPresent checks first.
		assert GuiToolkitCoreProject.nick(getSettingWithName(setting.getName()) == null);
		
		super.doAddSetting(setting, index);
	}

	public void addSettingIfNotPresent(final Setting setting) {
		if (getSettingWithName(setting.getName()) == null) {
			addSetting(setting);
		}
	}
}
