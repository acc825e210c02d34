/*
 * Shared base for VST plug-in types that layers VST resource keys and search words onto those of
 * PluginDeviceFileType.
 */
package com.drarovan.base.file_type.plugin;

import com.drarovan.base.file_type.container.ContainerFileType;

import java.util.List;

public abstract class VstPluginDeviceFileType extends PluginDeviceFileType
	implements ContainerFileType
{
	/**
	 * The own key goes first, so "vst_plugin" comes before any key from the parent.
	 */
	@Override
	protected void listResourceLookupKeys(final List<String> keys)
	{
		keys.add("vst_plugin");
		super.listResourceLookupKeys(keys);
	}

	@Override
	protected void addSearchKeywords(final List<String> keywords)
	{
		super.addSearchKeywords(keywords);
		keywords.add("vst");
		keywords.add("plugin");
		keywords.add("plug-in");
		keywords.add("device");
	}
}
