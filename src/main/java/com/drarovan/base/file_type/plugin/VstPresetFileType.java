/*
 * Singleton type for single VST presets with the "fxp" extension. It sets its MIME type, label,
 * resource keys and search words on top of PluginDeviceNativePresetFileType.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class VstPresetFileType extends PluginDeviceNativePresetFileType
{
	private static final String[] EXTENSIONS =
	{
		"fxp"
	};

	private static final String[] MIME_TYPES =
	{
		"application/vst-preset"
	};

	private static final VstPresetFileType INSTANCE = new VstPresetFileType();

	public static VstPresetFileType getInstance()
	{
		return INSTANCE;
	}

	private VstPresetFileType()
	{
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
		return "VST Preset";
	}

	/**
	 * Unlike Vst3PresetFileType this calls super, so the parent's keys follow "device_preset_vst2"
	 * and "vst_plugin".
	 */
	@Override
	protected void listResourceLookupKeys(final List<String> keys)
	{
		keys.add("device_preset_vst2");
		keys.add("vst_plugin");
		super.listResourceLookupKeys(keys);
	}

	@Override
	protected void addSearchKeywords(final List<String> keywords)
	{
		super.addSearchKeywords(keywords);
		keywords.add("vst");
		keywords.add("preset");
	}
}
