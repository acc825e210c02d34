/*
 * Architecture variant of the plug-in type that keeps the parent's extension, lookup key and
 * container behaviour, and supplies its own MIME aliases, display name and two keywords.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class Vst2X64PluginDeviceFileType extends Vst2PluginDeviceFileType
{
	public static Vst2X64PluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

	private Vst2X64PluginDeviceFileType()
    {
        super();
    }

	@Override
	public String[] getMimeTypes()
    {
		return MIME_TYPES;
	}
	
    @Override
    public String getLocalizedType()
    {
        return "VST-2 Plug-in (Intel 64-bit)";
    }

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        // Parent keywords come first; these two are appended after them.
        super.addSearchKeywords(keywordList);
        keywordList.add("64");
        keywordList.add("Intel");
    }

	/**
	 * Two aliases that replace the parent's pair entirely.
	 */
	private static final String MIME_TYPES[] =
    {
		"application/vst2-64",
		"application/vst64",    
    };
	
	private static final Vst2X64PluginDeviceFileType INSTANCE = new Vst2X64PluginDeviceFileType();
}
