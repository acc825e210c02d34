/*
 * Subclass of the VST-3 plug-in type for the Intel 32-bit build. It shares the parent's bundle
 * handling and extension, but has its own MIME type, label and search words, plus a resource key
 * ahead of the parent's.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class Vst3X86PluginDeviceFileType extends Vst3PluginDeviceFileType
{
	private static final String[] MIME_TYPES =
	{
		"application/vst3-32",
	};

	private static final Vst3X86PluginDeviceFileType INSTANCE = new Vst3X86PluginDeviceFileType();

	public static Vst3X86PluginDeviceFileType getInstance()
	{
		return INSTANCE;
	}

	private Vst3X86PluginDeviceFileType()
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
		return "VST-3 Plug-in (Intel 32-bit)";
	}

	@Override
	protected void addSearchKeywords(final List<String> keywords)
	{
		super.addSearchKeywords(keywords);
		keywords.add("32");
		keywords.add("Intel");
	}

	/**
	 * Adds its own key before calling super, so the list becomes "device_vst3_32", then
	 * "device_vst3".
	 */
	@Override
	protected void listResourceLookupKeys(final List<String> keys)
	{
		keys.add("device_vst3_32");
		super.listResourceLookupKeys(keys);
	}
}
