/*
 * Variant of the plug-in type that keeps the parent's extension and container behaviour, and adds
 * a 32-bit lookup key, display name, MIME type and three keywords.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class ClapX86PluginDeviceFileType extends ClapPluginDeviceFileType
{
    public static ClapX86PluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

    private ClapX86PluginDeviceFileType()
    {
        super();
    }

    @Override
    public String getLocalizedType()
    {
        return "CLAP Plug-in (Intel 32-bit)";
    }

    @Override
	public String[] getMimeTypes()
    {
        return MIME_TYPES;
	}

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        // Parent keywords first, then the three added here.
        super.addSearchKeywords(keywordList);
        keywordList.add("32");
        keywordList.add("x86");
        keywordList.add("Intel");
    }

    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        // Example: the list gets the 32-bit key, then the parent's general plug-in key, then the
        // keys from further up.
        keyList.add("device_clap_32");
        super.listResourceLookupKeys(keyList);
    }

    private static final String MIME_TYPES[] =
    {
            "application/clap-x86",
    };
    
    private static final ClapX86PluginDeviceFileType INSTANCE = new ClapX86PluginDeviceFileType();
}
