/*
 * Architecture variant of the plug-in type with its own 32-bit lookup key, MIME aliases, display
 * name and three keywords; extension and container behaviour are inherited.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class Vst2X86PluginDeviceFileType extends Vst2PluginDeviceFileType
{
	public static Vst2X86PluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

	private Vst2X86PluginDeviceFileType()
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
        return "VST-2 Plug-in (Intel 32-bit)";
    }

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        // Parent keywords first, then the three added here.
        super.addSearchKeywords(keywordList);
        keywordList.add("32");
        keywordList.add("Intel");
        keywordList.add("x86");
    }

    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        // Resulting list: the 32-bit key, then the parent's general key; the parent does not call
        // further up.
        keyList.add("device_vst2_32");
        super.listResourceLookupKeys(keyList);
    }
    
    private static final String MIME_TYPES[] =
    {
            "application/vst2-32",
            "application/vst32",    
    };
    
    private static final Vst2X86PluginDeviceFileType INSTANCE = new Vst2X86PluginDeviceFileType();
}
