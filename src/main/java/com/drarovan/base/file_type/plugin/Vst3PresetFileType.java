/*
 * Singleton file type for VST-3 presets, recognised by the "vstpreset" extension and its MIME
 * type.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class Vst3PresetFileType extends PluginDeviceNativePresetFileType
{
	private static final String[] EXTENSIONS =
	{
		"vstpreset"
	};

	private static final String[] MIME_TYPES =
	{
		"application/vst3-preset"
	};

	private static final Vst3PresetFileType INSTANCE = new Vst3PresetFileType();

	public static Vst3PresetFileType getInstance()
	{
		return INSTANCE;
	}

	private Vst3PresetFileType()
	{
	}

	/**
	 * Adds its one key without calling super, so no keys from PluginDeviceNativePresetFileType are
	 * listed.
	 */
	@Override
	protected void listResourceLookupKeys(List<String> keys)
	{
		keys.add("device_preset_vst3");
	}

	@Override
	public String[] getExtensions()
	{
		return EXTENSIONS;
	}

	@Override
	public String[] getMimeTypes()
	{
		return MIME_TYPES;
	}

	@Override
	public String getLocalizedType()
	{
		return "VST-3 Preset";
	}
}
