/*
 * Singleton type for VST preset bank files with the "fxb" extension. Its resource keys and search
 * words add bank-specific entries to the VST ones that VstPresetFileType also uses.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class VstPresetBankFileType extends PluginDeviceNativePresetFileType
{
	private static final String[] EXTENSIONS =
	{
		"fxb"
	};

	private static final String[] MIME_TYPES =
	{
		"application/vst-preset-bank"
	};

	private static final VstPresetBankFileType INSTANCE = new VstPresetBankFileType();

	public static VstPresetBankFileType getInstance()
	{
		return INSTANCE;
	}

	private VstPresetBankFileType()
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
		return "VST Preset Bank";
	}

	/**
	 * The bank key comes first, then the two keys shared with VstPresetFileType, and then the keys
	 * from PluginDeviceNativePresetFileType.
	 */
	@Override
	protected void listResourceLookupKeys(final List<String> keys)
	{
		keys.add("vst_preset_bank");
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
		keywords.add("bank");
	}
}
