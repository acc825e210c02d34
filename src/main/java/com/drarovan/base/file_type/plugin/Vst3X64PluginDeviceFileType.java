/*
 * Subclass of the VST-3 plug-in type for the Intel 64-bit build. It inherits the bundle handling,
 * extension and resource key, and changes only the MIME type, label and search words.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class Vst3X64PluginDeviceFileType extends Vst3PluginDeviceFileType
{
	private static final String[] MIME_TYPES =
	{
		"application/vst3-64",
	};

	private static final Vst3X64PluginDeviceFileType INSTANCE = new Vst3X64PluginDeviceFileType();

	public static Vst3X64PluginDeviceFileType getInstance()
	{
		return INSTANCE;
	}

	private Vst3X64PluginDeviceFileType()
	{
	}

	@Override
	public String[] getMimeTypes()
	{
		return MIME_TYPES;
	}

	@Override
	public String getLocalizedType()
	{
		return "VST-3 Plug-in (Intel 64-bit)";
	}

	/**
	 * Appends after the whole parent chain, so "vst3" comes before "64" and "Intel".
	 */
	@Override
	protected void addSearchKeywords(final List<String> keywords)
	{
		super.addSearchKeywords(keywords);
		keywords.add("64");
		keywords.add("Intel");
	}
}
